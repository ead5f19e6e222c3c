/*
 * Stand-in for PictureSelector v2's LocalMedia: one picked file and its paths.
 */
package com.luck.picture.lib.entity;

public final class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /**
     * Always null here; the library gives the compressed file's path once compression has run.
     */
    public String getCompressPath() {
        return null;
    }

    public String getRealPath() {
        return path;
    }

    public String getPath() {
        return path;
    }
}
