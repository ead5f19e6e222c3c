/*
 * Describes one line item of an order: product id, name, quantity as text, price, spec, image and
 * owning order id. Instances come either from JSON through Gson keys or from the constructor,
 * which Order.getGoods uses to build one from an order's flat goods fields. Equality and hashing
 * cover all seven fields.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Goods {
    @SerializedName("goodsId")
    private final int goodsId;

    @SerializedName("goodsName")
    private final String goodsName;

    /**
     * Kept as a String, unlike the int goodsNum in Order; Order.getGoods converts with
     * String.valueOf, so 3 becomes "3".
     */
    @SerializedName("goodsNum")
    private String goodsNum;

    @SerializedName("goodsPrice")
    private final float goodsPrice;

    @SerializedName("goodsSpec")
    private final String goodsSpec;

    @SerializedName("goodsImage")
    private final String goodsImage;

    @SerializedName("orderId")
    private final String orderId;

    /**
     * All five String arguments go through checkNotNullParameter, which throws on null, so a
     * constructed Goods holds no null strings; parameter names differ from the JSON keys, for
     * example count fills goodsNum and name fills goodsName.
     */
    public Goods(int goodsId, String name, String count, float price, String spec, String image, String orderId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(spec, "spec");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.goodsId = goodsId;
        goodsName = name;
        goodsNum = count;
        goodsPrice = price;
        goodsSpec = spec;
        goodsImage = image;
        this.orderId = orderId;
    }

    public final String getGoodsImage() {
        return goodsImage;
    }

    public final int getGoodsId() {
        return goodsId;
    }

    public final String getGoodsName() {
        return goodsName;
    }

    public final String getGoodsNum() {
        return goodsNum;
    }

    public final float getGoodsPrice() {
        return goodsPrice;
    }

    public final String getGoodsSpec() {
        return goodsSpec;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Goods) {
                Goods other = (Goods) o;
                // Price goes through Float.compare, which treats NaN as equal to NaN and tells 0.0
                // from -0.0, matching the floatToIntBits used in hashCode.
                if (goodsId == other.goodsId && Intrinsics.areEqual(goodsName, other.goodsName)
                        && Intrinsics.areEqual(goodsNum, other.goodsNum)
                        && Float.compare(goodsPrice, other.goodsPrice) == 0
                        && Intrinsics.areEqual(goodsSpec, other.goodsSpec)
                        && Intrinsics.areEqual(goodsImage, other.goodsImage)
                        && Intrinsics.areEqual(orderId, other.orderId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same fields in the same order as equals, each step multiplied by 31; the price enters as
        // its raw float bits and null strings add 0.
        int result = goodsId * 31;
        result = (result + (goodsName != null ? goodsName.hashCode() : 0)) * 31;
        result = ((result + (goodsNum != null ? goodsNum.hashCode() : 0)) * 31 + Float.floatToIntBits(goodsPrice)) * 31;
        result = (result + (goodsSpec != null ? goodsSpec.hashCode() : 0)) * 31;
        result = (result + (goodsImage != null ? goodsImage.hashCode() : 0)) * 31;
        return result + (orderId != null ? orderId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels follow the constructor's parameter names (id, name, count, price) rather than the
        // JSON keys.
        return "Goods(id=" + goodsId + ", name=" + goodsName + ", count=" + goodsNum + ", price=" + goodsPrice
                + ", spec=" + goodsSpec + ", image=" + goodsImage + ", orderId=" + orderId + ")";
    }

}
