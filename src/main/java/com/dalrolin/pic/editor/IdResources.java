package com.dalrolin.pic.editor;

/**
 * Thirty-three consecutive values, each listed beside its name in the comments. The names are not
 * sorted. Since these are static final ints, every reader embeds the number at compile time, and a
 * changed value only takes effect once those readers are recompiled. Each value must stay unique,
 * because views are matched by number alone.
 */
public final class IdResources {

    /**
     * ID resource 'none' (2131230720)
     */
    public static final int none = 2131230720;
    /**
     * ID resource 'normal' (2131230721)
     */
    public static final int normal = 2131230721;
    /**
     * ID resource 'satellite' (2131230722)
     */
    public static final int satellite = 2131230722;
    /**
     * ID resource 'terrain' (2131230723)
     */
    public static final int terrain = 2131230723;
    /**
     * ID resource 'hybrid' (2131230724)
     */
    public static final int hybrid = 2131230724;
    /**
     * ID resource 'container' (2131230725)
     */
    public static final int container = 2131230725;
    /**
     * ID resource 'glsurfaceView' (2131230726)
     */
    public static final int glsurfaceView = 2131230726;
    /**
     * ID resource 'layout' (2131230727)
     */
    public static final int layout = 2131230727;
    /**
     * ID resource 'button1' (2131230728)
     */
    public static final int button1 = 2131230728;
    /**
     * ID resource 'hori' (2131230729)
     */
    public static final int hori = 2131230729;
    /**
     * ID resource 'adView' (2131230730)
     */
    public static final int adView = 2131230730;
    /**
     * ID resource 'gallery1' (2131230731)
     */
    public static final int gallery1 = 2131230731;
    /**
     * ID resource 'gallery2' (2131230732)
     */
    public static final int gallery2 = 2131230732;
    /**
     * ID resource 'install_layout' (2131230733)
     */
    public static final int install_layout = 2131230733;
    /**
     * ID resource 'app_list' (2131230734)
     */
    public static final int app_list = 2131230734;
    /**
     * ID resource 'img' (2131230735)
     */
    public static final int img = 2131230735;
    /**
     * ID resource 'icon_Text' (2131230736)
     */
    public static final int icon_Text = 2131230736;
    /**
     * ID resource 'buttonContainer' (2131230737)
     */
    public static final int buttonContainer = 2131230737;
    /**
     * ID resource 'gallaryy' (2131230738)
     */
    public static final int gallaryy = 2131230738;
    /**
     * ID resource 'camera' (2131230739)
     */
    public static final int camera = 2131230739;
    /**
     * ID resource 'share' (2131230740)
     */
    public static final int share = 2131230740;
    /**
     * ID resource 'rate' (2131230741)
     */
    public static final int rate = 2131230741;
    /**
     * ID resource 'more' (2131230742)
     */
    public static final int more = 2131230742;
    /**
     * ID resource 'top' (2131230743)
     */
    public static final int top = 2131230743;
    /**
     * ID resource 'imageButton2' (2131230744)
     */
    public static final int imageButton2 = 2131230744;
    /**
     * ID resource 'image_view' (2131230745)
     */
    public static final int image_view = 2131230745;
    /**
     * ID resource 'lay' (2131230746)
     */
    public static final int lay = 2131230746;
    /**
     * ID resource 'new1btn' (2131230747)
     */
    public static final int new1btn = 2131230747;
    /**
     * ID resource 'save' (2131230748)
     */
    public static final int save = 2131230748;
    /**
     * ID resource 'rootLayout' (2131230749)
     */
    public static final int rootLayout = 2131230749;
    /**
     * ID resource 'image' (2131230750)
     */
    public static final int image = 2131230750;
    /**
     * ID resource 'title' (2131230751)
     */
    public static final int title = 2131230751;
    /**
     * ID resource 'message' (2131230752)
     */
    public static final int message = 2131230752;
}
