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

        // Both filters must exist before the sprites below, which take them as constructor
        // arguments.
        this.activity.gradientOutput = new RgbFilter(this.activity);
        this.activity.gradientInput = new NormalFilter(this.activity);
        // Sized 50 px past the screen on each axis and filled white.
        this.activity.scaler = new TextureSprite(this.activity, this.activity.gradientInput, (int) this.activity.screenWidth + 50, (int) this.activity.screenHeight + 50);
        this.activity.scaler.fillColor(Color.parseColor("#ffffff"));
        // This is the bitmap's height when scaled to full screen width. Example: a 1080 px width
        // and a 3000x2000 bitmap give 720. The branch is taken when that is under 90% of screen
        // height.
        if ((int) (this.activity.screenWidth * (this.activity.sourceBitmap.getHeight() / (float) this.activity.sourceBitmap.getWidth())) < this.activity.screenHeight - this.activity.screenHeight / 10) {
            // previewHelper and renderer2 always get the same size, but only renderer2 receives
            // the bitmap.
            this.activity.previewHelper = new TextureSprite(this.activity, this.activity.gradientInput, (int) this.activity.screenWidth, (int) (this.activity.screenWidth * (this.activity.sourceBitmap.getHeight() / (float) this.activity.sourceBitmap.getWidth())));
            this.activity.previewHelper.fillColor(Color.GRAY);
            this.activity.renderer2 = new TextureSprite(this.activity, this.activity.gradientOutput, (int) this.activity.screenWidth, (int) (this.activity.screenWidth * (this.activity.sourceBitmap.getHeight() / (float) this.activity.sourceBitmap.getWidth())));
            this.activity.renderer2.setBitmap(this.activity.sourceBitmap);
        } else {

            // Otherwise the height is fixed at 75% of the screen and the width follows the aspect
            // ratio. Example: screenHeight 1920 gives 1440, and a 1000x2000 bitmap then gives
            // width 720.
            final int width = (int) ((int) (this.activity.screenHeight - this.activity.screenHeight / 4) * (this.activity.sourceBitmap.getWidth() / (float) this.activity.sourceBitmap.getHeight()));
            this.activity.previewHelper = new TextureSprite(this.activity, this.activity.gradientInput, width, (int) (this.activity.screenHeight - this.activity.screenHeight / 4));
            this.activity.previewHelper.fillColor(Color.GRAY);
            this.activity.renderer2 = new TextureSprite(this.activity, this.activity.gradientOutput, width, (int) (this.activity.screenHeight - this.activity.screenHeight / 4));
            this.activity.renderer2.setBitmap(this.activity.sourceBitmap);
        }


    }
}
