/*
 * Holds a single union id that Gson parses from the "unionid" JSON key, and bases equality,
 * hashing and the string form on that one field.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description:app.data.bean.WXUserInfo
 */
public final class WXUserInfo {

    @SerializedName("unionid")
    private String unionId;

    public final String getUnionId() {
        return this.unionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WXUserInfo) {
                WXUserInfo other = (WXUserInfo) obj;
                if (!Intrinsics.areEqual(this.unionId, other.unionId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, so all instances without an id share one hash and also compare
        // equal.
        return unionId != null ? unionId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "WXUserInfo(unionId=" + this.unionId + ")";
    }

}
