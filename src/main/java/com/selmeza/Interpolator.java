/*
 * Evaluates a line through (x0, y0) whose slope is |y1-y0| / |x1-x0|.
 */
package com.selmeza;

public class Interpolator {
	public static double interpolate(double x0, double x1, double y0, double y1, double x) {
		// Example: points (0,10) and (10,0) at x=5 give 1*5 + 10 = 15.
		return Math.abs(y1 - y0) / Math.abs(x1 - x0) * (x - x0) + y0;
	}
	
}
