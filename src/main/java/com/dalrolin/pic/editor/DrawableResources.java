package com.dalrolin.pic.editor;

/**
 * Sixty-nine entries, numbered consecutively in alphabetical name order from the first value.
 * Adding or renaming one in that order shifts every later value. As static final ints the values
 * are inlined into each class that reads them, so code compiled against older values keeps using
 * them until it is rebuilt. Lookups are by value, so two entries must never share one.
 */
public final class DrawableResources {

    /**
     * Drawable resource ID (2130837504)
     */
    public static final int aarti = 2130837504;
    /**
     * Drawable resource ID (2130837505)
     */
    public static final int animation_cam = 2130837505;
    /**
     * Drawable resource ID (2130837506)
     */
    public static final int baby_frame = 2130837506;
    /**
     * Drawable resource ID (2130837507)
     */
    public static final int beer = 2130837507;
    /**
     * Drawable resource ID (2130837508)
     */
    public static final int bg = 2130837508;
    /**
     * Drawable resource ID (2130837509)
     */
    public static final int camera = 2130837509;
    /**
     * Drawable resource ID (2130837510)
     */
    public static final int christmas_frame = 2130837510;
    /**
     * Drawable resource ID (2130837511)
     */
    public static final int christmas_sticker = 2130837511;
    /**
     * Drawable resource ID (2130837512)
     */
    public static final int common_signin_btn_icon_dark = 2130837512;
    /**
     * Drawable resource ID (2130837513)
     */
    public static final int common_signin_btn_icon_disabled_dark = 2130837513;
    /**
     * Drawable resource ID (2130837514)
     */
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837514;
    /**
     * Drawable resource ID (2130837515)
     */
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837515;
    /**
     * Drawable resource ID (2130837516)
     */
    public static final int common_signin_btn_icon_disabled_light = 2130837516;
    /**
     * Drawable resource ID (2130837517)
     */
    public static final int common_signin_btn_icon_focus_dark = 2130837517;
    /**
     * Drawable resource ID (2130837518)
     */
    public static final int common_signin_btn_icon_focus_light = 2130837518;
    /**
     * Drawable resource ID (2130837519)
     */
    public static final int common_signin_btn_icon_light = 2130837519;
    /**
     * Drawable resource ID (2130837520)
     */
    public static final int common_signin_btn_icon_normal_dark = 2130837520;
    /**
     * Drawable resource ID (2130837521)
     */
    public static final int common_signin_btn_icon_normal_light = 2130837521;
    /**
     * Drawable resource ID (2130837522)
     */
    public static final int common_signin_btn_icon_pressed_dark = 2130837522;
    /**
     * Drawable resource ID (2130837523)
     */
    public static final int common_signin_btn_icon_pressed_light = 2130837523;
    /**
     * Drawable resource ID (2130837524)
     */
    public static final int common_signin_btn_text_dark = 2130837524;
    /**
     * Drawable resource ID (2130837525)
     */
    public static final int common_signin_btn_text_disabled_dark = 2130837525;
    /**
     * Drawable resource ID (2130837526)
     */
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837526;
    /**
     * Drawable resource ID (2130837527)
     */
    public static final int common_signin_btn_text_disabled_focus_light = 2130837527;
    /**
     * Drawable resource ID (2130837528)
     */
    public static final int common_signin_btn_text_disabled_light = 2130837528;
    /**
     * Drawable resource ID (2130837529)
     */
    public static final int common_signin_btn_text_focus_dark = 2130837529;
    /**
     * Drawable resource ID (2130837530)
     */
    public static final int common_signin_btn_text_focus_light = 2130837530;
    /**
     * Drawable resource ID (2130837531)
     */
    public static final int common_signin_btn_text_light = 2130837531;
    /**
     * Drawable resource ID (2130837532)
     */
    public static final int common_signin_btn_text_normal_dark = 2130837532;
    /**
     * Drawable resource ID (2130837533)
     */
    public static final int common_signin_btn_text_normal_light = 2130837533;
    /**
     * Drawable resource ID (2130837534)
     */
    public static final int common_signin_btn_text_pressed_dark = 2130837534;
    /**
     * Drawable resource ID (2130837535)
     */
    public static final int common_signin_btn_text_pressed_light = 2130837535;
    /**
     * Drawable resource ID (2130837536)
     */
    public static final int cricket_score = 2130837536;
    /**
     * Drawable resource ID (2130837537)
     */
    public static final int done = 2130837537;
    /**
     * Drawable resource ID (2130837538)
     */
    public static final int flip_me = 2130837538;
    /**
     * Drawable resource ID (2130837539)
     */
    public static final int foggy = 2130837539;
    /**
     * Drawable resource ID (2130837540)
     */
    public static final int gallery = 2130837540;
    /**
     * Drawable resource ID (2130837541)
     */
    public static final int gradient = 2130837541;
    /**
     * Drawable resource ID (2130837542)
     */
    public static final int heart_fall = 2130837542;
    /**
     * Drawable resource ID (2130837543)
     */
    public static final int heart_logo = 2130837543;
    /**
     * Drawable resource ID (2130837544)
     */
    public static final int heart_photo_live = 2130837544;
    /**
     * Drawable resource ID (2130837545)
     */
    public static final int horizontal = 2130837545;
    /**
     * Drawable resource ID (2130837546)
     */
    public static final int ic_launcher = 2130837546;
    /**
     * Drawable resource ID (2130837547)
     */
    public static final int ic_plusone_medium_off_client = 2130837547;
    /**
     * Drawable resource ID (2130837548)
     */
    public static final int ic_plusone_small_off_client = 2130837548;
    /**
     * Drawable resource ID (2130837549)
     */
    public static final int ic_plusone_standard_off_client = 2130837549;
    /**
     * Drawable resource ID (2130837550)
     */
    public static final int ic_plusone_tall_off_client = 2130837550;
    /**
     * Drawable resource ID (2130837551)
     */
    public static final int impossible = 2130837551;
    /**
     * Drawable resource ID (2130837552)
     */
    public static final int love_shapes_frame = 2130837552;
    /**
     * Drawable resource ID (2130837553)
     */
    public static final int mobo_wall = 2130837553;
    /**
     * Drawable resource ID (2130837554)
     */
    public static final int more = 2130837554;
    /**
     * Drawable resource ID (2130837555)
     */
    public static final int new1 = 2130837555;
    /**
     * Drawable resource ID (2130837556)
     */
    public static final int photo_designer = 2130837556;
    /**
     * Drawable resource ID (2130837557)
     */
    public static final int princy = 2130837557;
    /**
     * Drawable resource ID (2130837558)
     */
    public static final int puzzy2048 = 2130837558;
    /**
     * Drawable resource ID (2130837559)
     */
    public static final int rate = 2130837559;
    /**
     * Drawable resource ID (2130837560)
     */
    public static final int retro_gif = 2130837560;
    /**
     * Drawable resource ID (2130837561)
     */
    public static final int save1 = 2130837561;
    /**
     * Drawable resource ID (2130837562)
     */
    public static final int share = 2130837562;
    /**
     * Drawable resource ID (2130837563)
     */
    public static final int share1 = 2130837563;
    /**
     * Drawable resource ID (2130837564)
     */
    public static final int snow_fall = 2130837564;
    /**
     * Drawable resource ID (2130837565)
     */
    public static final int topstrip = 2130837565;
    /**
     * Drawable resource ID (2130837566)
     */
    public static final int torch = 2130837566;
    /**
     * Drawable resource ID (2130837567)
     */
    public static final int txt = 2130837567;
    /**
     * Drawable resource ID (2130837568)
     */
    public static final int txt_logo = 2130837568;
    /**
     * Drawable resource ID (2130837569)
     */
    public static final int valentine_love = 2130837569;
    /**
     * Drawable resource ID (2130837570)
     */
    public static final int valentine_wall = 2130837570;
    /**
     * Drawable resource ID (2130837571)
     */
    public static final int vertical = 2130837571;
    /**
     * Drawable resource ID (2130837572)
     */
    public static final int white_heart = 2130837572;
}
