/*
 * Activity base that routes each touch to the registered listeners and then tracks tap and press
 * state. Listeners are tried from the most recently added down, and the first one that returns
 * true stops the rest. Every event updates currentTouch. DOWN, MOVE and UP then update the tap
 * flag, the hold timer and the click duration. Pausing and resuming forward to the GL view, and
 * onDestroy calls the subclass's releaseResources first.
 */
package com.selmeza;

import android.view.MotionEvent;

import java.util.Calendar;

public abstract class GlTouchActivity extends GlActivity 
{
	public Vector3 currentTouch = new Vector3();
	Vector3 downTouch = new Vector3();
	SimpleRenderer sceneManager;
	long downTime;
	long clickDuration;

	float downRawX;
	float downRawY;
	/**
	 * Movement in raw screen pixels allowed before a press stops counting as a tap.
	 */
	private final float tapSlop = 15;
	private static final int LONG_PRESS_MS = 800;
	boolean isTap = false;
	boolean holding;
	private long holdStartTime;
	
	public GlTouchActivity()
	{
		// addScene makes sceneManager the renderer that initGlView and queueOnGlThread use.
		sceneManager = new SimpleRenderer(this);
		addScene(sceneManager);
	}
	
	public void addScene(SimpleRenderer scene)
	{
		setRenderer(scene);
	}
	
	public abstract void releaseResources();



	@Override
	protected void onDestroy()
	{
		releaseResources();
		super.onDestroy();

	}
	
	@Override
	protected void onPause() {
		glSurfaceView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		glSurfaceView.onResume();
		super.onResume();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) 
	{
		// Topmost listener first; stop once one consumes the event
		for(int i = touchListeners.size()-1 ; i >= 0 ;i--)
		{
			TouchListener listener = touchListeners.get(i);
			if(listener.onTouch(e)) 
				break;
		}
		
		// Recorded for every event, in view coordinates, even when a listener consumed it.
		currentTouch.set(e.getX(),e.getY(),0);

		switch (e.getAction() & MotionEvent.ACTION_MASK) 
		{
			case MotionEvent.ACTION_DOWN:

				isTap = true;
				downRawX = e.getRawX();
				downRawY = e.getRawY();
				
				downTime = System.currentTimeMillis();
				downTouch.set(e.getX(),e.getY(),0);
				
				// The hold start time is set only when no hold is already running, so a repeated
				// DOWN does not restart the timer.
				if(!holding){
					holding = true;
					holdStartTime = Calendar.getInstance().getTimeInMillis();
				}
				break;
			case MotionEvent.ACTION_UP:

				 // Milliseconds between the last DOWN and this UP.
				 clickDuration = (System.currentTimeMillis() - downTime);

				if(isTap)
				{
				}
				downTouch.set(0,0,0);
				
				holding = false;
				
				break;
				
			case MotionEvent.ACTION_MOVE:
				{
					// A move of more than 15 pixels on either axis clears the tap, for example
					// from x 100 at DOWN to x 116.
					if(Math.abs(downRawX - e.getRawX()) > tapSlop || Math.abs(downRawY - e.getRawY()) > tapSlop)
					{
						isTap = false;
					}
				}

				// Hold expiry is checked only on MOVE events, so a still finger never reaches this
				// test.
				if(holding && (Calendar.getInstance().getTimeInMillis() - holdStartTime) >= LONG_PRESS_MS){
					holding = false;
				}
				break;
		}
		
		return super.onTouchEvent(e);
	}
}
