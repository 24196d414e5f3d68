/*
 * Opens, configures and releases one android.hardware.Camera, kept in the public camera field.
 * start opens the front or back camera according to useFrontCamera and swallows any exception, so
 * camera stays null when opening fails. stop releases the camera and clears the field. Only the
 * back camera gets preview size, focus and flash settings. updatePreviewSize reopens the camera
 * and records the preview size it now reports.
 */
package com.selmeza;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/** Wraps camera setup and release */
public class CameraHolder{
	/**
	 * Null before a successful start, after a failed start and after stop.
	 */
	public Camera camera;
	Context context;
	public boolean useFlash = false;
	public boolean useFrontCamera = false;
	Camera.Size previewSize;

	public CameraHolder(Context context){
		this.context = context;
	}

	private void setupCamera(){
		// The front camera is used with its default parameters; none are changed.
		if (useFrontCamera) camera = openFrontCamera();
		else{
			camera = openBackCamera();
			// If openBackCamera returned null, this throws NullPointerException, which start
			// discards.
			Camera.Parameters parameters = camera.getParameters();
			// Takes whatever size the device lists first, without comparing sizes.
			Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
			parameters.setPreviewSize(size.width, size.height);

			// Continuous-picture focus is set only when listed as supported; otherwise the device
			// default stays.
			if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

			// Flash is turned on only when both the flag and the device feature are present.
			if (useFlash && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
			camera.setParameters(parameters);
		}
	}

	private Camera openFrontCamera(){
		Camera cam = null;
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		// The first front camera that opens is taken; open failures are ignored. Null is returned when
		// none opens.
		for (int camIdx = 0, cameraCount = Camera.getNumberOfCameras(); camIdx < cameraCount; camIdx++){
			Camera.getCameraInfo(camIdx, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
				try{
					cam = Camera.open(camIdx);
					break;
				}catch (RuntimeException e){}
		}
		return cam;
	}

	private Camera openBackCamera(){
		Camera cam = null;
		try{
			// With no index, Camera.open opens the first back-facing camera and returns null if
			// the device has none.
			cam = Camera.open();
		}catch (Exception e){
			e.printStackTrace();
		}
		return cam;
	}

	private void releaseCamera(){
		if (camera != null){
			// The preview callback is cleared first so no frames are delivered to it once the
			// camera is released.
			camera.setPreviewCallback(null);
			camera.release();
			// Clearing the field makes a second stop do nothing.
			camera = null;
		}
	}

	public void start(){
		// Setup failures are swallowed; callers must check getCamera() for null.
		try{
			setupCamera();
		}catch (Exception e){}
	}

	public Camera getCamera(){
		return camera;
	}

	public void stop(){
		releaseCamera();
	}

	public void updatePreviewSize(){
		releaseCamera();
		start();
		// Read after the new setup so the stored size matches the camera now open, if one opened.
		if (camera != null)
			previewSize = camera.getParameters().getPreviewSize();
	}
}
