/*
 * Checks that compressSync, given a 300 KB file, returns the same absolute path it was given, so a
 * small photo goes on unchanged.
 */
package com.nordaria.android.compress;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressorTest {

    @Test
    public void aPhotoUnder500KbIsUploadedAsItIs() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 300 * 1024 = 307,200 zero bytes, written and closed before the compressor reads the
            // file.
            out.write(new byte[300 * 1024]);
        }

        // Getting the same path back means no compressed copy took its place.
        assertEquals(file.getAbsolutePath(), ImageCompressor.compressSync(context, file.getAbsolutePath()));
    }
}
