/*
 * Configures Glide for the whole app. It puts the disk cache in a named subfolder of the app's
 * external cache directory with a size cap, and turns off manifest module parsing. When there is
 * no external cache directory, Glide's default disk cache is kept.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

@GlideModule
public class TybAppGlideModule extends AppGlideModule {
	private static final String CACHE_FILE_NAME = "tyb_image_disk_cache";
	/**
	 * 100 × 1024 × 1024 = 104,857,600 bytes (100 MiB), which fits in an int.
	 */
	private static final int MAX_CACHE_SIZE = 100 * 1024 * 1024;

	@Override
	public boolean isManifestParsingEnabled() {
		return false;
	}

	@Override
	public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
		super.applyOptions(context, builder);
		// Returns null when shared storage is not available, which is why the override is guarded.
		File cacheDir = context.getExternalCacheDir();
		if (cacheDir != null) {
			String cachePath = cacheDir + File.separator + CACHE_FILE_NAME;
			int maxSize = MAX_CACHE_SIZE;
			builder.setDiskCache(new DiskLruCacheFactory(cachePath, maxSize));
		}
	}
}
