/*
 * Builds the shader filter for a chosen preset and destroys the filter it replaces.
 * createColorFilter maps indices 0–9 to an RgbFilter with fixed red, green and blue values.
 * createPresetGradientFilter maps 0–9 to a GradientFilter with fixed start and end colours.
 * createGradientFilter takes its two colours from the caller's RgbColor values. In the two preset
 * methods, any other index returns a NormalFilter. oldfilter must be non-null, because destroy is
 * always called on it.
 */
package com.selmeza;

import android.app.Activity;

import com.dalrolin.pic.editor.RgbColor;

public class FilterFactory{

	public static BaseFilter createColorFilter(Activity activity, int filter, BaseFilter oldfilter){
		// The RgbFilter is built before the switch; on the default branch it is not returned.
		RgbFilter rgbFilter = new RgbFilter(activity);
		BaseFilter result = rgbFilter;
		// The old filter is destroyed only after the new one's constructor has finished, so a
		// constructor exception leaves the old filter intact.
		oldfilter.destroy();
		switch (filter){
			case 0:
				rgbFilter.setColor(1, 0, 0.16f);
				break;
			case 1:
				rgbFilter.setColor(0.012f, 0, 1);
				break;
			case 2:
				rgbFilter.setColor(1, 0.95f, 0.3f);
				break;
			case 3:
				rgbFilter.setColor(0.47f, 0, 1);
				break;
			case 4:
				rgbFilter.setColor(0.59f, 1, 0.59f);
				break;
			case 5:
				rgbFilter.setColor(1, 0.36f, 0);
				break;
			case 6:
				rgbFilter.setColor(0.13f, 0.26f, 0.07f);
				break;
			case 7:
				rgbFilter.setColor(1, 0, 0.87f);
				break;
			case 8:
				rgbFilter.setColor(0, 1, 1);
				break;
			case 9:
				rgbFilter.setColor(1, 0.59f, 0);
				break;
			// An index outside 0..9, such as -1 or 10, gives a NormalFilter, whose shader sets no
			// colour uniforms.
			default:
				result = new NormalFilter(activity);
		}
		return result;
	}

	public static BaseFilter createGradientFilter(Activity activity, int filter, BaseFilter oldfilter, RgbColor c1, RgbColor c2, boolean dir){
		BaseFilter result = null;
		// dir false selects GradientFilter and true selects AltGradientFilter; both get start
		// colour c1 and end colour c2, component by component.
		if (!dir){
			GradientFilter gradientFilter = new GradientFilter(activity);
			result = gradientFilter;
			oldfilter.destroy();
			gradientFilter.setStartColor(c1.getRed(), c1.getGreen(), c1.getBlue());
			gradientFilter.setEndColor(c2.getRed(), c2.getGreen(), c2.getBlue());
		}else{
			AltGradientFilter gradientFilter = new AltGradientFilter(activity);
			result = gradientFilter;
			oldfilter.destroy();
			gradientFilter.setStartColor(c1.getRed(), c1.getGreen(), c1.getBlue());
			gradientFilter.setEndColor(c2.getRed(), c2.getGreen(), c2.getBlue());
		}
		return result;
	}
	
	/**
	 * The filter index picks one of ten fixed start/end colour pairs, written as fractions from 0
	 * to 1.
	 */
	public static BaseFilter createPresetGradientFilter(Activity activity, int filter, BaseFilter oldfilter){
		GradientFilter gradientFilter = new GradientFilter(activity);
		BaseFilter result = gradientFilter;
		oldfilter.destroy();
		switch (filter){
			case 0:
				gradientFilter.setStartColor(0, 0.37f, 0.1f);
				gradientFilter.setEndColor(0.75f, 0, 0.1f);
				break;
			case 1:
				gradientFilter.setStartColor(1, 0.98f, 0);
				gradientFilter.setEndColor(0, 0, 0.38f);
				break;
			case 2:
				gradientFilter.setStartColor(0.99f, 0.48f, 0);
				gradientFilter.setEndColor(0, 0.37f, 0.1f);
				break;
			case 3:
				gradientFilter.setStartColor(0.85f, 0.62f, 0);
				gradientFilter.setEndColor(0.16f, 0.53f, 0.8f);
				break;
			case 4:
				gradientFilter.setStartColor(1, 0, 0.77f);
				gradientFilter.setEndColor(1, 0, 0);
				break;
			case 5:
				gradientFilter.setStartColor(0, 0.15f, 0.45f);
				gradientFilter.setEndColor(0.43f, 0.08f, 0.42f);
				break;
			case 6:
				gradientFilter.setStartColor(1, 0.87f, 0);
				gradientFilter.setEndColor(0.78f, 0.43f, 0.1f);
				break;
			case 7:
				gradientFilter.setStartColor(1, 1, 1);
				gradientFilter.setEndColor(1, 0, 0);
				break;
			case 8:
				gradientFilter.setStartColor(0, 1, 0.32f);
				gradientFilter.setEndColor(1, 0.53f, 0.09f);
				break;
			case 9:
				gradientFilter.setStartColor(0, 0.98f, 1);
				gradientFilter.setEndColor(1, 0.44f, 0.008f);
				break;
			// Out-of-range indices fall back to the NormalFilter, as in createColorFilter.
			default:
				result = new NormalFilter(activity);
		}
		return result;
	}
}
