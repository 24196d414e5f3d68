package com.dalrolin.pic.editor;

import com.selmeza.FilterFactory;

/**
 * Rebuilds the gradient filter for the stored index and installs it as renderer2's shader.
 */
class RenderTask implements Runnable {
    final ColorPickListener outer;
    private final int index;

    RenderTask(final ColorPickListener colorPickListener, final int outer) {
        this.outer = colorPickListener;
        this.index = outer;
    }

    @Override
    public void run() {
        // Does nothing while colorAdapter is disabled. Otherwise the new filter replaces
        // gradientOutput, and the old one is passed in as an argument.
        if (this.outer.activity.colorAdapter.enabled) {
            this.outer.activity.gradientOutput = FilterFactory.createGradientFilter(outer.activity, index, outer.activity.gradientOutput, outer.activity.startColor, outer.activity.endColor, outer.activity.horizontal);
            this.outer.activity.renderer2.setShader(this.outer.activity.gradientOutput);
        }

    }
}
