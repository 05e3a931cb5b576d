/*
 * Drives the picker end to end. pick() on a plain activity starts PickerProxyActivity, which in
 * turn asks for ACTION_GET_CONTENT; answerGallery builds the proxy from the started intent and
 * feeds it the gallery's result. One test returns a file URI and expects that file's absolute path
 * in the listener, and the other cancels and expects PickerError.CANCEL on the failure callback.
 * Listeners write into one-element arrays so the anonymous classes can hand their results back to
 * the test.
 */
package com.nordaria.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.nordaria.imagepicker.bean.PickerError;
import com.nordaria.imagepicker.data.OnStringCompleteListener;
import com.nordaria.imagepicker.data.OnUriListCompleteListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /** Starts the picker activity the caller's pick started and answers its gallery request. */
    private static void answerGallery(Activity caller, int resultCode, Intent data) {
        // Must run after pick(): the next intent the caller started is the one to the proxy.
        Intent proxyIntent = shadowOf(caller).getNextStartedActivity();
        // setup() takes the proxy through creation, during which it starts the gallery request
        // read on the next line.
        PickerProxyActivity proxy = Robolectric.buildActivity(PickerProxyActivity.class, proxyIntent).setup().get();
        Intent gallery = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The result goes to the proxy, not the caller; that is what reaches the listener.
        shadowOf(proxy).receiveResult(gallery, resultCode, data);
    }

    @Test
    public void aPickedImageComesBackAsItsFilePath() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A real file in the cache directory, so its absolute path is the expected result.
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        String[] picked = new String[1];
        ImagePicker.with().setMaxCount(1).pick(activity, new OnStringCompleteListener() {
            @Override
            public void onPickComplete(String path) {
                picked[0] = path;
            }
        });

        answerGallery(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The picked file URI comes back as the same absolute path.
        assertEquals(photo.getAbsolutePath(), picked[0]);
    }

    @Test
    public void leavingTheGalleryReportsCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PickerError[] error = new PickerError[1];
        ImagePicker.with().pick(activity, new OnUriListCompleteListener() {
            @Override
            public void onPickComplete(List<Uri> uriList) {
            }

            @Override
            public void onPickFailed(PickerError pickerError) {
                error[0] = pickerError;
            }
        });

        // RESULT_CANCELED with no data intent is the user backing out of the gallery.
        answerGallery(activity, Activity.RESULT_CANCELED, null);

        assertEquals(PickerError.CANCEL, error[0]);
    }
}
