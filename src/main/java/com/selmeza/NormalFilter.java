/*
 * Pass-through filter built from ColorCam.getNormal() with enabled set to false. Its update,
 * release and value hooks are empty, so it sets no uniforms. FilterFactory returns it for
 * out-of-range preset indices.
 */
package com.selmeza;

import android.content.Context;

import com.color.ColorCam;

public class NormalFilter extends BaseFilter{

    int mode;

    public NormalFilter(Context context){
        super(false, context, ColorCam.getNormal());
        // enabled is false by now, so the onUpdate call below never runs from this constructor.
        this.setEnabled(false);
        if(this.enabled)
            onUpdate();
    }

    float minStrength = 0.1f;
    float maxStrength = 1.0f;
    float defaultStrength = 1.0f;
    String intensityName = "intensity";

    @Override
    public void onUpdate() {

    }

    @Override
    public void onRelease() {

    }


    @Override
    public void setValue(int value){

    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
