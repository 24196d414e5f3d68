/*
 * Tints the image through the ColorCam.getColorSh() shader by passing three float uniforms named
 * red, green and blue. The constructor looks up their locations in programId once. setColor only
 * stores the values; onRelease uploads them to those locations, so a new colour reaches the shader
 * at the next onRelease.
 */
package com.selmeza;

import android.content.Context;
import android.opengl.GLES20;

import com.color.ColorCam;

public class RgbFilter extends BaseFilter{

	String redUniform = "red";
	String greenUniform = "green";
	String blueUniform = "blue";

	int redLocation, greenLocation, blueLocation;

	/**
	 * These defaults are uploaded if setColor is never called.
	 */
	float red = 0.5f, green = 0.1f, blue = 0.3f;

	public RgbFilter(Context context){
		super(false, context, ColorCam.getColorSh());
		this.enabled = true;
		if (enabled) onUpdate();
	}

	@Override
	public void onUpdate(){
		// glGetUniformLocation returns -1 when the program lacks the name, and glUniform1f then
		// silently ignores that location.
		redLocation = GLES20.glGetUniformLocation(programId, redUniform);
		greenLocation = GLES20.glGetUniformLocation(programId, greenUniform);
		blueLocation = GLES20.glGetUniformLocation(programId, blueUniform);
	}

	@Override
	public void setValue(int value){

	}

	@Override
	public void setEnabled(boolean enabled){

	}

	@Override
	public void onRelease(){
		GLES20.glUniform1f(redLocation, red);
		GLES20.glUniform1f(blueLocation, blue);
		GLES20.glUniform1f(greenLocation, green);
	}

	public void setColor(float red, float green, float blue){
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
