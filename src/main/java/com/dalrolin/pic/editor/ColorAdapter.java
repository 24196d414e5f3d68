/*
 * Adapts a list of colour names to a Gallery. Each item is a square View whose size comes from a
 * dimension resource and whose background is the parsed colour.
 */
package com.dalrolin.pic.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import java.util.List;

/**
 * Shows each colour name of a list as a plain swatch of that colour.
 */
class ColorAdapter extends BaseAdapter {

    /**
     * Picks rebuild the gradient only once the list is set up.
     */
    public boolean enabled;
    final Context context;
    final List<String> colorNames;
    /**
     * One pixel size, read once in the constructor, is used for both the width and the height of
     * every swatch.
     */
    final int size;

    ColorAdapter(final Context context, final List<String> colorNames) {
        this.context = context;
        this.colorNames = colorNames;
        this.size = context.getResources().getDimensionPixelSize(R.dimen.swatch_size);
    }

    @Override
    public int getCount() {
        return this.colorNames.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.colorNames.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is just the position, so it stays meaningful only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A recycled view may still carry another position's colour, so the layout params and
        // background are set again every time.
        final View swatch = convertView != null ? convertView : new View(this.context);
        swatch.setLayoutParams(new Gallery.LayoutParams(this.size, this.size));
        // Color.parseColor throws IllegalArgumentException for a name it cannot read, so every
        // entry must be a #RRGGBB, #AARRGGBB or known colour name.
        swatch.setBackgroundColor(Color.parseColor(this.colorNames.get(position)));
        return swatch;
    }
}
