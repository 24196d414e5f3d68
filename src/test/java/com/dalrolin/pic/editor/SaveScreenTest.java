/*
 * Robolectric test of the save screen. It writes a 64x48 JPEG, launches SaveImageActivity on it
 * and checks the shown bitmap. It then presses save twice: once into a working gallery folder and
 * once after TestDevice blocks it. The checks cover the copy's name, folder, format, media scan
 * broadcast and toast text.
 */
package com.dalrolin.pic.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.selmeza.ImageFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {

    @Test
    public void showsImageAndKeepsTimestampedCopyInGallery() throws Exception {
        // BitmapFactory decodes by content, not by extension, so the JPEG written under this name
        // still loads.
        final String location = TestDevice.writePhoto(new File(RuntimeEnvironment.getApplication().getCacheDir(), "imagee.log"), 64, 48);
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveImageActivity.class).putExtra("location", location);
        final SaveImageActivity activity = Robolectric.buildActivity(SaveImageActivity.class, intent).setup().get();
        final Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_view)).getDrawable()).getBitmap();
        // The shown bitmap keeps the file's own size, with no scaling.
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());

        assertTrue(activity.findViewById(R.id.save).performClick());
        final File copy = new File(ImageFileUtil.lastSavedPath);
        // The name is image_, eight digits, an underscore, six digits, then .jpg.
        assertTrue(copy.getName().matches("image_\\d{8}_\\d{6}\\.jpg"));
        assertEquals("app_Gradient Pic Editor", copy.getParentFile().getName());
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Passing options fills outMimeType, which proves the copy really is JPEG.
        final Bitmap kept = BitmapFactory.decodeFile(copy.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(64, kept.getWidth());
        assertEquals(48, kept.getHeight());
        final List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The first broadcast is the media scanner request for the copy, which makes the gallery
        // list it.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(copy).getPath(), broadcasts.get(0).getData().getPath());
        // On success the toast names the full path of the copy.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(copy.getPath()));

        // The same activity saves again after the folder is blocked, so the failure path is tested
        // without a new screen.
        TestDevice.blockGalleryFolder();
        assertTrue(activity.findViewById(R.id.save).performClick());
        // On failure only the save_failed text is shown.
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }
}
