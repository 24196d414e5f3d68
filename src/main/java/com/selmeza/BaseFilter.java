/*
 * Base for filters that can be switched on or off, adding an enabled flag to a ShaderProgram built
 * from a fragment shader.
 */
package com.selmeza;

import android.content.Context;

public abstract class BaseFilter extends ShaderProgram implements Controller {
	boolean enabled = false;
	
	public BaseFilter(boolean force, Context context, String fragmentShader) {
		super(force, context, fragmentShader);
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
}
