package com.selmeza;

import android.view.MotionEvent;

/**
 * Touch callback that also receives a TextureSprite alongside the event.
 */
public abstract interface ViewTouchListener{
	public abstract boolean onTouch(TextureSprite paramTextureSprite, MotionEvent paramMotionEvent);
}
