/*
 * Robolectric tests of BitmapUtil on two-colour bitmaps. halves paints half red and half blue, so
 * each check reads a pixel on either side of where the boundary should land after fitting or
 * cropping.
 */
package com.selmeza;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {

    /**
     * Left half red, right half blue; or, with rows, top half red and bottom half blue.
     */
    static Bitmap halves(int width, int height, boolean rows) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        final Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // With an odd size the blue half starts at size / 2 rounded down, so blue gets the extra
        // row or column. For height 5, rows 2 to 4 are blue.
        if (rows)
            new Canvas(bitmap).drawRect(0, height / 2, width, height, blue);
        else
            new Canvas(bitmap).drawRect(width / 2, 0, width, height, blue);
        return bitmap;
    }

    @Test
    public void fitToSizeCoversTargetAndCropsOverflowEvenly() {
        // 100x50 into 200 high by 300 wide scales by 4 to 400x200 and cuts 50 px a side.
        final Bitmap fitted = BitmapUtil.fitToSize(halves(100, 50, false), 200, 300);
        assertEquals(300, fitted.getWidth());
        assertEquals(200, fitted.getHeight());
        // The red/blue edge at source x 50 scales to 200, and cutting 50 px moves it to 150.
        // Pixels 145 and 155 sit on either side.
        assertEquals(Color.RED, fitted.getPixel(145, 100));
        assertEquals(Color.BLUE, fitted.getPixel(155, 100));
    }

    @Test
    public void cropRowsKeepsHeightRowsFromStartRow() {
        // The source is red on rows 0..19 and blue on 20..39. Keeping 30 rows from row 10 puts the
        // edge at row 10 of the result.
        final Bitmap cropped = BitmapUtil.cropRows(halves(10, 40, true), 10, 10, 30);
        assertEquals(10, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(5, 9));
        assertEquals(Color.BLUE, cropped.getPixel(5, 10));
        // Row 29 is the last row kept, source row 39, so the crop reaches the bottom edge exactly.
        assertEquals(Color.BLUE, cropped.getPixel(5, 29));
    }

    @Test
    public void cropAndResizeGivesOneAndHalfTimesCropAndScreen() {
        // Rows 10 to 90 are 80 rows: 120 high, and 100 / 2 + 100 + 50 = 200 wide.
        final Bitmap result = BitmapUtil.cropAndResize(halves(40, 100, true), 10, 40, 90, 100);
        assertEquals(200, result.getWidth());
        // 80 cropped rows times 1.5 is 120. The width adds half the screen to the screen and the
        // extra 50.
        assertEquals(120, result.getHeight());
    }
}
