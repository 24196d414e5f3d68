/*
 * Hands scene setup and drawing to the activity, and creates the task queue that BaseRenderer
 * drains every frame.
 */
package com.selmeza;

import java.util.LinkedList;

public class SimpleRenderer extends BaseRenderer {
	
	public SimpleRenderer(GlTouchActivity context) {
		this.context = context;
		pendingTasks = new LinkedList<Runnable>();
	}

	@Override
	public void init() {
		context.initScene();
	}
	
	@Override
	public void draw() {
		context.drawScene();
	}
	
}
