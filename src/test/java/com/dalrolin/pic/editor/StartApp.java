/*
 * Builds the launcher activity under Robolectric on a device that reports OpenGL ES 2.0. It draws
 * the window's decor view into a bitmap, writes it as a PNG and prints the activity's class name
 * with the file's path.
 */
package com.dalrolin.pic.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way its host does: Robolectric plays a device with OpenGL ES 2.0 and builds
 * the launcher activity. Its window is drawn into target/start.png. Run by README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The GL version is reported before the activity is built, so any check made during setup
        // already sees 2.0.
        TestDevice.reportGlEs2();
        final GradientMainActivity activity = Robolectric.buildActivity(GradientMainActivity.class).setup().get();

        final View root = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its size is known here. An ARGB_8888 bitmap of
        // that size receives the drawing.
        final Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        final File png = new File("target/start.png").getAbsoluteFile();
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The printed line is how a run shows that the launcher came up and where its picture is.
        System.out.println("Started " + activity.getClass().getName() + "; its screen: " + png);
    }
}
