/*
 * Handles a tap in the color list by parsing the chosen color name, copying its channels into the
 * start color as 0 to 1 floats, then queuing a filter rebuild and requesting a redraw.
 */
package com.dalrolin.pic.editor;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final GradientEffectActivity activity;

    ColorItemClickListener(final GradientEffectActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(final AdapterView av, final View v, final int index, final long id) {
        this.activity.countColorPick();
        final int color = Color.parseColor(this.activity.reversedColorNames.get(index));
        // For a packed ARGB int such as 0xFF3366CC, this gives blue 204, green 102 and red 51, so
        // red becomes 0.2f; alpha is ignored.
        final int blue = color >> 0 & 0xFF;
        final int green = color >> 8 & 0xFF;
        final int red = color >> 16 & 0xFF;
        this.activity.startColor.setBlue(blue / 255.0f);
        this.activity.startColor.setGreen(green / 255.0f);
        this.activity.startColor.setRed(red / 255.0f);
        // The tapped index is passed on so the task rebuilds the filter for this same entry.
        this.activity.queueOnGlThread(new ColorPickRenderTask(this, index));
        this.activity.requestRedraw();
    }
}
