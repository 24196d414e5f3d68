/*
 * Holds a fixed look-at view and perspective projection for the viewport size. updateMatrices
 * combines them with a model matrix into modelView, mvp and inverseMvp. unproject maps a window
 * point into world space through the stored viewport.
 */
package com.selmeza;

import android.opengl.GLES20;
import android.opengl.GLU;
import android.opengl.Matrix;

public class GlCamera 
{
	public Mat4 mvp = new Mat4();
	public Mat4 view = new Mat4();
	public Mat4 projection = new Mat4();
	public Mat4 inverseMvp = new Mat4();
	public Mat4 modelView = new Mat4();

	public Vector3 eye,center,up;
	public int[] viewport = new int[4];

	public Vector3 tempVector = new Vector3();
	public float[] worldPoint = new float[4];
	public int viewportWidth, viewportHeight;

	public GlCamera(int viewportW, int viewportH) 
	{
		mvp.setIdentity();
		view.setIdentity();
		projection.setIdentity();

		// The eye sits just in front of the origin and looks down the negative z axis toward
		// center.
		eye = new Vector3(0,0, 1.01f);
		center = new Vector3(0, 0,-5);
		up = new Vector3(0, 1, 0);
		viewportWidth = viewportW;
		viewportHeight = viewportH;

		Matrix.setLookAtM(view.getElements(), 0, 
		eye.x, eye.y, eye.z, 
		center.x, center.y, center.z, up.x, up.y, up.z);

		// For a 1080x1920 viewport the ratio is 0.5625, which becomes the frustum's horizontal
		// half-width at the near plane (distance 1); the far plane is at 10.
		float ratio = (float)viewportW/viewportH;
		GLES20.glViewport(0, 0, viewportW, viewportH);
		// The viewport is read back so unproject can use the same values GL uses.
		GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);

		Matrix.frustumM(projection.getElements(), 0, -ratio, ratio, -1, 1, 1, 10);
	}

	public void unproject(Vector3 v)
	{
		// Window y grows upward in GL while touch y grows downward, so y is flipped against the
		// viewport height. Depth 0.01 picks a point near the near plane, and only view and
		// projection are used, so no model transform applies.
		GLU.gluUnProject(v.x, viewport[3] - v.y, 0.01f, view.copyElements(), 0, projection.copyElements(), 0, viewport, 0, worldPoint, 0);
		worldPoint = Mat4.homogenize(worldPoint);
	}

	public void updateMatrices(Mat4 model)
	{
		// Afterwards modelView holds view*model, mvp holds projection*view*model, and inverseMvp
		// holds the inverse of mvp.
		mvp.setProduct(view,model);
		modelView.setElements(mvp.getElements());
		mvp.setProduct(projection, mvp); 
		inverseMvp.setElements(mvp.getElements());
		inverseMvp.invert();
	}

}
