/*
 * Callback that receives a MotionEvent and returns a boolean result.
 */
package com.selmeza;

import android.view.MotionEvent;

public interface TouchListener{
	public boolean onTouch(MotionEvent event);
}
