/*
 * Tests TextureSprite drawing, transforms and touch dispatch inside the editor activity from
 * TestDevice, and CameraHolder against Robolectric's camera shadow. ProbeFilter counts onRelease
 * calls, so a test can see which filter a frame went through. Handler records the sprites a touch
 * reaches, and its consume flag decides whether the touch stops there. A sprite registers with the
 * activity's renderer when it is constructed, which is how onDrawFrame and onTouchEvent find it.
 */
package com.selmeza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.MotionEvent;

import com.dalrolin.pic.editor.R;
import com.dalrolin.pic.editor.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest {

    /**
     * Rebuilt before each test, so sprites from one test never remain in the next test's renderer.
     */
    GlTouchActivity activity;

    /**
     * Counts the draws that reach it.
     */
    class ProbeFilter extends NormalFilter {
        /**
         * Each onRelease counts as one draw through this filter.
         */
        int draws;

        ProbeFilter() {
            super(activity);
        }

        @Override
        public void onRelease() {
            this.draws++;
        }
    }

    /**
     * Records which sprites a touch reached, and consumes it or not.
     */
    static class Handler implements ViewTouchListener {
        final List<TextureSprite> reached = new ArrayList<TextureSprite>();
        /**
         * true stops a touch at the first sprite it reaches; false lets it go on to the sprites
         * below.
         */
        boolean consume = true;

        @Override
        public boolean onTouch(TextureSprite sprite, MotionEvent e) {
            this.reached.add(sprite);
            return this.consume;
        }
    }

    @Before
    public void openEditor() throws Exception {
        // The editor's screen is 320x470.
        this.activity = TestDevice.editor(30, 20);
    }

    @Test
    public void transformsComposeInOrderAndCornersFollow() {
        // 320x235 is the full width and half of the 470 height, centred: the top is at (470 - 235)
        // / 2 = 117.5 and the bottom at 352.5, with y growing downward.
        final TextureSprite sprite = new TextureSprite(activity, new ProbeFilter(), 320, 235);
        // Top-left, bottom-left, bottom-right, top-right of a sprite in the screen's middle.
        assertArrayEquals(new float[]{0, 117.5f, 0, 352.5f, 320, 352.5f, 320, 117.5f}, sprite.computeScreenCorners(), 1e-3f);

        // Each step applies after the earlier ones: (1,0) moved by 1 then doubled is (4,0), then
        // turned a quarter about z is (0,4).
        final TextureSprite moved = new TextureSprite(activity, new ProbeFilter(), 8, 8);
        moved.translate(1, 0);
        moved.scale(2, 2, 1);
        moved.rotate(90, 0, 0, 1);
        // Mapping (1,0) gives x = e[0] + e[12] and y = e[1] + e[13], the first column plus the
        // translation.
        final float[] e = moved.transform.getElements();
        assertEquals(0f, e[0] + e[12], 1e-5f);
        assertEquals(4f, e[1] + e[13], 1e-5f);
    }

    @Test
    public void drawsThroughItsFilterOnlyWithTexture() {
        final ProbeFilter first = new ProbeFilter();
        final TextureSprite sprite = new TextureSprite(activity, first, 8, 8);
        // Construction alone puts the sprite among the renderer's frame listeners, so the next
        // frame draws it through the first filter.
        assertTrue(activity.renderer.frameListeners.contains(sprite));
        activity.renderer.onDrawFrame(null);
        assertEquals(1, first.draws);

        final ProbeFilter second = new ProbeFilter();
        // From here the sprite draws through the second filter, and the first filter's count stays
        // at 1.
        sprite.setShader(second);
        final Bitmap given = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        sprite.setBitmap(given);
        // setBitmap recycles the bitmap it is given, so callers must not reuse it.
        assertTrue(given.isRecycled());
        sprite.fillColor(0xFF00FF00);
        sprite.loadFromResource(R.drawable.camera);
        assertNotEquals(0, sprite.textureId);
        sprite.onFrame(activity.renderer.camera);
        assertEquals(1, first.draws);
        assertEquals(1, second.draws);

        // With textureId 0, onFrame skips drawing and the count stays at 1.
        sprite.textureId = 0;
        sprite.onFrame(activity.renderer.camera);
        assertEquals(1, second.draws);
    }

    @Test
    public void touchReachesTopmostEnabledSpriteFirstAndStops() {
        final Handler handler = new Handler();
        final TextureSprite below = new TextureSprite(activity, new ProbeFilter(), 8, 8);
        final TextureSprite above = new TextureSprite(activity, new ProbeFilter(), 8, 8);
        below.touchEnabled = true;
        above.touchEnabled = true;
        below.setTouchHandler(handler);
        above.setTouchHandler(handler);

        // Both sprites cover (10,10). The one created later is reached first and consumes the
        // touch, so it stops there. ACTION_DOWN also starts a tap and sets holding.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(1, handler.reached.size());
        assertSame(above, handler.reached.get(0));
        assertTrue(activity.isTap);
        assertTrue(activity.holding);

        // A disabled sprite is passed over, so the move reaches below; 10 pixels from the down
        // point still counts as a tap.
        above.touchEnabled = false;
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 10, 0));
        assertSame(below, handler.reached.get(1));
        assertTrue(activity.isTap);

        handler.consume = false;
        above.touchEnabled = true;
        // With consume false both sprites get the touch, taking the count from 2 to 4. Moving 16
        // pixels ends the tap, where 10 pixels did not.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 26, 10, 0));
        assertEquals(4, handler.reached.size());
        assertFalse(activity.isTap);
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 26, 10, 0));
        assertFalse(activity.holding);
        // The up event still records its position in currentTouch.
        assertEquals(26f, activity.currentTouch.x, 0f);
    }

    @Test
    public void cameraHolderOpensConfiguresAndReleases() {
        final Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        final Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera 0 faces back and camera 1 faces front; the front-camera start below expects id 1.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        final CameraHolder holder = new CameraHolder(activity);
        holder.useFlash = true;
        // The first supported preview size is chosen. Flash stays off despite useFlash, because
        // the device does not yet report flash.
        holder.start();
        final Camera.Parameters noFlash = holder.getCamera().getParameters();
        final Camera.Size first = noFlash.getSupportedPreviewSizes().get(0);
        assertEquals(first.width, noFlash.getPreviewSize().width);
        assertEquals(first.height, noFlash.getPreviewSize().height);
        assertNotEquals(Camera.Parameters.FLASH_MODE_ON, noFlash.getFlashMode());
        holder.stop();

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // updatePreviewSize works after stop and leaves an open camera. Once flash is reported it
        // turns flash on, and previewSize holds the same first size.
        holder.updatePreviewSize();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, holder.getCamera().getParameters().getFlashMode());
        assertEquals(first.width, holder.previewSize.width);

        // A preview frame of that size loads into a sprite.
        final TextureSprite sprite = new TextureSprite(activity, new ProbeFilter(), 8, 8);
        // Cleared so that a non-zero id afterwards shows the frame created a texture.
        sprite.textureIds[0] = 0;
        // One int per preview pixel.
        sprite.updateFromCamera(IntBuffer.allocate(first.width * first.height), holder.previewSize);
        assertNotEquals(0, sprite.textureIds[0]);

        final Camera camera = holder.getCamera();
        // stop releases the camera and drops the reference.
        holder.stop();
        assertNull(holder.getCamera());
        assertTrue(shadowOf(camera).isReleased());

        holder.useFrontCamera = true;
        holder.start();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void cameraHolderWithoutFrontCameraKeepsNone() {
        final CameraHolder holder = new CameraHolder(activity);
        holder.useFrontCamera = true;
        // No camera info is added here, so asking for the front camera opens nothing and getCamera
        // stays null.
        holder.updatePreviewSize();
        assertNull(holder.getCamera());
    }
}
