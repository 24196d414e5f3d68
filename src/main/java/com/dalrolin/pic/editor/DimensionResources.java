/*
 * Exposes the horizontal and vertical activity margin dimension IDs as int constants for resource
 * lookups.
 */
package com.dalrolin.pic.editor;

public final class DimensionResources {

    /**
     * Dimension resource 'activity_horizontal_margin'
     */
    public static final int activity_horizontal_margin = 2131099648;
    /**
     * Dimension resource 'activity_vertical_margin'
     */
    public static final int activity_vertical_margin = 2131099649;
}
