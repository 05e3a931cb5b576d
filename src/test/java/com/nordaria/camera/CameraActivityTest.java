/*
 * Opens the camera screen through the intent from getIdCardEmblemIntent, with a target path in the
 * cache directory. It finds the shutter by its label and clicks it, then checks three things: the
 * activity is finishing, its result is RESULT_OK, and a file now exists at that path.
 */
package com.nordaria.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void theShutterWritesThePictureToTheGivenPathAndReturnsOk() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup(), so the activity is created with the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        File photo = new File(app.getCacheDir(), "front.jpg");
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class,
                CameraActivity.getIdCardEmblemIntent(app, photo.getAbsolutePath(), null)).setup().get();

        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only the direct children of the content view's first child are searched; a label placed
        // deeper in the layout would make find throw.
        View shutter = find((ViewGroup) root.getChildAt(0), "拍照");
        shutter.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(photo.exists());
    }

    /**
     * One-level linear search: returns the first TextView whose text equals the label, or throws
     * an AssertionError naming it.
     */
    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no " + text);
    }
}
