package com.selmeza;

//Interface for handling onFrame update
public interface FrameListener {
	/**
	 * Runs on the GL thread each frame, before draw, with the current camera.
	 */
	void onFrame(GlCamera camera);
}
