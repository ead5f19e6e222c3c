/*
 * Holds an image code's url and uuid read from JSON; only url has a getter, while uuid counts in
 * equals, hashCode and toString.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCode{
    @SerializedName("url")
    private String url;

    @SerializedName("uuid")
    private String uuid;

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageCode) {
                ImageCode other = (ImageCode) o;
                if (Intrinsics.areEqual(uuid, other.uuid) && Intrinsics.areEqual(url, other.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // uuid enters first and url second; with both null the hash is 0 * 31 + 0 = 0.
        int result = (uuid != null ? uuid.hashCode() : 0) * 31;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImageCode(uuid=" + uuid + ", url=" + url + ")";
    }

}
