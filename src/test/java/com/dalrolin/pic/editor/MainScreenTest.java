/*
 * Robolectric tests of the launcher. Before each test, clickCamera mounts storage and installs the
 * test media provider, presses the camera button, and keeps the resulting camera request. The
 * tests then check that request and feed it results, OK or cancelled, to see what the screen
 * starts.
 */
package com.dalrolin.pic.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    GradientMainActivity activity;
    ShadowActivity.IntentForResult cameraRequest;

    @Before
    public void clickCamera() {
        // Mounted storage is set before the activity is built, so the camera button gets a usable
        // folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The platform asks the media provider about the file Uri, so TestDevice's provider must
        // be registered before the click.
        TestDevice.MediaProvider.install();
        this.activity = Robolectric.buildActivity(GradientMainActivity.class).setup().get();
        assertTrue(this.activity.findViewById(R.id.camera).performClick());
        this.cameraRequest = shadowOf(this.activity).getNextStartedActivityForResult();
        // Clearing the recorded starts lets each test see only the activities started after the
        // camera result.
        shadowOf(this.activity).clearNextStartedActivities();
    }

    @Test
    public void cameraButtonAsksForPhotoInTempFolder() {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, this.cameraRequest.intent.getAction());
        // 11 is the request code that onActivityResult checks, so the two must stay in step.
        assertEquals(11, this.cameraRequest.requestCode);
        final Uri output = this.cameraRequest.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        final File file = new File(output.getPath());
        assertEquals("temp.jpg", file.getName());
        assertEquals("temp", file.getParentFile().getName());
        // The editor is later opened on capturedPath, so it must be the exact file the camera was
        // told to write.
        assertEquals(this.activity.capturedPath, file.getPath());
    }

    @Test
    public void photoTakenOpensEditorOnIt() throws Exception {
        final String path = ((Uri) this.cameraRequest.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // The photo is written before the result arrives, as the camera app would do.
        TestDevice.writePhoto(new File(path), 40, 30);
        shadowOf(this.activity).receiveResult(this.cameraRequest.intent, Activity.RESULT_OK, null);
        final Intent editor = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(GradientEffectActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(path, editor.getStringExtra("location"));
    }

    @Test
    public void cancelledCameraStartsNothing() {
        // Any result other than RESULT_OK leaves the screen as it is.
        shadowOf(this.activity).receiveResult(this.cameraRequest.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(this.activity).getNextStartedActivity());
    }
}
