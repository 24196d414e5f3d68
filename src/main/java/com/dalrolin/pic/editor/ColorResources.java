package com.dalrolin.pic.editor;

/**
 * Fourteen consecutive values, not in name order. As static final ints they are inlined into every
 * class that reads them, so an edited value only reaches callers that are recompiled.
 */
public final class ColorResources {

    /**
     * Color resource ID (2131034112)
     */
    public static final int adapter_list_text = 2131034112;
    /**
     * Color resource ID (2131034113)
     */
    public static final int dark_green = 2131034113;
    /**
     * Color resource ID (2131034114)
     */
    public static final int common_signin_btn_dark_text_default = 2131034114;
    /**
     * Color resource ID (2131034115)
     */
    public static final int common_signin_btn_dark_text_pressed = 2131034115;
    /**
     * Color resource ID (2131034116)
     */
    public static final int common_signin_btn_dark_text_disabled = 2131034116;
    /**
     * Color resource ID (2131034117)
     */
    public static final int common_signin_btn_dark_text_focused = 2131034117;
    /**
     * Color resource ID (2131034118)
     */
    public static final int common_signin_btn_light_text_default = 2131034118;
    /**
     * Color resource ID (2131034119)
     */
    public static final int common_signin_btn_light_text_pressed = 2131034119;
    /**
     * Color resource ID (2131034120)
     */
    public static final int common_signin_btn_light_text_disabled = 2131034120;
    /**
     * Color resource ID (2131034121)
     */
    public static final int common_signin_btn_light_text_focused = 2131034121;
    /**
     * Color resource ID (2131034122)
     */
    public static final int common_signin_btn_default_background = 2131034122;
    /**
     * Color resource ID (2131034123)
     */
    public static final int common_action_bar_splitter = 2131034123;
    /**
     * Color resource ID (2131034124)
     */
    public static final int common_signin_btn_text_dark = 2131034124;
    /**
     * Color resource ID (2131034125)
     */
    public static final int common_signin_btn_text_light = 2131034125;
}
