/*
 * Test helpers that play the host's part. They report an OpenGL ES 2.0 device, register a minimal
 * media provider for camera requests, and write single-colour JPEGs as photos. They also open the
 * editor with its renderer's surface created and sized on the test thread, so tests can drive
 * frames by hand. blockGalleryFolder makes later saves fail.
 */
package com.dalrolin.pic.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's part in the tests: a device with OpenGL ES 2.0, a photo as the camera app writes
 * one, and the GL thread played on the test thread.
 */
public final class TestDevice {

    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private TestDevice() {
    }

    /**
     * Mounted storage with a plain file where the app's folder should be, so saving there fails.
     */
    public static void blockGalleryFolder() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // createNewFile returns false instead of throwing when the file exists, so blocking twice
        // is harmless.
        new File(Environment.getExternalStorageDirectory(), "Gradient Pic Editor").createNewFile();
    }

    public static void reportGlEs2() {
        final ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the high 16 bits and the minor in the low 16,
        // so 0x20000 is 2.0.
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    /**
     * The device's media provider, as far as the platform asks it when an app below API 30 hands
     * the camera app a file:// Uri: asked to scan the file, it answers with the file's own Uri,
     * so the camera app writes to the file directly.
     */
    public static class MediaProvider extends ContentProvider {

        public static void install() {
            // Registering under MediaStore.AUTHORITY makes platform calls to the media store reach
            // this class.
            Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        }

        @Override
        public Bundle call(final String method, final String arg, final Bundle extras) {
            final Bundle answer = new Bundle();
            answer.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return answer;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] args, final String order) {
            // Queries and the other data operations are not answered: they return null or 0.
            return null;
        }

        @Override
        public String getType(final Uri uri) {
            return null;
        }

        @Override
        public Uri insert(final Uri uri, final ContentValues values) {
            return null;
        }

        @Override
        public int delete(final Uri uri, final String selection, final String[] args) {
            return 0;
        }

        @Override
        public int update(final Uri uri, final ContentValues values, final String selection, final String[] args) {
            return 0;
        }
    }

    public static String writePhoto(final File file, final int width, final int height) throws IOException {
        final Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One flat colour, RGB 200,120,40, fills the photo. Content does not matter, only its size
        // and that it decodes.
        photo.eraseColor(Color.rgb(200, 120, 40));
        // The parent folder, such as the camera's temp folder, may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90, as a camera app would write. The file is closed before its path
            // is returned.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * The editor opened on a photo of the given size, its surface created at the screen's size.
     */
    public static GradientEffectActivity editor(final int photoWidth, final int photoHeight) throws IOException {
        reportGlEs2();
        final File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), GradientEffectActivity.class);
        intent.putExtra("location", writePhoto(photo, photoWidth, photoHeight));
        final GradientEffectActivity activity = Robolectric.buildActivity(GradientEffectActivity.class, intent).setup().get();
        // No real GL thread runs under Robolectric, so the surface callbacks are called here.
        // Creation comes first, then the change to the screen's size, which lays out the photo
        // sprites the tests measure.
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, (int) activity.screenWidth, (int) activity.screenHeight);
        return activity;
    }
}
