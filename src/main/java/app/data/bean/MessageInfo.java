/*
 * Holds the order or refund details carried inside a MessageBean, read from JSON with every value,
 * prices and counts included, kept as a String. Every field except refundAmount has a getter, and
 * only goodsNum can be replaced after parsing. equals and hashCode cover all fourteen fields, so
 * MessageBean equality depends on all of them.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MessageInfo {
    @SerializedName("addTime")
    private String addTime;

    @SerializedName("goodsId")
    private String goodsId;

    @SerializedName("goodsImage")
    private String goodsImage;

    @SerializedName("goodsName")
    private String goodsName;

    @SerializedName("goodsNum")
    private String goodsNum;

    /**
     * Kept as text; a caller that needs arithmetic must parse it and deal with a null or malformed
     * value itself.
     */
    @SerializedName("goodsPrice")
    private String goodsPrice;

    @SerializedName("goodsSpec")
    private String goodsSpec;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("orderSn")
    private String orderSn;

    /**
     * Has no getter; only equals, hashCode and toString read it.
     */
    @SerializedName("refundAmount")
    private String refundAmount;

    @SerializedName("refundId")
    private String refundId;

    @SerializedName("refundSn")
    private String refundSn;

    @SerializedName("totalActualPrice")
    private String totalActualPrice;

    @SerializedName("totalNum")
    private String totalNum;

    public final String getAddTime() {
        return addTime;
    }

    public final String getGoodsId() {
        return goodsId;
    }

    public final String getGoodsImage() {
        return goodsImage;
    }

    public final String getGoodsName() {
        return goodsName;
    }

    public final String getGoodsNum() {
        return goodsNum;
    }

    public final String getGoodsPrice() {
        return goodsPrice;
    }

    public final String getGoodsSpec() {
        return goodsSpec;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getOrderSn() {
        return orderSn;
    }

    public final String getRefundId() {
        return refundId;
    }

    public final String getRefundSn() {
        return refundSn;
    }

    public final String getTotalActualPrice() {
        return totalActualPrice;
    }

    public final String getTotalNum() {
        return totalNum;
    }

    /**
     * Rejects null through checkNotNullParameter. goodsNum feeds equals and hashCode, so changing
     * it on an instance held in a hash-based collection, or nested in a MessageBean held there,
     * makes later lookups miss it.
     */
    public final void setGoodsNum(String goodsNum) {
        Intrinsics.checkNotNullParameter(goodsNum, "<set-?>");
        this.goodsNum = goodsNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MessageInfo) {
                MessageInfo other = (MessageInfo) o;
                // Compares all fourteen fields with Intrinsics.areEqual, so two nulls match but a
                // null never matches a non-null value.
                if (Intrinsics.areEqual(goodsImage, other.goodsImage)
                        && Intrinsics.areEqual(goodsName, other.goodsName)
                        && Intrinsics.areEqual(goodsSpec, other.goodsSpec)
                        && Intrinsics.areEqual(goodsId, other.goodsId)
                        && Intrinsics.areEqual(goodsPrice, other.goodsPrice)
                        && Intrinsics.areEqual(goodsNum, other.goodsNum)
                        && Intrinsics.areEqual(orderId, other.orderId)
                        && Intrinsics.areEqual(orderSn, other.orderSn)
                        && Intrinsics.areEqual(totalNum, other.totalNum)
                        && Intrinsics.areEqual(totalActualPrice, other.totalActualPrice)
                        && Intrinsics.areEqual(addTime, other.addTime)
                        && Intrinsics.areEqual(refundId, other.refundId)
                        && Intrinsics.areEqual(refundSn, other.refundSn)
                        && Intrinsics.areEqual(refundAmount, other.refundAmount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from goodsImage and folds in the other thirteen fields in equals order, each step
        // times 31 with 0 for null; if goodsName is the only non-null field, the result is
        // goodsName.hashCode() multiplied by 31 twelve times, wrapping on int overflow.
        int result = goodsImage != null ? goodsImage.hashCode() : 0;
        result = result * 31 + (goodsName != null ? goodsName.hashCode() : 0);
        result = result * 31 + (goodsSpec != null ? goodsSpec.hashCode() : 0);
        result = result * 31 + (goodsId != null ? goodsId.hashCode() : 0);
        result = result * 31 + (goodsPrice != null ? goodsPrice.hashCode() : 0);
        result = result * 31 + (goodsNum != null ? goodsNum.hashCode() : 0);
        result = result * 31 + (orderId != null ? orderId.hashCode() : 0);
        result = result * 31 + (orderSn != null ? orderSn.hashCode() : 0);
        result = result * 31 + (totalNum != null ? totalNum.hashCode() : 0);
        result = result * 31 + (totalActualPrice != null ? totalActualPrice.hashCode() : 0);
        result = result * 31 + (addTime != null ? addTime.hashCode() : 0);
        result = result * 31 + (refundId != null ? refundId.hashCode() : 0);
        result = result * 31 + (refundSn != null ? refundSn.hashCode() : 0);
        result = result * 31 + (refundAmount != null ? refundAmount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in equals order, refundAmount included; nulls show as the text null.
        return "MessageInfo(goodsImage=" + goodsImage + ", goodsName=" + goodsName + ", goodsSpec=" + goodsSpec
                + ", goodsId=" + goodsId + ", goodsPrice=" + goodsPrice + ", goodsNum=" + goodsNum + ", orderId="
                + orderId + ", orderSn=" + orderSn + ", totalNum=" + totalNum + ", totalActualPrice="
                + totalActualPrice + ", addTime=" + addTime + ", refundId=" + refundId + ", refundSn=" + refundSn
                + ", refundAmount=" + refundAmount + ")";
    }

}
