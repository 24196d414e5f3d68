/*
 * Builds a GL program from ColorCam's vertex shader source and a given fragment shader. It then
 * looks up the attribute and uniform locations that drawing code reads from the public fields.
 * destroy unbinds any program and deletes this one.
 */
package com.selmeza;

import android.content.Context;
import android.opengl.GLES20;

import com.color.ColorCam;

public class ShaderProgram 
{
	Context context = null;
	
	public static final String POS_ATTRIB = "pos_v";
	public static final String NORMAL_ATTRIB = "normal_v";
	public static final String COLOR_ATTRIB = "color_v";
	public static final String TEX_COORD_ATTRIB = "texC_v";
	public static final String MVP_UNIFORM = "mvp";
	public static final String TEXTURE_UNIFORM = "texture";
	/**
	 * -1 is what GL returns for a name it cannot find, so a field left at or set to -1 means the
	 * name is not active.
	 */
	private final int noLocation = -1;

	public int positionLoc = noLocation;
	public int colorLoc = noLocation;
	public int texCoordLoc = noLocation;
	public int mvpLoc = noLocation;
	public int textureLoc = noLocation;
	public int programId;

	public ShaderProgram(boolean displayOn, Context context, String fragShader)
	{

		this.context = context;
		// Position is bound to location 0 and texture coordinate to 1. Color is not bound, so its
		// location comes from the linker and is -1 if the shader does not use it.
		String[] attribs = new String[]{POS_ATTRIB,TEX_COORD_ATTRIB};

		programId = GpuUtils.createProgram(ColorCam.getTexV(), fragShader,attribs);

		positionLoc = GLES20.glGetAttribLocation(programId, POS_ATTRIB);
		// checkGlError only logs, so a failed lookup still leaves -1 in the field.
		GpuUtils.checkGlError("atrib");
		
		colorLoc = GLES20.glGetAttribLocation(programId, COLOR_ATTRIB);
		GpuUtils.checkGlError("atrib");

		texCoordLoc = GLES20.glGetAttribLocation(programId, TEX_COORD_ATTRIB);
		GpuUtils.checkGlError("atrib");

		mvpLoc = GLES20.glGetUniformLocation(programId, MVP_UNIFORM);
		GpuUtils.checkGlError("atrib");

		textureLoc = GLES20.glGetUniformLocation(programId, TEXTURE_UNIFORM);
				
	}
	
	public void destroy()
	{
		// The current program is unbound first so the delete is not held back by the program still
		// being in use.
		GLES20.glUseProgram(0);
		GLES20.glDeleteProgram(programId);
	}

}
