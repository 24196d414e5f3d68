package com.dalrolin.pic.editor;

/**
 * Declared out of numeric order: act_gallery holds the lowest value and notification the highest.
 * Code looks layouts up by value, so ordering here has no effect.
 */
public final class LayoutResources {

    /**
     * Layout Resource activity_save (2130903043)
     */
    public static final int activity_save = 2130903043;
    /**
     * Layout Resource notification (2130903045)
     */
    public static final int notification = 2130903045;
    /**
     * Layout Resource adapter_app_list (2130903044)
     */
    public static final int adapter_app_list = 2130903044;
    /**
     * Layout Resource activity_app_list (2130903041)
     */
    public static final int activity_app_list = 2130903041;
    /**
     * Layout Resource act_gallery (2130903040)
     */
    public static final int act_gallery = 2130903040;
    /**
     * Layout Resource activity_main (2130903042)
     */
    public static final int activity_main = 2130903042;
}
