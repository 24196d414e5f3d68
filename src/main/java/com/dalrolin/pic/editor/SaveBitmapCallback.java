package com.dalrolin.pic.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.selmeza.BitmapCallback;
import com.selmeza.ImageFileUtil;

class SaveBitmapCallback implements BitmapCallback {

    final SaveClickListener outer;

    SaveBitmapCallback(final SaveClickListener listener) {
        this.outer = listener;
    }

    @Override
    public void onCaptured(final Bitmap bitmap) {
        // The crop is 10 px smaller than photoSprite on each axis, so 720x960 gives 710x950. It
        // is saved as JPEG at quality 100.
        ImageFileUtil.saveToDirectory(this.outer.activity, GradientEffectActivity.cropCenter(bitmap, outer.activity.photoSprite.getWidth() - 10, outer.activity.photoSprite.getHeight() - 10), "imagee", "Gradient Pic Editor", "log", Bitmap.CompressFormat.JPEG, 100, true);
        // saveToDirectory catches its own failures and leaves lastSavedPath null after one: the
        // user is told on the UI thread, and the save screen does not open.
        if (ImageFileUtil.lastSavedPath == null) {
            this.outer.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(outer.activity, R.string.save_failed, Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        final Intent intent = new Intent(this.outer.activity, SaveImageActivity.class);
        intent.putExtra("location", ImageFileUtil.lastSavedPath);
        this.outer.activity.startActivity(intent);
    }
}
