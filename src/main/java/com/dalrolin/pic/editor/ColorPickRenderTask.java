/*
 * Queued by a color tap, it rebuilds the gradient filter for the tapped index from the activity's
 * start and end colors and orientation, then sets it as the photo sprite's shader.
 */
package com.dalrolin.pic.editor;

import com.selmeza.FilterFactory;

class ColorPickRenderTask implements Runnable {

    final ColorItemClickListener outer;
    private final int index;

    ColorPickRenderTask(final ColorItemClickListener listener, final int index) {
        this.outer = listener;
        this.index = index;
    }

    @Override
    public void run() {
        // While disabled, the tap still changes startColor but leaves the current shader in place.
        if (this.outer.activity.reversedColorAdapter.enabled) {
            outer.activity.gradientFilter = FilterFactory.createGradientFilter(this.outer.activity, this.index, outer.activity.gradientFilter, outer.activity.startColor, outer.activity.endColor, outer.activity.horizontal);
            outer.activity.photoSprite.setShader(outer.activity.gradientFilter);
        }

    }
}
