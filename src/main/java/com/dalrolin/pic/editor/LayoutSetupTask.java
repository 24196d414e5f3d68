/*
 * Builds the scene objects for the gradient screen: a gradient filter for the photo, a plain
 * filter for the rest, a white background slightly larger than the screen, and a gray backdrop
 * plus the photo sprite, both sized to fit the source bitmap. It writes every object into shared
 * activity fields that the color-pick and save code later reads or replaces, so it has to run
 * before those use photoSprite or gradientFilter.
 */
package com.dalrolin.pic.editor;

import android.graphics.Color;

import com.selmeza.NormalFilter;
import com.selmeza.RgbFilter;
import com.selmeza.TextureSprite;

class LayoutSetupTask implements Runnable {

    final GradientEffectActivity activity;

    LayoutSetupTask(final GradientEffectActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {

        this.activity.gradientFilter = new RgbFilter(this.activity);
        this.activity.plainFilter = new NormalFilter(this.activity);
        // The extra 50 px on each axis lets the white background overhang the screen edges.
        this.activity.backgroundSprite = new TextureSprite(this.activity, this.activity.plainFilter, (int) this.activity.screenWidth + 50, (int) this.activity.screenHeight + 50);
        this.activity.backgroundSprite.fillColor(Color.WHITE);
        // Fits to screen width when the scaled height stays under 90% of the screen; for example,
        // a 1080x1920 screen and a 3000x4000 photo give 1440 < 1728, so width-fit is used.
        if ((int) (this.activity.screenWidth * (this.activity.sourceBitmap.getHeight() / (float) this.activity.sourceBitmap.getWidth())) < this.activity.screenHeight - this.activity.screenHeight / 10) {
            // photoBackdrop and photoSprite always get the same size, but only photoSprite receives
            // the bitmap.
            this.activity.photoBackdrop = new TextureSprite(this.activity, this.activity.plainFilter, (int) this.activity.screenWidth, (int) (this.activity.screenWidth * (this.activity.sourceBitmap.getHeight() / (float) this.activity.sourceBitmap.getWidth())));
            this.activity.photoBackdrop.fillColor(Color.GRAY);
            this.activity.photoSprite = new TextureSprite(this.activity, this.activity.gradientFilter, (int) this.activity.screenWidth, (int) (this.activity.screenWidth * (this.activity.sourceBitmap.getHeight() / (float) this.activity.sourceBitmap.getWidth())));
            this.activity.photoSprite.setBitmap(this.activity.sourceBitmap);
        } else {

            // Otherwise the height is fixed at 75% of the screen and the width follows the aspect
            // ratio; for example, a 1080x1920 screen and a 3000x6000 photo give a height of 1440
            // and a width of 720.
            final int width = (int) ((int) (this.activity.screenHeight - this.activity.screenHeight / 4) * (this.activity.sourceBitmap.getWidth() / (float) this.activity.sourceBitmap.getHeight()));
            this.activity.photoBackdrop = new TextureSprite(this.activity, this.activity.plainFilter, width, (int) (this.activity.screenHeight - this.activity.screenHeight / 4));
            this.activity.photoBackdrop.fillColor(Color.GRAY);
            this.activity.photoSprite = new TextureSprite(this.activity, this.activity.gradientFilter, width, (int) (this.activity.screenHeight - this.activity.screenHeight / 4));
            this.activity.photoSprite.setBitmap(this.activity.sourceBitmap);
        }


    }
}
