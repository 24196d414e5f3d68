/*
 * Holds the single google_play_services_version integer resource ID as a constant.
 */
package com.dalrolin.pic.editor;

public final class IntegerResources {

    /**
     * Integer resource 'google_play_services_version'
     */
    public static final int google_play_services_version = 2131296256;
}
