/*
 * Holds a banner record that Gson fills from JSON, mapping each field to its key through
 * @SerializedName, along with a showTime number. The outer BannerInfo wraps one nested BannerBean.
 * Its equals, hashCode and toString call into the bean's own versions, so two infos match only
 * when showTime and every bean field match. Fields have no setters here and get their values only
 * when Gson fills them from JSON.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class BannerInfo {
    /**
     * May stay null when the JSON has no banner key; equals, hashCode and toString all handle a
     * null here.
     */
    @SerializedName("banner")
    private BannerBean banner;

    /**
     * Compared with == in equals and hashed through Long.hashCode, which folds the upper 32 bits
     * into the lower ones.
     */
    @SerializedName("showTime")
    private long showTime;

    /**
     * Implements Serializable, unlike the outer class, so a bean can go through Java serialization
     * on its own; every field is a String or Boolean, and both are serializable.
     */
    public static final class BannerBean implements Serializable {
        @SerializedName("activityId")
        private String activityId;
        @SerializedName("activityXsId")
        private String activityXsId;
        @SerializedName("bannerState")
        private String bannerState;
        @SerializedName("bannerTitle")
        private String bannerTitle;
        @SerializedName("bannerType")
        private String bannerType;
        @SerializedName("bannerUrl")
        private String bannerUrl;
        @SerializedName("goodsCommonid")
        private String goodsCommonid;
        @SerializedName("goodsId")
        private String goodsId;
        @SerializedName("classId")
        private String classId;
        @SerializedName("className")
        private String className;
        @SerializedName("id")
        private String id;
        /**
         * Boxed Boolean rather than boolean, so a missing key leaves null instead of false, and
         * equals treats null and false as different values.
         */
        @SerializedName("isApply")
        private Boolean isApply;
        @SerializedName("isDelete")
        private Boolean isDelete;
        @SerializedName("otherUrl")
        private String otherUrl;
        @SerializedName("storeId")
        private String storeId;
        @SerializedName("urlType")
        private String urlType;

        /**
         * Only eight of the sixteen fields have getters; the rest are read only by equals,
         * hashCode and toString.
         */
        public final String getActivityId() {
            return activityId;
        }

        public final String getBannerUrl() {
            return bannerUrl;
        }

        public final String getClassId() {
            return classId;
        }

        public final String getClassName() {
            return className;
        }

        public final String getGoodsId() {
            return goodsId;
        }

        public final String getOtherUrl() {
            return otherUrl;
        }

        public final String getStoreId() {
            return storeId;
        }

        public final String getUrlType() {
            return urlType;
        }

        @Override
        public boolean equals(Object o) {
            // Returns true at once on identity; otherwise the other object must be a BannerBean
            // and all sixteen fields must match under Intrinsics.areEqual, which counts two nulls
            // as equal and otherwise calls equals.
            if (this != o) {
                if (o instanceof BannerBean) {
                    BannerBean other = (BannerBean) o;
                    if (Intrinsics.areEqual(activityId, other.activityId)
                            && Intrinsics.areEqual(activityXsId, other.activityXsId)
                            && Intrinsics.areEqual(bannerState, other.bannerState)
                            && Intrinsics.areEqual(bannerTitle, other.bannerTitle)
                            && Intrinsics.areEqual(bannerType, other.bannerType)
                            && Intrinsics.areEqual(bannerUrl, other.bannerUrl)
                            && Intrinsics.areEqual(goodsCommonid, other.goodsCommonid)
                            && Intrinsics.areEqual(goodsId, other.goodsId)
                            && Intrinsics.areEqual(classId, other.classId)
                            && Intrinsics.areEqual(className, other.className)
                            && Intrinsics.areEqual(id, other.id)
                            && Intrinsics.areEqual(isApply, other.isApply)
                            && Intrinsics.areEqual(isDelete, other.isDelete)
                            && Intrinsics.areEqual(otherUrl, other.otherUrl)
                            && Intrinsics.areEqual(storeId, other.storeId)
                            && Intrinsics.areEqual(urlType, other.urlType)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the order equals checks them, multiplying by 31 at each step and
            // using 0 for null, so equal beans hash alike; int overflow wraps silently. For
            // example, a bean whose only non-null field is urlType hashes to urlType.hashCode(),
            // since every earlier step stays 0.
            int result = activityId != null ? activityId.hashCode() : 0;
            result = result * 31 + (activityXsId != null ? activityXsId.hashCode() : 0);
            result = result * 31 + (bannerState != null ? bannerState.hashCode() : 0);
            result = result * 31 + (bannerTitle != null ? bannerTitle.hashCode() : 0);
            result = result * 31 + (bannerType != null ? bannerType.hashCode() : 0);
            result = result * 31 + (bannerUrl != null ? bannerUrl.hashCode() : 0);
            result = result * 31 + (goodsCommonid != null ? goodsCommonid.hashCode() : 0);
            result = result * 31 + (goodsId != null ? goodsId.hashCode() : 0);
            result = result * 31 + (classId != null ? classId.hashCode() : 0);
            result = result * 31 + (className != null ? className.hashCode() : 0);
            result = result * 31 + (id != null ? id.hashCode() : 0);
            result = result * 31 + (isApply != null ? isApply.hashCode() : 0);
            result = result * 31 + (isDelete != null ? isDelete.hashCode() : 0);
            result = result * 31 + (otherUrl != null ? otherUrl.hashCode() : 0);
            result = result * 31 + (storeId != null ? storeId.hashCode() : 0);
            result = result * 31 + (urlType != null ? urlType.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints every field, and a null field shows as the text null.
            return "BannerBean(activityId=" + activityId + ", activityXsId=" + activityXsId + ", bannerState="
                    + bannerState + ", bannerTitle=" + bannerTitle + ", bannerType=" + bannerType + ", bannerUrl="
                    + bannerUrl + ", goodsCommonid=" + goodsCommonid + ", goodsId=" + goodsId + ", classId=" + classId
                    + ", className=" + className + ", id=" + id + ", isApply=" + isApply + ", isDelete=" + isDelete
                    + ", otherUrl=" + otherUrl + ", storeId=" + storeId + ", urlType=" + urlType + ")";
        }

    }

    /**
     * Returns null when the JSON had no banner object, so callers must check before reading bean
     * fields.
     */
    public final BannerBean getBanner() {
        return banner;
    }

    public final long getShowTime() {
        return showTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BannerInfo) {
                BannerInfo other = (BannerInfo) o;
                // The primitive showTime is compared first, so the nested bean's sixteen-field
                // equals runs only when the times match.
                if (showTime == other.showTime && Intrinsics.areEqual(banner, other.banner)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With showTime 5 and a null banner: Long.hashCode(5) is 5, times 31 gives 155, plus 0
        // gives 155.
        int result = Long.hashCode(showTime) * 31;
        return result + (banner != null ? banner.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Nests BannerBean.toString, or prints null for a missing banner.
        return "BannerInfo(showTime=" + showTime + ", banner=" + banner + ")";
    }

}
