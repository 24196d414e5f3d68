/*
 * Scales and crops Android bitmaps by drawing the source onto a new bitmap through a Canvas.
 * fitToSize scales uniformly by the larger of the two axis ratios, so the target is fully covered
 * and the overflow is split evenly on both sides. cropRows copies a band of rows unscaled into an
 * ARGB_8888 bitmap. cropAndResize crops everything below a start row, enlarges that crop through
 * fitToSize and then recycles the intermediate crop.
 */
package com.selmeza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/** Scale, crop, resize, etc. bitmaps */
public class BitmapUtil{

	/** Scale a bitmap to fill the given size, centred and cropped */
	public static Bitmap fitToSize(Bitmap src, int height, int width){
		// Height comes before width in this signature, unlike createBitmap, which takes width
		// first.
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		float sx = (float) width / srcWidth;
		float sy = (float) height / srcHeight;
		// Taking the larger ratio leaves no empty border; for example, a 100x50 source into
		// 200x200 gives sx=2 and sy=4, so scale is 4. It is drawn 400x200 with dx=-100 and dy=0,
		// which cuts 100 px from each side.
		float scale = Math.max(sx, sy);
		float dx = (width - srcWidth * scale) / 2;
		float dy = (height - srcHeight * scale) / 2;
		RectF dstRectF = new RectF(dx, dy, srcWidth * scale + dx, srcHeight * scale + dy);
		// The output keeps the source's pixel config, unlike the crop methods, which always use
		// ARGB_8888.
		Bitmap target = Bitmap.createBitmap(width, height, src.getConfig());
		Canvas canvas = new Canvas(target);
		canvas.drawBitmap(src, null, dstRectF, null);
		return target;
	}

	/** Create a bitmap by cropping given bitmap vertically from given row */
	public static Bitmap cropRows(Bitmap src, int startRow, int width, int height){
		// Rows startRow to startRow+height and columns 0 to width are copied; the destination rect
		// is the same size, so nothing is scaled.
		Rect srcRect = new Rect(0, startRow, width, height + startRow);
		Rect dstRect = new Rect(0, 0, width, height);
		Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		canvas.drawBitmap(src, srcRect, dstRect, null);
		return target;
	}

	public static Bitmap cropAndResize(Bitmap src, int startRow, int width, int height, int widthOfScreen){
		// Here height is the bottom row rather than a row count; startRow 100 with height 500
		// yields a 400-row crop.
		Rect srcRect = new Rect(0, startRow, width, height);
		Rect dstRect = new Rect(0, 0, width, height - startRow);
		Bitmap target = Bitmap.createBitmap(width, height - startRow, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		canvas.drawBitmap(src, srcRect, dstRect, null);
		// Integer arithmetic; a 400-row crop becomes 600 rows, and widthOfScreen 1080 gives a
		// width of 540+1080+50=1670.
		Bitmap result = fitToSize(target, target.getHeight() + target.getHeight() / 2, widthOfScreen / 2 + widthOfScreen + 50);
		// fitToSize has already drawn the crop into its own bitmap, so the intermediate can be
		// freed here.
		target.recycle();
		return result;
	}
}
