package com.dalrolin.pic.editor;

/**
 * Thirty-four consecutive values. The names are not sorted. As static final ints they are inlined
 * into every class that reads them, so an edited value only reaches callers that are recompiled.
 * No two entries may share a value, since strings are resolved by number.
 */
public final class StringResources {

    /**
     * String resource id
     */
    public static final int app_name = 2131165184;
    /**
     * String resource id
     */
    public static final int hello_world = 2131165185;
    /**
     * String resource id
     */
    public static final int action_settings = 2131165186;
    /**
     * String resource id
     */
    public static final int common_google_play_services_install_title = 2131165187;
    /**
     * String resource id
     */
    public static final int common_google_play_services_install_text_phone = 2131165188;
    /**
     * String resource id
     */
    public static final int common_google_play_services_install_text_tablet = 2131165189;
    /**
     * String resource id
     */
    public static final int common_google_play_services_install_button = 2131165190;
    /**
     * String resource id
     */
    public static final int common_google_play_services_enable_title = 2131165191;
    /**
     * String resource id
     */
    public static final int common_google_play_services_enable_text = 2131165192;
    /**
     * String resource id
     */
    public static final int common_google_play_services_enable_button = 2131165193;
    /**
     * String resource id
     */
    public static final int common_google_play_services_update_title = 2131165194;
    /**
     * String resource id
     */
    public static final int common_google_play_services_update_text = 2131165195;
    /**
     * String resource id
     */
    public static final int common_google_play_services_network_error_title = 2131165196;
    /**
     * String resource id
     */
    public static final int common_google_play_services_network_error_text = 2131165197;
    /**
     * String resource id
     */
    public static final int common_google_play_services_invalid_account_title = 2131165198;
    /**
     * String resource id
     */
    public static final int common_google_play_services_invalid_account_text = 2131165199;
    /**
     * String resource id
     */
    public static final int common_google_play_services_unknown_issue = 2131165200;
    /**
     * String resource id
     */
    public static final int common_google_play_services_unsupported_title = 2131165201;
    /**
     * String resource id
     */
    public static final int common_google_play_services_unsupported_text = 2131165202;
    /**
     * String resource id
     */
    public static final int common_google_play_services_unsupported_date_text = 2131165203;
    /**
     * String resource id
     */
    public static final int common_google_play_services_update_button = 2131165204;
    /**
     * String resource id
     */
    public static final int common_signin_button_text = 2131165205;
    /**
     * String resource id
     */
    public static final int common_signin_button_text_long = 2131165206;
    /**
     * String resource id
     */
    public static final int auth_client_using_bad_version_title = 2131165207;
    /**
     * String resource id
     */
    public static final int auth_client_needs_enabling_title = 2131165208;
    /**
     * String resource id
     */
    public static final int auth_client_needs_installation_title = 2131165209;
    /**
     * String resource id
     */
    public static final int auth_client_needs_update_title = 2131165210;
    /**
     * String resource id
     */
    public static final int auth_client_play_services_err_notification_msg = 2131165211;
    /**
     * String resource id
     */
    public static final int auth_client_requested_by_msg = 2131165212;
    /**
     * String resource id
     */
    public static final int location_client_powered_by_google = 2131165213;
    /**
     * String resource id
     */
    public static final int title_activity_save_module = 2131165214;
    /**
     * String resource id
     */
    public static final int title_activity_gallery_imager = 2131165215;
    /**
     * String resource id
     */
    public static final int banner_id = 2131165216;
    /**
     * String resource id
     */
    public static final int inter_id = 2131165217;
}
