package com.dalrolin.pic.editor;

import com.selmeza.FilterFactory;

/**
 * Rebuilds the gradient filter for the stored index and installs it as photoSprite's shader.
 */
class RenderTask implements Runnable {
    final ColorPickListener outer;
    private final int index;

    RenderTask(final ColorPickListener listener, final int index) {
        this.outer = listener;
        this.index = index;
    }

    @Override
    public void run() {
        // Does nothing while colorAdapter is disabled. Otherwise the new filter replaces
        // gradientFilter, and the old one is passed in as an argument.
        if (this.outer.activity.colorAdapter.enabled) {
            this.outer.activity.gradientFilter = FilterFactory.createGradientFilter(outer.activity, index, outer.activity.gradientFilter, outer.activity.startColor, outer.activity.endColor, outer.activity.horizontal);
            this.outer.activity.photoSprite.setShader(this.outer.activity.gradientFilter);
        }

    }
}
