/*
 * Save screen. It reads location from the launching Intent, shows that file decoded, and wires the
 * save button to SaveCopyClickListener.
 */
package com.dalrolin.pic.editor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the image that the editor saved at "location"; its save button keeps a copy in the
 * gallery.
 */
public class SaveImageActivity extends Activity {

    String location;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // The path is kept in a field because SaveCopyClickListener decodes the file again when
        // the button is pressed.
        this.location = getIntent().getStringExtra("location");
        ((ImageView) findViewById(R.id.image_view)).setImageBitmap(BitmapFactory.decodeFile(this.location));
        findViewById(R.id.save).setOnClickListener(new SaveCopyClickListener(this));
    }
}
