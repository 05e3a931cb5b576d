/*
 * Subclasses Glide's RequestManager so every builder it hands out is an ImageRequestBuilder. The
 * as override is the one place builders are created; the inherited asBitmap, asDrawable, asFile,
 * asGif, download and load methods all reach it, which is why their casts succeed.
 * setRequestOptions makes sure the stored default options are always an AppRequestOptions.
 */
package com.nordaria.taiyibao.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * The type Image request manager.
 */
public class ImageRequestManager extends RequestManager {
  /**
   * Instantiates a new Image request manager.
   *
   * @param glide             the glide
   * @param lifecycle         the lifecycle
   * @param treeNode          the tree node
   * @param context           the context
   */
  public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull
      RequestManagerTreeNode treeNode, @NonNull Context context) {
    // The superclass constructor stores the initial default options through setRequestOptions, so
    // the override in this class already runs during construction.
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public ImageRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
    // The listener applies to every request this manager starts, in addition to any listeners set
    // on each builder.
    return (ImageRequestManager) super.addDefaultRequestListener(requestListener);
  }

  @NonNull
  @Override
  public synchronized ImageRequestManager applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Merges into the current defaults rather than replacing them, unlike
    // setDefaultRequestOptions.
    return (ImageRequestManager) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> ImageRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Passes this manager and its context, so builders created here are tracked by this manager.
    return new ImageRequestBuilder<>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Bitmap> asBitmap() {
    // The superclass builds this through as and then adds bitmap decoding, so the result is an
    // ImageRequestBuilder.
    return (ImageRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> asDrawable() {
    return (ImageRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> asFile() {
    // Built through as with File.class, so the cast holds.
    return (ImageRequestBuilder<File>) super.asFile();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<GifDrawable> asGif() {
    return (ImageRequestBuilder<GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> download(@Nullable Object model) {
    // Same as downloadOnly followed by load(model).
    return (ImageRequestBuilder<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> downloadOnly() {
    return (ImageRequestBuilder<File>) super.downloadOnly();
  }

  /**
   * Sets default request options.
   *
   * @param requestOptions the request options
   * @return this request manager
   */
  @NonNull
  @Override
  public synchronized ImageRequestManager setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Replaces the defaults outright; the value is stored through setRequestOptions, so a plain
    // RequestOptions is wrapped first.
    return (ImageRequestManager) super.setDefaultRequestOptions(requestOptions);
  }

  @CheckResult
  @Override
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load shortcut here goes through asDrawable, so it returns a Drawable builder with the
    // model already set.
    return (ImageRequestBuilder<Drawable>) super.load(bitmap);
  }

  @CheckResult
  @Override
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<Drawable>) super.load(drawable);
  }

  @CheckResult
  @Override
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable String string) {
    return (ImageRequestBuilder<Drawable>) super.load(string);
  }

  @CheckResult
  @Override
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (ImageRequestBuilder<Drawable>) super.load(uri);
  }

  @CheckResult
  @Override
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable File file) {
    return (ImageRequestBuilder<Drawable>) super.load(file);
  }

  @CheckResult
  @Override
  @NonNull
  public ImageRequestBuilder<Drawable> load(
      @DrawableRes @RawRes @Nullable Integer resourceId) {
    return (ImageRequestBuilder<Drawable>) super.load(resourceId);
  }

  @CheckResult
  @Deprecated
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
    return (ImageRequestBuilder<Drawable>) super.load(url);
  }

  @CheckResult
  @Override
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Example: setDefaultRequestOptions(new RequestOptions().centerCrop()) stores new
    // AppRequestOptions().apply(that options), carrying the centerCrop over; an argument that is
    // already an AppRequestOptions is stored without the extra copy.
    if (toSet instanceof AppRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(toSet));
    }
  }
}
