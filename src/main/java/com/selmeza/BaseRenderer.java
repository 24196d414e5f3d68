/*
 * Drives each GL frame in a fixed order: clear, run queued tasks, notify frame listeners with the
 * camera, call the subclass draw, then read the framebuffer into a Bitmap if one was requested.
 * onSurfaceCreated creates the listener list and calls init, and onSurfaceChanged sets the
 * viewport, rebuilds the camera and records the size that capture uses. pendingTasks is not
 * created here, so a subclass must assign it before the first frame. The touch fields and the
 * distance and angle helpers are for subclasses handling pan and zoom gestures.
 */
package com.selmeza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.FloatMath;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseRenderer implements GLSurfaceView.Renderer {
	public int width;
	public int height;
	
	protected final int modeNone = 0; 
	protected final int modePan = 1;
	protected final int modeZoom = 2;
	protected int touchMode = modeNone; 
	
	protected float scale = 1.f; 
	protected float startDistance = 0.f; 
	protected float startAngle = 0.f; 
	protected float[] matrix = null; 
	protected Vector3 touchState = new Vector3();
	protected GlActivity context;
	
	public boolean captureRequested = false;
	BitmapCallback bitmapCallback;
	
	Mat4 helper = new Mat4();
	
	public abstract void init();
	
	public void setContext(GlActivity context) {
		this.context = context;
	}
	
	public void setBitmapCallback(BitmapCallback callback) {
		bitmapCallback = callback;
	}
	
	public abstract void draw();

	public void onTouchDown(MotionEvent e) {
	}
	
	public void onTouchUp(MotionEvent e) {
		touchMode = modeNone;
	}
	
	public void onGestureStart(Vector3 touch) {
	}
	
	public void onGestureMove(Vector3 touch, Vector3 delta, MotionEvent e) {
	}
	
	public void onGestureEnd(Vector3 touch) {
	}
	
	@SuppressLint("FloatMath")
	protected float getDistance(MotionEvent e) { 
        // Needs at least two pointers in the event, since index 1 is read.
        float fX = e.getX(0) - e.getX(1); 
        float fY = e.getY(0) - e.getY(1);
        return FloatMath.sqrt(fX * fX + fY * fY); 
	}
	
	public void reset() {
		
	}
	
	protected float getAngle(MotionEvent e) { 
        double dX = e.getX(0) - e.getX(1);
        double dY = e.getY(0) - e.getY(1);
        // atan2 gives the direction from pointer 1 to pointer 0, converted to degrees in the range
        // -180 to 180.
        double radians = Math.atan2(dY, dX); 
        return (float) Math.toDegrees(radians); 
	}
	
	public Context getContext() {
		return context;
	}

	public Queue<Runnable> pendingTasks;
	public ShaderProgram filter;

	public ArrayList<FrameListener> frameListeners;

	public GlCamera camera;
	
	
	@Override
	public void onDrawFrame(GL10 gl) {		
		GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		
		// Queued tasks run on the GL thread while the queue is locked, so any thread adding tasks
		// must synchronize on the same queue.
		synchronized (pendingTasks) {
			while (!pendingTasks.isEmpty())
				pendingTasks.poll().run();
		}

		// frameListeners is created in onSurfaceCreated, and camera is rebuilt in onSurfaceChanged.
		for (FrameListener f : frameListeners) {
			f.onFrame(camera);
		}
		
		draw();
		
		
		if (captureRequested) {
		
		int w = width;
		int h = height;
		int size = w * h;

		// Allocates w*h*16 bytes; glReadPixels fills the first w*h*4, and exactly size ints are
		// copied out from the start.
		ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4 * 4);
		buffer.order(ByteOrder.nativeOrder());
		GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
				buffer);

		int[] buf = new int[size];
		buffer.asIntBuffer().get(buf);

		// swap the red and blue channels (RGBA -> ARGB)
		for (int i = 0; i < size; i++) {
			int pixel = buf[i];
			// With little-endian native order, memory bytes R,G,B,A read as the int 0xAABBGGRR;
			// alpha and green stay, red moves up 16 bits and blue down 16, so 0xFF332211 becomes
			// 0xFF112233 as ARGB_8888 expects.
			buf[i] = pixel & 0xff00ff00 | (pixel & 0x000000ff) << 16
					| (pixel & 0x00ff0000) >> 16;
		}

		// rows are flipped because GL reads from the bottom
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// Offset size - w with stride -w starts from the last row and walks upward: for w=2, h=3
		// the bitmap's top row comes from buf[4] and buf[5].
		result.setPixels(buf, size - w, -w, 0, 0, w, h);
        
		
        
		if (bitmapCallback != null)
			bitmapCallback.onCaptured(result);
		// Clearing the flag makes one request yield one bitmap; the callback runs on the GL
		// thread.
		captureRequested = false;
		
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		camera = new GlCamera(width, height);
		this.width = width;
		this.height = height;
		
	}

	@Override
	public void onSurfaceCreated(GL10 arg0, EGLConfig arg1) {
		
		GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);

		// A fresh list on each surface creation drops earlier listeners, and init runs afterwards
		// so it can register new ones.
		frameListeners = new ArrayList<FrameListener>();
	
		init();
		
	}
}
