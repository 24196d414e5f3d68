/*
 * Holds the single animation resource ID as a compile-time int constant.
 */
package com.dalrolin.pic.editor;

public final class AnimationResources {

    /**
     * Animation resource ID (2130968576)
     */
    public static final int animation_normal = 2130968576;
}
