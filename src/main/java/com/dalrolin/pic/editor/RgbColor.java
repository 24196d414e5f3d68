/*
 * Holds three floats with plain getters and setters. Nothing clamps them, so callers keep them
 * within 0..1, as ColorPickListener does by dividing 0..255 channels by 255.
 */
package com.dalrolin.pic.editor;

/**
 * A colour whose red, green and blue channels are 0..1 floats. A new one is black.
 */
public class RgbColor {

    private float red;
    private float green;
    private float blue;

    public float getRed() {
        return this.red;
    }

    public void setRed(final float red) {
        this.red = red;
    }

    public float getGreen() {
        return this.green;
    }

    public void setGreen(final float green) {
        this.green = green;
    }

    public float getBlue() {
        return this.blue;
    }

    public void setBlue(final float blue) {
        this.blue = blue;
    }
}
