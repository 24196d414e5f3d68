package com.selmeza;

import android.view.MotionEvent;

/**
 * Callback for raw motion events, with no sprite passed in.
 */
public abstract interface TouchListener{
	public abstract boolean onTouch(MotionEvent paramMotionEvent);
}
