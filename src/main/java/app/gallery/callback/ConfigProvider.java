/*
 * Supplies a GalleryConfig on demand through its single method.
 */
package app.gallery.callback;

import app.gallery.picker.lib.engine.GalleryConfig;

public interface ConfigProvider
{
    GalleryConfig getConfig();
}
