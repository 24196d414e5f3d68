/*
 * Counts calls to countColorPick in colorPicks. Nothing here reads the count back or resets it.
 */
package com.dalrolin.pic.editor;

import android.app.Activity;

/**
 * Stand-in for the ad service's base activity, which is not here. It shows no ads; it only counts
 * the colour picks that the ad service would pace its ads by.
 */
public class AdActivity extends Activity {

    int colorPicks;

    public void countColorPick() {
        this.colorPicks++;
    }
}
