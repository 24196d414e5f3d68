/*
 * Exercises shader program creation and deletion, BaseRenderer's frame capture, pinch geometry and
 * device queries, with the GLES20 calls routed through RecordingGles20. The @Before method resets
 * that shadow's static statuses to success and empties its delete lists, so each test starts from
 * a passing GL state. A test that wants a failure sets a status to 0 itself. The shader checks tie
 * the names in ShaderProgram's constants to the declarations in the ColorCam sources, so a rename
 * on either side fails here.
 */
package com.selmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.color.ColorCam;
import com.dalrolin.pic.editor.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGles20.class)
public class GpuTest {

    @Before
    public void succeed() {
        RecordingGles20.compileStatus = 1;
        RecordingGles20.linkStatus = 1;
        RecordingGles20.deletedShaders.clear();
        RecordingGles20.deletedPrograms.clear();
    }

    @Test
    public void shadersDeclareWhatProgramsAndFiltersLookUp() {
        final ShaderProgram program = new ShaderProgram(false, Robolectric.buildActivity(Activity.class).get(), ColorCam.getNormal());
        assertNotEquals(0, program.programId);
        program.destroy();
        // destroy hands the same id to glDeleteProgram, and the lists were emptied in succeed, so
        // index 0 is this call.
        assertEquals(program.programId, (int) RecordingGles20.deletedPrograms.get(0));

        // The declarations must spell ShaderProgram's constants exactly, including type and
        // trailing semicolon, for the contains checks to pass.
        assertTrue(ColorCam.getTexV().contains("attribute vec4 " + ShaderProgram.POS_ATTRIB + ";"));
        assertTrue(ColorCam.getTexV().contains("attribute vec2 " + ShaderProgram.TEX_COORD_ATTRIB + ";"));
        assertTrue(ColorCam.getTexV().contains("uniform mat4 " + ShaderProgram.MVP_UNIFORM + ";"));
        for (String fragment : new String[]{ColorCam.getNormal(), ColorCam.getColorSh(), ColorCam.getGradient(), ColorCam.getHorizontalGradient()})
            assertTrue(fragment.contains("uniform sampler2D " + ShaderProgram.TEXTURE_UNIFORM + ";"));
        for (String name : new String[]{"red", "green", "blue"})
            assertTrue(ColorCam.getColorSh().contains("uniform float " + name + ";"));
        // Both gradient shaders declare the same six start and end uniforms, so one set of names
        // serves either direction.
        for (String name : new String[]{"sred", "sgreen", "sblue", "ered", "egreen", "eblue"}) {
            assertTrue(ColorCam.getGradient().contains("uniform float " + name + ";"));
            assertTrue(ColorCam.getHorizontalGradient().contains("uniform float " + name + ";"));
        }
        // Down the photo, and across it.
        assertTrue(ColorCam.getGradient().contains("texC.y"));
        assertTrue(ColorCam.getHorizontalGradient().contains("texC.x"));
    }

    @Test
    public void failedCompileOrLinkThrowsAndDeletes() {
        // With status 0, every shader compile reports failure.
        RecordingGles20.compileStatus = 0;
        try {
            GpuUtils.compileShader("void main() {}", GLES20.GL_FRAGMENT_SHADER);
            fail();
        } catch (RuntimeException e) {
            // The message names the shader type by its GL constant name, GL_FRAGMENT_SHADER for
            // this call.
            assertEquals("Error creating GL_FRAGMENT_SHADER", e.getMessage());
        }
        // The failed shader is deleted before the exception is thrown, so exactly one delete is
        // recorded.
        assertEquals(1, RecordingGles20.deletedShaders.size());

        RecordingGles20.compileStatus = 1;
        // Compiling now passes and only linking fails, so the error comes from createProgram's
        // link check, and the program it made is deleted once.
        RecordingGles20.linkStatus = 0;
        try {
            GpuUtils.createProgram(ColorCam.getTexV(), ColorCam.getNormal(), null);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Error creating program.", e.getMessage());
        }
        assertEquals(1, RecordingGles20.deletedPrograms.size());
    }

    @Test
    public void captureSwapsRedAndBlueAndFlipsRows() {
        final Bitmap[] captured = new Bitmap[1];
        final BaseRenderer renderer = new BaseRenderer() {
            @Override
            public void init() {
            }

            @Override
            public void draw() {
            }
        };
        renderer.pendingTasks = new LinkedList<Runnable>();
        renderer.onSurfaceCreated(null, null);
        // A 2x2 surface matches the four words put in pixels, one per pixel.
        renderer.onSurfaceChanged(null, 2, 2);
        // RGBA words as GL reads them, bottom row first: red below, blue above.
        RecordingGles20.pixels = new int[]{0xFF0000FF, 0xFF0000FF, 0xFFFF0000, 0xFFFF0000};
        renderer.setBitmapCallback(new BitmapCallback() {
            @Override
            public void onCaptured(Bitmap bmp) {
                captured[0] = bmp;
            }
        });
        // Setting the flag requests one capture; onDrawFrame clears it, so a later frame does not
        // capture again.
        renderer.captureRequested = true;
        renderer.onDrawFrame(null);
        assertFalse(renderer.captureRequested);
        // Red and blue are exchanged in each word. The top-row word 0xFFFF0000 becomes 0xFF0000FF,
        // Color.BLUE, and lands in bitmap row 0. The bottom-row word becomes Color.RED in row 1,
        // which shows the rows were flipped.
        assertEquals(Color.BLUE, captured[0].getPixel(0, 0));
        assertEquals(Color.RED, captured[0].getPixel(1, 1));
    }

    @Test
    public void pinchGivesDistanceAndAngleOfFirstTwoPointers() {
        final MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        final MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[1].x = 3;
        coords[1].y = 4;
        // Two pointers with ids 0 and 1, the first at (0,0) and the second at (3,4).
        final MotionEvent pinch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        final BaseRenderer renderer = new SimpleRenderer(null);
        // The distance is the hypotenuse of the 3-4 offset: 5.
        assertEquals(5f, renderer.getDistance(pinch), 1e-5f);
        // The expected -126.87 degrees is atan2(-4, -3) in degrees, the first pointer's position
        // minus the second's.
        assertEquals(-126.8699f, renderer.getAngle(pinch), 1e-3f);
    }

    @Test
    public void screenSizeAndGlVersionComeFromTheDevice() throws Exception {
        final Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // The same activity answers 1 before reportGlEs2 and 2 after, so the version is read from
        // the device on each call rather than kept.
        assertEquals(1, GpuUtils.getGlEsVersion(plain));
        TestDevice.reportGlEs2();
        assertEquals(2, GpuUtils.getGlEsVersion(plain));
        // initScreenSize fills the static screenWidth and screenHeight. The percent helpers then
        // give 25% of 320, which is 80, and 50% of 470, which is 235.
        GpuUtils.initScreenSize(plain);
        assertEquals(320f, GpuUtils.screenWidth, 0f);
        assertEquals(470f, GpuUtils.screenHeight, 0f);
        assertEquals(80f, ScreenUtils.percentWidth(plain, 25), 0f);
        assertEquals(235f, ScreenUtils.percentHeight(plain, 50), 0f);
    }
}
