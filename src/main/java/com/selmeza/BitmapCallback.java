/*
 * Receives the Bitmap that BaseRenderer reads back from the framebuffer on request.
 */
package com.selmeza;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onCaptured(Bitmap bmp);
}
