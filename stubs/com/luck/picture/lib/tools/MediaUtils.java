/*
 * Stand-in for PictureSelector v2's MediaUtils (com.luck.picture.lib.tools.MediaUtils): only the
 * long-image test the app calls.
 */
package com.luck.picture.lib.tools;

public final class MediaUtils {
    private MediaUtils() {
    }

    /** An image counts as long when it is more than three times as high as it is wide. */
    public static boolean isLongImg(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        return height > width * 3;
    }
}
