/*
 * Callback that receives a MotionEvent along with the TextureSprite it concerns and returns a
 * boolean result.
 */
package com.selmeza;

import android.view.MotionEvent;

public interface ViewTouchListener{
	public boolean onTouch(TextureSprite sprite, MotionEvent event);
}
