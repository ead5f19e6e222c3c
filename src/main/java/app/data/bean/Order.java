/*
 * Describes an order from JSON: id, state, store, totals, and the purchased item either as a list
 * of Goods or spread across flat goods fields. getGoods returns one Goods from whichever form is
 * filled. equals and hashCode cover the id, state, store, goods list and flat goods fields.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Order {
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("orderState")
    private int orderState;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("storeId")
    private int storeId;
    /**
     * Read by getGoods only when goodsId and goodsNum are both 0.
     */
    @SerializedName("orderGoods")
    private List<Goods> orderGoods;
    @SerializedName("goodsId")
    private int goodsId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsNum")
    private int goodsNum;
    @SerializedName("goodsPrice")
    private float goodsPrice;
    @SerializedName("goodsSpec")
    private String goodsSpec;
    @SerializedName("goodsImage")
    private String goodsImage;
    @SerializedName("orderSn")
    private String orderSn;
    @SerializedName("addTime")
    private String addTime;
    @SerializedName("totalNum")
    private String totalNum;
    @SerializedName("totalActualPrice")
    private String totalActualPrice;

    /**
     * When goodsId and goodsNum are both 0 the item comes from orderGoods, which must then be
     * non-null and non-empty or get(0) throws. Otherwise a new Goods is built from the flat
     * fields, and the Goods constructor throws if goodsName, goodsSpec or goodsImage is null. For
     * example goodsId 12, goodsNum 3 and orderId 7 give Goods(12, goodsName, "3", goodsPrice,
     * goodsSpec, goodsImage, "7"), and each call on this path creates a fresh object.
     */
    public final Goods getGoods() {
        return goodsId == 0 && goodsNum == 0 ? orderGoods.get(0) : new Goods(goodsId, goodsName, String.valueOf(goodsNum), goodsPrice, goodsSpec, goodsImage, String.valueOf(orderId));
    }

    public final int getOrderState() {
        return orderState;
    }

    public final String getStoreName() {
        return storeName;
    }

    public final String getOrderSn() {
        return orderSn;
    }

    public final String getAddTime() {
        return addTime;
    }

    public final String getTotalNum() {
        return totalNum;
    }

    public final String getTotalActualPrice() {
        return totalActualPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Order) {
                Order other = (Order) o;
                // Primitive ids, counts and state compare with ==, nullable strings and the list
                // with Intrinsics.areEqual, and goodsPrice with Float.compare to stay consistent
                // with hashCode.
                if (orderId == other.orderId && orderState == other.orderState
                        && Intrinsics.areEqual(storeName, other.storeName) && storeId == other.storeId
                        && Intrinsics.areEqual(orderGoods, other.orderGoods) && goodsId == other.goodsId
                        && Intrinsics.areEqual(goodsName, other.goodsName) && goodsNum == other.goodsNum
                        && Float.compare(goodsPrice, other.goodsPrice) == 0
                        && Intrinsics.areEqual(goodsSpec, other.goodsSpec)
                        && Intrinsics.areEqual(goodsImage, other.goodsImage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same eleven fields in the same order as equals, multiplying by 31 at each
        // step and adding 0 for null references.
        int result = (orderId * 31 + orderState) * 31;
        result = ((result + (storeName != null ? storeName.hashCode() : 0)) * 31 + storeId) * 31;
        result = ((result + (orderGoods != null ? orderGoods.hashCode() : 0)) * 31 + goodsId) * 31;
        result = (((result + (goodsName != null ? goodsName.hashCode() : 0)) * 31 + goodsNum) * 31
                + Float.floatToIntBits(goodsPrice)) * 31;
        result = (result + (goodsSpec != null ? goodsSpec.hashCode() : 0)) * 31;
        return result + (goodsImage != null ? goodsImage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Order(orderId=" + orderId + ", orderState=" + orderState + ", storeName=" + storeName + ", storeId="
                + storeId + ", goodsList=" + orderGoods + ", goodsId=" + goodsId + ", goodsName=" + goodsName
                + ", goodsCount=" + goodsNum + ", goodsPrice=" + goodsPrice + ", goodsSpec=" + goodsSpec
                + ", goodsImage=" + goodsImage + ")";
    }
}
