/*
 * Holds share content that Gson parses from JSON. Each @SerializedName maps a JSON key onto a
 * private field, and no field has a setter. Equality, hashing and the string form all cover the
 * same nine fields, so two instances parsed from identical JSON compare equal and hash alike.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description:app.data.bean.ShareParams
 */
public final class ShareParams {

    /**
     * The JSON key is "kind", not "type"; changing the annotation value changes which JSON key
     * fills this field.
     */
    @SerializedName("kind")
    private int type;
    @SerializedName("link")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String description;
    @SerializedName("miniprogramType")
    private String miniprogramType;
    @SerializedName("img")
    private String imageUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("userName")
    private String userName;
    @SerializedName("path")
    private String path;

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getMiniprogramType() {
        return this.miniprogramType;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShareParams) {
                ShareParams other = (ShareParams) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // null field matches only another null field; the int type is compared directly.
                if (this.type != other.type || !Intrinsics.areEqual(this.url, other.url) || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.description, other.description) || !Intrinsics.areEqual(this.miniprogramType, other.miniprogramType) || !Intrinsics.areEqual(this.imageUrl, other.imageUrl) || !Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.userName, other.userName) || !Intrinsics.areEqual(this.path, other.path)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUserName() {
        return this.userName;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting each null as 0, so
        // type ends up weighted by 31 to the eighth and path by 1; int overflow wraps silently.
        // For example, type 0 with only path "a" set gives 97, the hash of "a".
        int typeHash = this.type * 31;
        int urlHash = (typeHash + (url != null ? url.hashCode() : 0)) * 31;
        int titleHash = (urlHash + (title != null ? title.hashCode() : 0)) * 31;
        int descriptionHash = (titleHash + (description != null ? description.hashCode() : 0)) * 31;
        int miniprogramTypeHash = (descriptionHash + (miniprogramType != null ? miniprogramType.hashCode() : 0)) * 31;
        int imageUrlHash = (miniprogramTypeHash + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        int idHash = (imageUrlHash + (id != null ? id.hashCode() : 0)) * 31;
        int userNameHash = (idHash + (userName != null ? userName.hashCode() : 0)) * 31;
        return userNameHash + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, with nulls shown as "null", which makes instances readable in logs.
        return "ShareParams(type=" + this.type + ", url=" + this.url + ", title=" + this.title + ", description=" + this.description + ", miniprogramType=" + this.miniprogramType + ", imageUrl=" + this.imageUrl + ", id=" + this.id + ", userName=" + this.userName + ", path=" + this.path + ")";
    }
}
