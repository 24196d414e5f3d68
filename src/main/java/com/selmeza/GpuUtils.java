/*
 * Static helpers for GL programs and the screen. createProgram compiles a vertex and a fragment
 * shader and links them. Any failure to create, compile or link throws a RuntimeException after
 * logging the GL info log. The class also keeps the screen size read by initScreenSize, a debug
 * log flag and an app context in static fields.
 */
package com.selmeza;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.nio.IntBuffer;

public class GpuUtils 
{
	private static Context appContext;
    /**
     * When true, createProgram logs each new program id.
     */
    private static boolean debugEnabled = true;
    
    /**
     * Stay 0 until initScreenSize runs.
     */
    public static float
    	screenWidth = 0,
    	screenHeight = 0;
 	
 	public static int createProgram(String vertexSource, String fragmentSource,String[] attribs) 
 	{
 		// Each compile throws if it fails, so linking is reached only with two valid shader ids.
 		int vertexShader = compileShader(vertexSource, GLES20.GL_VERTEX_SHADER);
 		int pixelShader = compileShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
 		int program = linkProgram(vertexShader, pixelShader,attribs);
 		
 		if(debugEnabled)
 			Log.d("GpuUtils", "Pixeler created ->"+program);
 		
 		return program;
 	}
    
    ///////////////////////////////////////////////////////////////////////////
	//
	//	Input : vertexShader id and pixelShader id
	//
	//	Return : linked two shader program and check linked or not......
	//
	///////////////////////////////////////////////////////////////////////////

	public static int linkProgram(int vertexShaderId, int fragmentShaderId,
			String[] attribs) {
		// Create program
		int programId = GLES20.glCreateProgram();

		// If Create is success
		if (programId != 0) {
			// bind attached vertexShader and pixelShader and pass it’s reference
			GLES20.glAttachShader(programId, vertexShaderId);
			// Both shaders must be attached before the link below.
			GLES20.glAttachShader(programId, fragmentShaderId);

			// Bind the attribute names to locations 0..n-1
			if (attribs != null) {
				int len = attribs.length;
				for (int i = 0; i < len; i++) {
					// Attribute i is bound to location i. This only takes effect at link time, so
					// it has to happen before glLinkProgram.
					GLES20.glBindAttribLocation(programId, i, attribs[i]);
				}
			}

			GLES20.glLinkProgram(programId);

			int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus,
					0);

			// A status of 0 means the link failed. The program is deleted and its id reset, so the
			// check below throws.
			if (linkStatus[0] == 0) {

				IntBuffer logLength = BufferUtil.createIntBuffer(16);
				GLES20.glGetProgramiv(programId, GLES20.GL_INFO_LOG_LENGTH,
						logLength);

				String infoLog = GLES20.glGetProgramInfoLog(programId);
				Log.e("Error in program linking ", infoLog);
				Log.e("Error linking program-->", "error-->"
						+ logLength.get(0));
				GLES20.glDeleteProgram(programId);
				programId = 0;
			}
		}
		// Covers both glCreateProgram returning 0 and a failed link.
		if (programId == 0) {
			throw new RuntimeException("Error creating program.");
		}

		return programId;
	}  
 	
 	///////////////////////////////////////////////////////////////////////////
	//
	//	Input : Context
	//
	//	Return : It return OpenGL-ES version EG. 2.0 or 1.0
	//
	///////////////////////////////////////////////////////////////////////////
 	
	public static int getGlEsVersion(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo configurationInfo = activityManager
				.getDeviceConfigurationInfo();

		// Same test as in GlActivity: ES 2 or higher gives 2, anything lower gives 1.
		boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
		return supportsEs2 ? 2 : 1;
	} 

	public static int compileShader(String shaderCode, int type) 
	{
		// Any type other than a vertex shader is labelled as a fragment shader in the logs and
		// exceptions.
		String label = type == GLES20.GL_VERTEX_SHADER ? "GL_VERTEX_SHADER" : "GL_FRAGMENT_SHADER";
		int shaderId = GLES20.glCreateShader(type);

		if(shaderId != 0)
		{
 			GLES20.glShaderSource(shaderId, shaderCode);
			GLES20.glCompileShader(shaderId);
			int[] compileStatus = new int[1];

 			GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

			// A compile status of 0 means failure. The log is printed, the shader is deleted and
			// the id is zeroed so the check below throws.
			if(compileStatus[0] == 0) {

			
				String infolog =GLES20.glGetShaderInfoLog(shaderId);

 				IntBuffer logLength= BufferUtil.createIntBuffer(64);

 				GLES20.glGetShaderiv(shaderId, GLES20.GL_INFO_LOG_LENGTH,logLength);
 				Log.e("Shader Info Log", infolog);
 				
 				Log.e("Error compiling shader",label+"-->"+logLength.get(0));
 				
 				
 				
				GLES20.glDeleteShader(shaderId);
				shaderId = 0;
			}
		}

		// Reached with 0 either when glCreateShader failed or after a failed compile.
		if(shaderId == 0)
		{
			throw new RuntimeException("Error creating " + label);
 		}

		return shaderId;
	}
	
	public static void initScreenSize(Activity activity)
	{
		Display display = ((WindowManager) 
		activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		// Reads the default display's size in pixels, as reported by the display.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		// A zero size is only logged and is left in place.
		if(screenWidth == 0 || screenHeight == 0)
		{
			Log.d("GpuUtils", "screen width & height not init");
		}
	}
	
	public static void checkGlError(String msg)
	{
		// glGetError returns one pending error flag per call, so one call may not clear all
		// errors.
		int err = GLES20.glGetError();
		
		if(err != GLES20.GL_NO_ERROR)
			Log.d("GpuUtils", "Error find");
	}
	
	/**
	 * Stored in a static field, so the context lives as long as the class is loaded.
	 */
	public static void setAppContext(Context context)
	{
		appContext = context;
	}
}
