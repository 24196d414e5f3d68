/*
 * Checks that each FilterFactory creator destroys the filter passed in as the old one before
 * returning a new filter, and that the new filter carries the expected colour values. OldFilter is
 * the probe: it sets a flag in destroy and then runs NormalFilter's own destroy, so every case can
 * assert that the old filter was released. Preset numbers outside the known range come back as a
 * plain NormalFilter.
 */
package com.selmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalrolin.pic.editor.RgbColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    /**
     * Built but never started; it is only the context for every filter these tests create,
     * OldFilter included.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * A filter that records being destroyed.
     */
    class OldFilter extends NormalFilter {
        boolean destroyed;

        OldFilter() {
            super(activity);
        }

        @Override
        public void destroy() {
            this.destroyed = true;
            // Calling through keeps NormalFilter's cleanup running, so the probe differs from a
            // plain filter only by the flag.
            super.destroy();
        }
    }

    @Test
    public void colourPresetsGiveTheirTintAndOthersNormal() {
        OldFilter old = new OldFilter();
        final RgbFilter tint = (RgbFilter) FilterFactory.createColorFilter(activity, 3, old);
        assertTrue(old.destroyed);
        assertEquals(0.47f, tint.red, 0f);
        assertEquals(0f, tint.green, 0f);
        assertEquals(1f, tint.blue, 0f);

        old = new OldFilter();
        // Preset 10 falls outside the colour presets, so the factory returns the default;
        // comparing with getClass rejects any subclass, which instanceof would accept.
        assertEquals(NormalFilter.class, FilterFactory.createColorFilter(activity, 10, old).getClass());
        assertTrue(old.destroyed);
    }

    @Test
    public void gradientPresetsGiveTheirPairAndOthersNormal() {
        OldFilter old = new OldFilter();
        final GradientFilter pair = (GradientFilter) FilterFactory.createPresetGradientFilter(activity, 1, old);
        assertTrue(old.destroyed);
        assertEquals(1f, pair.startRed, 0f);
        assertEquals(0.98f, pair.startGreen, 0f);
        assertEquals(0.38f, pair.endBlue, 0f);

        old = new OldFilter();
        // A negative gradient preset takes the same fallback and still destroys the old filter.
        assertEquals(NormalFilter.class, FilterFactory.createPresetGradientFilter(activity, -1, old).getClass());
        assertTrue(old.destroyed);
    }

    @Test
    public void directionPicksFilterWithGivenColours() {
        final RgbColor start = new RgbColor();
        start.setRed(0.25f);
        final RgbColor end = new RgbColor();
        end.setBlue(0.75f);
        OldFilter old = new OldFilter();
        // Passing true selects the across variant, AltGradientFilter, and the cast fails if the
        // other kind comes back. The red start and blue end are read back channel by channel, so a
        // channel copied from the wrong colour would show as non-zero.
        final AltGradientFilter across = (AltGradientFilter) FilterFactory.createGradientFilter(activity, 0, old, start, end, true);
        assertTrue(old.destroyed);
        assertEquals(0.25f, across.startRed, 0f);
        assertEquals(0f, across.startBlue, 0f);
        assertEquals(0.75f, across.endBlue, 0f);
        assertEquals(0f, across.endRed, 0f);

        old = new OldFilter();
        // Passing false gives the down-the-photo GradientFilter, built from the same two colours.
        final GradientFilter down = (GradientFilter) FilterFactory.createGradientFilter(activity, 0, old, start, end, false);
        assertTrue(old.destroyed);
        assertEquals(0.25f, down.startRed, 0f);
        assertEquals(0.75f, down.endBlue, 0f);
    }
}
