/*
 * Tests ImageFileUtil's saving and deleting of image files under Robolectric's simulated storage.
 * Each save variant is checked through assertSaved, which reads the static lastSavedPath, decodes
 * the file and counts media-scanner broadcasts. It then clears those broadcasts so the next save
 * is judged alone. The storage state decides the base folder: the external storage root when it is
 * writable, otherwise the app's own directory from getDir. A failed save leaves lastSavedPath null
 * and the bitmap unrecycled.
 */
package com.selmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageFileUtilTest {

    final Application context = RuntimeEnvironment.getApplication();

    /**
     * Width 12 lets the decode check prove that the file holds this image. Each call makes a fresh
     * bitmap, because a save with the last flag set recycles the one it is given.
     */
    static Bitmap image() {
        return Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
    }

    /**
     * Robolectric's shadow keeps every broadcast the context has sent; clearing the returned list
     * resets the count for the next save.
     */
    List<Intent> broadcasts() {
        return shadowOf(this.context).getBroadcastIntents();
    }

    /**
     * The file was written where lastSavedPath says, decodes at the image's size, and was scanned
     * or not.
     */
    void assertSaved(String expectedName, boolean scanned) {
        final File saved = new File(ImageFileUtil.lastSavedPath);
        // matches takes a regular expression, which is why callers escape the dot and describe the
        // timestamp with digit classes.
        assertTrue(saved.getName(), saved.getName().matches(expectedName));
        final Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(12, decoded.getWidth());
        // A scanned save sends exactly one broadcast and an unscanned one sends none.
        assertEquals(scanned ? 1 : 0, broadcasts().size());
        if (scanned) {
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts().get(0).getAction());
            // The scan intent's data must point at the saved file, compared by path.
            assertEquals(Uri.fromFile(saved).getPath(), broadcasts().get(0).getData().getPath());
        }
        broadcasts().clear();
    }

    @Test
    public void savesOnMountedStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(ImageFileUtil.isStorageWritable());
        final File root = Environment.getExternalStorageDirectory();
        // buildFilePath joins the storage root, folder, name and extension, and creates the folder
        // as a side effect, as the next check shows.
        assertEquals(new File(root, "pics/a.png").getPath(), ImageFileUtil.buildFilePath(context, "a", "png", "pics"));
        assertTrue(new File(root, "pics").isDirectory());

        final Bitmap recycled = image();
        // The leading slash in the name still yields pics/plain.png. The final true recycles the
        // bitmap once it is written.
        ImageFileUtil.saveBitmap(context, recycled, "/plain", "pics", "png", Bitmap.CompressFormat.PNG, 100, true);
        assertTrue(recycled.isRecycled());
        assertEquals(new File(root, "pics/plain.png").getPath(), ImageFileUtil.lastSavedPath);
        assertSaved("plain\\.png", true);
        // The same method sends no scan here, so whether a save is scanned depends on its
        // arguments and not only on which method is called.
        ImageFileUtil.saveBitmap(context, image(), "/t", "temp", "jpg", Bitmap.CompressFormat.JPEG, 90, false);
        assertSaved("t\\.jpg", false);
        ImageFileUtil.saveBitmapNoScan(context, image(), "/quiet", "pics", "jpg", Bitmap.CompressFormat.JPEG, 90, false);
        assertSaved("quiet\\.jpg", false);
        // The timestamp adds an underscore, eight digits, an underscore and six digits before the
        // extension.
        ImageFileUtil.saveWithTimestamp(context, image(), "shot", "pics", "jpg", Bitmap.CompressFormat.JPEG, 90, false);
        assertSaved("shot_\\d{8}_\\d{6}\\.jpg", true);
        // sequence is static and may already be raised by earlier saves, so the test reads it
        // first; the two saves then show that it rises by one per numbered file.
        final int next = ImageFileUtil.sequence;
        ImageFileUtil.saveNumbered(context, image(), "img", "pics", "jpg", Bitmap.CompressFormat.JPEG, 90, false);
        assertSaved("img" + next + "\\.jpg", true);
        ImageFileUtil.saveNumbered(context, image(), "img", "pics", "jpg", Bitmap.CompressFormat.JPEG, 90, false);
        assertSaved("img" + (next + 1) + "\\.jpg", true);
        // The extension is used as given, "log" despite JPEG compression, and no scan is sent.
        ImageFileUtil.saveToDirectory(context, image(), "dir", "pics", "log", Bitmap.CompressFormat.JPEG, 90, false);
        assertSaved("dir\\.log", false);

        // A plain file where the folder should be: the save fails, says so, and keeps the bitmap.
        new File(root, "blocked").createNewFile();
        final Bitmap kept = image();
        ImageFileUtil.saveBitmap(context, kept, "/x", "blocked", "png", Bitmap.CompressFormat.PNG, 100, true);
        // On failure lastSavedPath is set to null, so it never names an earlier file.
        assertNull(ImageFileUtil.lastSavedPath);
        assertFalse(kept.isRecycled());
    }

    @Test
    public void savesInAppFolderWithoutStorage() {
        // Read-only counts as not writable, so saving falls back to context.getDir("Gallery", 0);
        // mode 0 is MODE_PRIVATE.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(ImageFileUtil.isStorageWritable());
        ImageFileUtil.saveWithTimestamp(context, image(), "shot", "Gallery", "jpg", Bitmap.CompressFormat.JPEG, 90, false);
        assertEquals(context.getDir("Gallery", 0).getPath(), new File(ImageFileUtil.lastSavedPath).getParent());
        assertSaved("shot_\\d{8}_\\d{6}\\.jpg", true);
        // fileExists also finds the folder when storage is not writable.
        assertTrue(ImageFileUtil.fileExists(context, "Gallery"));
    }

    @Test
    public void deletesRemoveWhatTheyNameAndNoMore() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final File root = Environment.getExternalStorageDirectory();
        final File dir = new File(root, "pics");
        dir.mkdirs();
        new File(dir, "a.jpg").createNewFile();
        new File(dir, "b.jpg").createNewFile();
        assertTrue(ImageFileUtil.fileExists(context, "pics"));
        assertFalse(ImageFileUtil.fileExists(context, "none"));

        // The file name comes before the folder; the sibling b.jpg must survive.
        ImageFileUtil.deleteFileIn(context, "a.jpg", "pics");
        assertFalse(new File(dir, "a.jpg").exists());
        assertTrue(new File(dir, "b.jpg").exists());
        ImageFileUtil.deletePath(new File(dir, "b.jpg").getPath());
        assertFalse(new File(dir, "b.jpg").exists());

        // clearFolder removes the named folder and what it holds.
        final File old = new File(root, "old");
        old.mkdirs();
        new File(old, "e.jpg").createNewFile();
        ImageFileUtil.clearFolder(context, "old");
        assertFalse(old.exists());
        assertTrue(dir.exists());

        final File tree = new File(root, "tree/inner");
        tree.mkdirs();
        new File(tree, "c.jpg").createNewFile();
        new File(root, "tree/d.jpg").createNewFile();
        // The tree holds a subfolder and a file at each level, so every nested entry must go
        // before the top folder can. The sibling pics folder must survive.
        ImageFileUtil.deleteRecursively(new File(root, "tree"));
        assertFalse(new File(root, "tree").exists());
        assertTrue(dir.exists());
        final File plain = new File(dir, "f.jpg");
        plain.createNewFile();
        // A plain file is also accepted and simply removed.
        ImageFileUtil.deleteRecursively(plain);
        assertFalse(plain.exists());
    }
}
