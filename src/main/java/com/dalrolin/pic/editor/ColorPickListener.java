/*
 * Handles a tap in the end colour list. It counts the pick, turns the tapped name into 0..1
 * channels on the activity's endColor, then queues the gradient rebuild for the GL thread and asks
 * for a frame to run it.
 */
package com.dalrolin.pic.editor;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the end colour from the picked name of colorAdapter's list and queues a RenderTask.
 */
class ColorPickListener implements android.widget.AdapterView.OnItemClickListener {

    final GradientEffectActivity activity;

    ColorPickListener(final GradientEffectActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(final AdapterView av, final View v, final int index, final long id) {
        this.activity.countColorPick();
        // The item comes from the tapped AdapterView, so this listener works with whichever list
        // it is attached to.
        final int color = Color.parseColor((String) av.getItemAtPosition(index));
        // Channels 0..255 become 0..1 floats. For #F44336, red is 244/255 ≈ 0.957 and blue is
        // 54/255 ≈ 0.212.
        this.activity.endColor.setBlue(Color.blue(color) / 255.0f);
        this.activity.endColor.setGreen(Color.green(color) / 255.0f);
        this.activity.endColor.setRed(Color.red(color) / 255.0f);
        // The queued task runs only when the renderer draws its next frame, hence the redraw
        // request after it.
        this.activity.queueOnGlThread(new RenderTask(this, index));
        this.activity.requestRedraw();
    }
}
