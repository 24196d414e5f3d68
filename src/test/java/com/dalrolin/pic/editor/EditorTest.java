/*
 * Robolectric tests of the editor, driven through TestDevice.editor, which opens it on a generated
 * photo with the surface already sized. Each GL step is forced by calling the renderer's
 * onDrawFrame on the test thread. The tests check queued tasks, the photo's layout, the gradient
 * filter chosen by picks and direction, and the save flow.
 */
package com.dalrolin.pic.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Gallery;

import com.selmeza.AltGradientFilter;
import com.selmeza.GradientFilter;
import com.selmeza.RgbFilter;
import com.selmeza.TextureSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Test
    public void rendererOfTheActivityRunsQueuedTasksAndDrawsSprites() throws Exception {
        // A 300x200 photo is wider than tall, so it follows the wide-photo branch.
        final GradientEffectActivity activity = TestDevice.editor(300, 200);
        final TextureSprite[] made = new TextureSprite[1];
        activity.queueOnGlThread(new Runnable() {
            @Override
            public void run() {
                made[0] = new TextureSprite(activity, activity.plainFilter, 8, 8);
            }
        });
        // queueOnGlThread only queues the task. Nothing runs until the renderer draws a frame.
        assertNull(made[0]);
        activity.renderer.onDrawFrame(null);
        // The new TestSprite shows up as a frame listener, so building a TextureSprite registers
        // it with the renderer.
        assertTrue(activity.renderer.frameListeners.contains(made[0]));
    }

    @Test
    public void photoIsLaidOutByItsAspect() throws Exception {
        // The screen is 320x470: a wide photo takes the screen's width, a tall one three quarters
        // of its height.
        GradientEffectActivity activity = TestDevice.editor(300, 200);
        // 320 wide, and 320 × 200 / 300 = 213.33, which truncates to 213.
        assertEquals(320, activity.photoSprite.getWidth());
        assertEquals(213, activity.photoSprite.getHeight());
        assertEquals(activity.photoSprite.getHeight(), activity.photoBackdrop.getHeight());
        assertEquals(370, activity.backgroundSprite.getWidth());
        // Before any pick, the photo sprite uses an RgbFilter, not a gradient.
        assertTrue(ReflectionHelpers.getField(activity.photoSprite, "shader") instanceof RgbFilter);

        activity = TestDevice.editor(200, 400);
        // Three quarters of 470 is 352.5, stored as 352. The width follows the aspect: 352 × 200 /
        // 400 = 176.
        assertEquals(176, activity.photoSprite.getWidth());
        assertEquals(352, activity.photoSprite.getHeight());
    }

    @Test
    public void colourPicksAndDirectionRebuildTheGradient() throws Exception {
        final GradientEffectActivity activity = TestDevice.editor(300, 200);
        final Gallery startList = (Gallery) activity.findViewById(R.id.gallery1);
        final Gallery endList = (Gallery) activity.findViewById(R.id.gallery2);
        // The start list is reversed: its first colour is the last name, black.
        startList.performItemClick(null, 0, 0);
        activity.renderer.onDrawFrame(null);
        // horizontal starts false, so a pick builds the vertical GradientFilter, and it becomes
        // the photo sprite's shader.
        assertTrue(activity.gradientFilter instanceof GradientFilter);
        assertSame(activity.gradientFilter, ReflectionHelpers.getField(activity.photoSprite, "shader"));
        assertEquals(0f, (float) ReflectionHelpers.getField(activity.gradientFilter, "startRed"), 0f);

        // #F44336 is the end list's first colour.
        endList.performItemClick(null, 0, 0);
        activity.renderer.onDrawFrame(null);
        // 0xF4/255 ≈ 0.957 and 0x36/255 ≈ 0.212 match the division in ColorPickListener.
        assertEquals(0xF4 / 255f, (float) ReflectionHelpers.getField(activity.gradientFilter, "endRed"), 1e-6f);
        assertEquals(0x36 / 255f, (float) ReflectionHelpers.getField(activity.gradientFilter, "endBlue"), 1e-6f);
        assertSame(activity.gradientFilter, ReflectionHelpers.getField(activity.photoSprite, "shader"));

        // A second start pick changes only the start colour. The end colour from the earlier pick
        // survives the rebuild.
        startList.performItemClick(null, 1, 1);
        activity.renderer.onDrawFrame(null);
        assertEquals(1f, (float) ReflectionHelpers.getField(activity.gradientFilter, "startGreen"), 0f);
        assertEquals(0xF4 / 255f, (float) ReflectionHelpers.getField(activity.gradientFilter, "endRed"), 1e-6f);

        assertTrue(activity.findViewById(R.id.hori).performClick());
        activity.renderer.onDrawFrame(null);
        assertTrue(activity.horizontal);
        // With horizontal true the rebuild makes an AltGradientFilter, still using the picked
        // start colour.
        assertTrue(activity.gradientFilter instanceof AltGradientFilter);
        assertEquals(1f, (float) ReflectionHelpers.getField(activity.gradientFilter, "startGreen"), 0f);
        assertSame(activity.gradientFilter, ReflectionHelpers.getField(activity.photoSprite, "shader"));

        assertTrue(activity.findViewById(R.id.hori).performClick());
        activity.renderer.onDrawFrame(null);
        assertFalse(activity.horizontal);
        // A second click flips back and restores the vertical filter class.
        assertTrue(activity.gradientFilter instanceof GradientFilter);
    }

    @Test
    public void saveWritesTheCroppedFrameAndOpensSaveScreen() throws Exception {
        final GradientEffectActivity activity = TestDevice.editor(300, 200);
        assertTrue(activity.findViewById(R.id.save).performClick());
        // The click only requests a capture. The save screen opens after the next frame is drawn.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.renderer.onDrawFrame(null);
        final Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), saved.getComponent().getClassName());
        final String location = saved.getStringExtra("location");
        assertTrue(new File(location).isFile());
        final BitmapFactory.Options options = new BitmapFactory.Options();
        final Bitmap image = BitmapFactory.decodeFile(location, options);
        assertEquals("image/jpeg", options.outMimeType);
        // The saved JPEG is 310x203, 10 px smaller each way than the 320x213 photo sprite.
        assertEquals(310, image.getWidth());
        assertEquals(203, image.getHeight());
        // One request, one capture.
        activity.renderer.onDrawFrame(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedSaveIsToldAndOpensNoScreen() throws Exception {
        final GradientEffectActivity activity = TestDevice.editor(300, 200);
        // With the app's folder blocked, the capture still happens but writing fails.
        TestDevice.blockGalleryFolder();
        assertTrue(activity.findViewById(R.id.save).performClick());
        activity.renderer.onDrawFrame(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The failure is reported by toast and the save screen is not opened.
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }
}
