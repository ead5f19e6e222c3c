/*
 * Carries the data for a share action: web page URL, user name and path, title, description, image
 * data, mini-program type and a share-ticket flag. Fields are public with no @SerializedName, so
 * they can be assigned directly, and the getters read them back. All eight fields take part in
 * equals and hashCode.
 */
package app.data.bean;

import kotlin.jvm.internal.Intrinsics;

public final class ShareInfo {
    public String description;
    public String hdImageData;
    public String miniprogramType;
    public String path;
    public String title;
    public String userName;
    public String webpageUrl;
    /**
     * No getter is declared for this flag; read the public field directly.
     */
    public boolean withShareTicket;

    public final String getDescription() {
        return description;
    }

    public final String getHdImageData() {
        return hdImageData;
    }

    public final String getMiniprogramType() {
        return miniprogramType;
    }

    public final String getPath() {
        return path;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getWebpageUrl() {
        return webpageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShareInfo) {
                ShareInfo other = (ShareInfo) o;
                // withShareTicket compares with == as a primitive; the strings use
                // Intrinsics.areEqual, so two nulls match.
                if (Intrinsics.areEqual(webpageUrl, other.webpageUrl) && Intrinsics.areEqual(userName, other.userName)
                        && withShareTicket == other.withShareTicket && Intrinsics.areEqual(path, other.path)
                        && Intrinsics.areEqual(title, other.title)
                        && Intrinsics.areEqual(description, other.description)
                        && Intrinsics.areEqual(hdImageData, other.hdImageData)
                        && Intrinsics.areEqual(miniprogramType, other.miniprogramType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = webpageUrl != null ? webpageUrl.hashCode() : 0;
        result = result * 31 + (userName != null ? userName.hashCode() : 0);
        // The flag adds 1 or 0 rather than the 1231 or 1237 of Boolean.hashCode; either choice
        // keeps equal objects hashing alike because equals reads the same field.
        result = result * 31 + (withShareTicket ? 1 : 0);
        result = result * 31 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (description != null ? description.hashCode() : 0);
        result = result * 31 + (hdImageData != null ? hdImageData.hashCode() : 0);
        result = result * 31 + (miniprogramType != null ? miniprogramType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists fields in equals order; hdImageData is printed whole, so the output grows with its
        // length.
        return "ShareInfo(webpageUrl=" + webpageUrl + ", userName=" + userName + ", withShareTicket="
                + withShareTicket + ", path=" + path + ", title=" + title + ", description=" + description
                + ", hdImageData=" + hdImageData + ", miniprogramType=" + miniprogramType + ")";
    }
}
