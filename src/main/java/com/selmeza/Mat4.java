/*
 * A 4x4 float matrix in a 16-element array in the column-major layout used by
 * android.opengl.Matrix. Operations that multiply two matrices compute into a private scratch
 * array and then copy the result back, so an operand may be this matrix itself. getElements and
 * setFrom share the array rather than copying it, while copyElements returns a new copy.
 */
package com.selmeza;

import android.opengl.Matrix;

public class Mat4 
{
    /**
     * Index names put the column first and the row second, so M30 = 12 is column 3, row 0, the x
     * translation that setTranslation writes.
     */
    public static final int M00 = 0;
    public static final int M10 = 4;

    public static final int M20 = 8;
    public static final int M30 = 12;

    public static final int M01 = 1;
    public static final int M11 = 5;
    public static final int M21 = 9;
    
    public static final int M31 = 13;
    public static final int M02 = 2;
    public static final int M12 = 6;
    public static final int M22 = 10;
    public static final int M32 = 14;
    
    public static final int M03 = 3;
    public static final int M13 = 7;
    public static final int M23 = 11;
    public static final int M33 = 15;
    
	/**
	 * Replaced by the caller's array in the array constructor and in setFrom, so the matrix may
	 * share storage with other code.
	 */
	private float[] elements = new float[16];
	// multiplyMM's result may not overlap its operands, so products are made here and copied in.
	private final float[] product = new float[16];
	
	public Mat4(float[] elements)
	{
		this.elements = elements;
	}
	
	public Mat4() 
	{
	}

	/**
	 * Divides all four components by w in place. For example, (2, 4, 6, 2) becomes (1, 2, 3, 1). A
	 * w of 0 gives infinities or NaN.
	 */
	public static float[] homogenize(float[] vector)
	{
		float length = vector[3];

		for (int i = 0; i < 4; i++) {
			vector[i] /= length;
		}
		return vector;
	}

	public void setIdentity() 
	{
		Matrix.setIdentityM(elements, 0);
	}

	public void translate(float tx, float ty, float tz) 
	{
		// translateM multiplies on the right (this = this * T), so the shift happens in the
		// matrix's local space.
		Matrix.translateM(elements, 0, tx, ty, tz);
	}

	public void rotate(float angle, float x, float y, float z) 
	{
		Matrix.rotateM(elements, 0, angle, x, y, z);
	}
	
	public void rotate(float angle,Vector3 rotateVec) 
	{
		Matrix.rotateM(elements, 0, angle, rotateVec.x, rotateVec.y, rotateVec.z);
	}

	public void translate(Vector3 translate) 
	{

		Matrix.translateM(elements, 0, translate.x, translate.y, translate.z);
	}

	public void multiply(Mat4 mat) 
	{
		// Result is this * mat.
		Matrix.multiplyMM(product, 0, elements, 0, mat.getElements(), 0);
		setElements(product);
	}
	
	public void setProduct(Mat4 matA,Mat4 matB)
	{
		// Result is matA * matB. It still works when either operand is this, because the product
		// is built in the scratch array first.
		Matrix.multiplyMM(product, 0, matA.getElements(),0, matB.getElements(), 0);
		setElements(product);
	}

	public void setElements(float[] elems)
	{
		// Copies exactly 16 floats, so elems must hold at least 16.
		System.arraycopy(elems, 0, elements, 0, 16);
	}
	
	/**
	 * Overwrites only the translation column and leaves rotation and scale as they are.
	 */
	public void setTranslation(float x,float y,float z)
	{
		elements[Mat4.M30] = x;
		elements[Mat4.M31] = y;
		elements[Mat4.M32] = z;
	}

	public void scale(Vector3 scaleVector) 
	{
		Matrix.scaleM(elements, 0, scaleVector.x, scaleVector.y, scaleVector.z);
	}

	public void premultiply(Mat4 mat) 
	{
		// Result is mat * this, so mat is applied after the transforms this matrix already holds.
		Matrix.multiplyMM(product, 0, mat.getElements(),0, elements, 0);
		setElements(product);
	}

	/**
	 * Returns the live array, so writes to it change this matrix.
	 */
	public float[] getElements() {
		return elements;
	}

	public void scale(float sx,float sy,float sz) 
	{
		Matrix.scaleM(elements, 0, sx,sy,sz);
	}

	public void setFrom(Mat4 mvm)
	{
		 // After this call both matrices share one array, and later changes to either show in
		 // both.
		 elements = mvm.getElements();
	}
	public float[] copyElements() 
	{
		float[] result = new float[16];
		System.arraycopy(elements, 0, result, 0, 16);

		return result;
	}

	public void invert() 
	{
		// Inverts in place through invertM. Its success flag, which is false for a singular
		// matrix, is not checked.
		Matrix.invertM(elements, 0, elements, 0);
	}

	public void setDiagonal(float e1, float e2, float e3)
	{
		// Resets to identity first, so any translation and off-diagonal terms are cleared.
		setIdentity();
		elements[Mat4.M00] = e1;
		elements[Mat4.M11] = e2;
		elements[Mat4.M22] = e3;
	}

}
