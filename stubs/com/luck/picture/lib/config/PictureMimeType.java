/*
 * Stand-in for PictureSelector v2's PictureMimeType: the choose modes the app asks for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
