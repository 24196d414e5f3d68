/*
 * Launcher screen. The camera button's listener starts the camera app for a result with request
 * code 11 and records in capturedPath where the photo should go. A successful result opens
 * GradientEffectActivity on that path.
 */
package com.dalrolin.pic.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher screen. Its camera button asks the camera app for a photo, and the editor opens on it.
 */
public class GradientMainActivity extends Activity {

    /**
     * Where the camera app is asked to write the photo; CameraClickListener sets it.
     */
    String capturedPath;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The listener receives this activity so it can set capturedPath and start the camera for
        // a result here.
        findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is CameraClickListener's. A cancelled camera leaves this screen as it is.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            final Intent intent = new Intent(this, GradientEffectActivity.class);
            // The editor gets the path this activity recorded, not anything from data.
            // MainScreenTest returns a null data Intent and still expects the path.
            intent.putExtra("location", this.capturedPath);
            startActivity(intent);
        }
    }
}
