/*
 * Launches the system camera when its view is clicked, first choosing a new temp JPEG path and
 * asking the camera to write the photo there.
 */
package com.dalrolin.pic.editor;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.selmeza.ImageFileUtil;

import java.io.File;

class CameraClickListener implements android.view.View.OnClickListener {

    final GradientMainActivity activity;

    CameraClickListener(final GradientMainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(final View view) {
        final Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is kept on the activity, not only in the intent, so it is still available after
        // the camera returns.
        this.activity.capturedPath = ImageFileUtil.buildFilePath(this.activity, "temp", "jpg", "temp");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.activity.capturedPath)));
        // Request code 11 tags this capture when the activity receives the result.
        this.activity.startActivityForResult(cameraIntent, 11);
    }
}
