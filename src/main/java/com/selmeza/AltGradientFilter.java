/*
 * Feeds a six-value color gradient (start and end red, green and blue) to a fragment shader as
 * float uniforms. The constructor hands the shader source to BaseFilter, marks the filter enabled
 * and calls onUpdate, which looks up each uniform location in programId. onRelease then writes the
 * stored colors to those locations. The setters only store values, so a color change reaches the
 * GPU at the next onRelease.
 */
package com.selmeza;

import android.content.Context;
import android.opengl.GLES20;

import com.color.ColorCam;

/**
 * Same gradient controls as GradientFilter, applied to the ColorCam.getHorizontalGradient shader.
 */
public class AltGradientFilter extends BaseFilter {
	
	/**
	 * Field initializers run after super() returns, so the uniform name strings are already set
	 * when onUpdate reads them here.
	 */
	public AltGradientFilter(Context context) {
		super(false, context, ColorCam.getHorizontalGradient());
		enabled = true;
		if (enabled)
			onUpdate();
	}

	float minValue = 0.1f;
	float maxValue = 1.5f;
	float value = 0.6f;
	
	String startRedName = "sred";
	String endRedName = "ered";
	String startGreenName = "sgreen";
	String endGreenName = "egreen";
	String startBlueName = "sblue";
	String endBlueName = "eblue";
	
	int startRedLocation;
	int endRedLocation;
	int startGreenLocation;
	int endGreenLocation;
	int startBlueLocation;
	int endBlueLocation;
	
	float startRed = 0.3f;
	float endRed = 0.7f;
	float startGreen = 0.6f;
	float endGreen = 0.5f;
	float startBlue = 0.1f;
	float endBlue = 1.f;
	
	public void setStartColor(float r, float g, float b) {
		startRed = r;
		startGreen = g;
		startBlue = b;
	}
	
	public void setEndColor(float r, float g, float b) {
		endRed = r;
		endGreen = g;
		endBlue = b;
	}
	
	@Override
	public void onUpdate() {
		startRedLocation = GLES20.glGetUniformLocation(programId, startRedName);
		endRedLocation = GLES20.glGetUniformLocation(programId, endRedName);
		startGreenLocation = GLES20.glGetUniformLocation(programId, startGreenName);
		endGreenLocation = GLES20.glGetUniformLocation(programId, endGreenName);
		startBlueLocation = GLES20.glGetUniformLocation(programId, startBlueName);
		endBlueLocation = GLES20.glGetUniformLocation(programId, endBlueName);
	}
	
	
	@Override
	public void setValue(int value) {
		// Maps a 0-100 slider linearly onto minValue..maxValue: 0 gives 0.1, 50 gives 0.1 +
		// 50*1.4/100 = 0.8, 100 gives 1.5; values outside 0-100 are not clamped.
		this.value = minValue + (value * (maxValue - minValue) / 100.f);
	}

	@Override
	public void setEnabled(boolean isChecked) {
		enabled = isChecked;
	}

	@Override
	public void onRelease() {
		 
		GLES20.glUniform1f(startRedLocation, startRed);
		GLES20.glUniform1f(endRedLocation, endRed);
		GLES20.glUniform1f(startGreenLocation, startGreen);
		GLES20.glUniform1f(endGreenLocation, endGreen);
		GLES20.glUniform1f(startBlueLocation, startBlue);
		GLES20.glUniform1f(endBlueLocation, endBlue);
		
	}

}
