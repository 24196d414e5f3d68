/*
 * Builds the editor screen on the UI thread in setupScene and leaves GL work to the renderer.
 * initScene runs on the GL thread. Picks and the direction button queue RenderTasks, which the
 * renderer runs on its next onDrawFrame. startColor, endColor and horizontal are written by UI
 * listeners and read when the gradient filter is rebuilt. Saving goes through captureBitmap, which
 * hands the next drawn frame to a callback.
 */
package com.dalrolin.pic.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Gallery;

import com.selmeza.BaseFilter;
import com.selmeza.BitmapCallback;
import com.selmeza.GlTouchActivity;
import com.selmeza.GpuUtils;
import com.selmeza.TextureSprite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The editor: lays a two-colour gradient over the photo at "location". Picks in the two colour
 * lists and the direction button rebuild the gradient filter on the GL thread.
 */
public class GradientEffectActivity extends GlTouchActivity {

    Bitmap sourceBitmap;
    float screenWidth;
    float screenHeight;
    BaseFilter gradientFilter;
    BaseFilter plainFilter;
    TextureSprite backgroundSprite;
    TextureSprite photoBackdrop;
    TextureSprite photoSprite;
    final RgbColor startColor = new RgbColor();
    final RgbColor endColor = new RgbColor();
    boolean horizontal;
    ColorAdapter colorAdapter;
    ColorAdapter reversedColorAdapter;
    List<String> reversedColorNames;

    @Override
    public void setupScene() {
        setContentView(R.layout.act_gallery);
        initGlView(R.id.glsurfaceView);
        // The screen size is copied once from GpuUtils here. Later changes there are not seen by
        // this activity.
        this.screenWidth = GpuUtils.screenWidth;
        this.screenHeight = GpuUtils.screenHeight;
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // a bad location leaves sourceBitmap null.
        this.sourceBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("location"));

        // The start colour list shows the names backwards; the end colour list in their order.
        final List<String> colorNames = Arrays.asList(getResources().getStringArray(R.array.color_names));
        // Arrays.asList is backed by the resource array, and reversing it in place would also
        // reverse colorNames. A copy keeps the end list in its original order.
        this.reversedColorNames = new ArrayList<String>(colorNames);
        Collections.reverse(this.reversedColorNames);
        final Gallery startList = (Gallery) findViewById(R.id.gallery1);
        this.reversedColorAdapter = new ColorAdapter(this, this.reversedColorNames);
        startList.setAdapter(this.reversedColorAdapter);
        startList.setOnItemClickListener(new ColorItemClickListener(this));
        this.reversedColorAdapter.enabled = true;
        final Gallery endList = (Gallery) findViewById(R.id.gallery2);
        this.colorAdapter = new ColorAdapter(this, colorNames);
        endList.setAdapter(this.colorAdapter);
        final ColorPickListener colorPickListener = new ColorPickListener(this);
        endList.setOnItemClickListener(colorPickListener);
        this.colorAdapter.enabled = true;

        // The direction button reuses the end list's listener, which gives it access to the same
        // activity and the same rebuild.
        findViewById(R.id.hori).setOnClickListener(new DirectionClickListener(colorPickListener));
        findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Runs on the GL thread when the surface is created, once the frame listener list exists.
     */
    @Override
    public void initScene() {
        // initScene already runs on the GL thread, so the setup task is run directly rather than
        // queued.
        new LayoutSetupTask(this).run();
    }

    /**
     * Runs every frame after the frame listeners; the sprites draw themselves as those.
     */
    @Override
    public void drawScene() {
    }

    /**
     * The GL objects go with the GL context, and photoSprite has recycled the photo already.
     */
    @Override
    public void releaseResources() {
    }

    /**
     * The callback gets the next frame that the renderer draws.
     */
    public void captureBitmap(final BitmapCallback callback) {
        // The callback is set before the flag is raised. In EditorTest a second frame starts
        // nothing, so one request yields one capture.
        this.renderer.setBitmapCallback(callback);
        this.renderer.captureRequested = true;
    }

    /**
     * The centre width x height of the bitmap, where the photo's sprite is drawn.
     */
    static Bitmap cropCenter(final Bitmap bitmap, final int width, final int height) {
        // The crop is centred by halving the surplus with integer division. A 320x470 bitmap cut
        // to 310x203 starts at x 5, y 133.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }
}
