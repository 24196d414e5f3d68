/*
 * Saves a copy of the image found at the save screen's location, then shows a long toast with
 * either the saved path or the failure text.
 */
package com.dalrolin.pic.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.selmeza.ImageFileUtil;

class SaveCopyClickListener implements android.view.View.OnClickListener {

    final SaveImageActivity activity;

    SaveCopyClickListener(final SaveImageActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(final View v) {
        // The copy gets a timestamp in its name, and saving outside "temp" has the media scanner
        // index it, so the gallery lists it.
        ImageFileUtil.saveWithTimestamp(this.activity, BitmapFactory.decodeFile(this.activity.location), "image", "Gradient Pic Editor", "jpg", Bitmap.CompressFormat.JPEG, 100, true);
        // The outcome is read from the static ImageFileUtil.lastSavedPath right after the call.
        // Null counts as failure, which SaveScreenTest forces by blocking the folder.
        final String message = ImageFileUtil.lastSavedPath == null ? this.activity.getString(R.string.save_failed) : this.activity.getString(R.string.saved_to, ImageFileUtil.lastSavedPath);
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
}
