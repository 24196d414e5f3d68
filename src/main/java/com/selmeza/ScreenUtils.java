/*
 * Reads the default display's width and height in pixels. It uses getSize on API 18 and later and
 * the older getters below that, and derives percentages of either. The percent helpers take a 0 to
 * 100 scale.
 */
package com.selmeza;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils 
{
	public static float percentWidth(Activity a,float percent)
	{
		// For a 1080-pixel-wide screen, 50 gives 1080 * 50 / 100 = 540.
		return getScreenWidth(a) * percent/100;
	}
	
	@SuppressWarnings("deprecation")
	public static int getScreenHeight(Activity a)
	{
		WindowManager wm = a.getWindowManager();
		Display d = wm.getDefaultDisplay();
		
		// Point-based getSize is used from HONEYCOMB_MR2 onward; older devices use the deprecated
		// getter.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point size = new Point();
			d.getSize(size);
			return size.y;
		}
		
		return d.getHeight();
	}
	
	public static float percentHeight(Activity a,float percent)
	{
		return getScreenHeight(a) * percent/100;
	}
	
	@SuppressWarnings("deprecation")
	public static int getScreenWidth(Activity a)
	{
		WindowManager wm = a.getWindowManager();
		Display d = wm.getDefaultDisplay();
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			Point size = new Point();
			d.getSize(size);
			return size.x;
		}
		
		return d.getWidth();
	}
}
