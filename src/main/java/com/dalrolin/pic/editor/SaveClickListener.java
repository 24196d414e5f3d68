/*
 * On click, asks the activity to capture its rendered image into a save callback, then requests a
 * redraw.
 */
package com.dalrolin.pic.editor;

import android.view.View;

class SaveClickListener implements android.view.View.OnClickListener {

    final GradientEffectActivity activity;

    SaveClickListener(final GradientEffectActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(final View v) {
       this.activity.captureBitmap(new SaveBitmapCallback(this));
        this.activity.requestRedraw();
    }
}
