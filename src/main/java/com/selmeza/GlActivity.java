/*
 * Base activity that hosts an OpenGL ES 2 surface view. A subclass supplies a renderer through
 * setRenderer, then calls initGlView to attach it if the device reports ES 2 support. onCreate
 * creates the shared touch listener list and picks a fullscreen theme by API level. It then calls
 * setupScene before the superclass onCreate runs. Drawing happens on demand through requestRedraw,
 * and queueOnGlThread hands work to the renderer's pendingTasks list.
 */
package com.selmeza;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;

import com.dalrolin.pic.editor.AdActivity;
import com.dalrolin.pic.editor.R;

import java.util.ArrayList;

public abstract class GlActivity extends AdActivity
{
	public GLSurfaceView glSurfaceView;
	public ArrayList<TouchListener> touchListeners;
	public BaseRenderer renderer;
	
	@SuppressLint("NewApi")
	public void initGlView(int id)
	{
		glSurfaceView = (GLSurfaceView)findViewById(R.id.glsurfaceView);
         
        ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        
        // ForChecking support for OpenGLES2 
        
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
          
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means ES 2.0 or
        // later.
        boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
         
        // Check OpenGL version 2 supported
         
        if (supportsEs2) // If OpenGLES2 supported set our render 
        {
        	glSurfaceView.setEGLContextClientVersion(2);
            // renderer must already be set through setRenderer, because it is both attached here
            // and given the context below.
            glSurfaceView.setRenderer(renderer);
            // With this mode a frame is drawn only when requestRedraw calls requestRender, not
            // continuously.
            glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
         
            // Asks the view to keep the GL context across onPause, so textures and programs need
            // not be rebuilt on resume where the device allows it.
            glSurfaceView.setPreserveEGLContextOnPause(true);
            
            renderer.setContext(this);
        }
        
        GpuUtils.initScreenSize(this);
	}
	
	public void setRenderer(BaseRenderer renderer)
	{
		this.renderer = renderer;
	}

	
	public void queueOnGlThread(Runnable runnable)
	{
		// The list belongs to the renderer and may be read on the GL thread, so adds lock on the
		// list itself.
		synchronized(renderer.pendingTasks)
		{
			renderer.pendingTasks.add(runnable);	
		}
	}
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) 
	{
		// Created before setupScene, because objects built during setup, such as TextureSprite,
		// add themselves to this list.
		touchListeners = new ArrayList<TouchListener>();
		
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
		}
		else 
		{
			setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		}
		
		setupScene();
		super.onCreate(savedInstanceState);
	}
       
	
	
    @Override
    public void setContentView(int layoutResID) {
    	super.setContentView(layoutResID);
    }
    
    public abstract void setupScene();
    public abstract void initScene();
    public abstract void drawScene();

	public void requestRedraw()
	{
		glSurfaceView.requestRender();
	}
	
    public Context asContext()
    {
    	return this;
    }

}
