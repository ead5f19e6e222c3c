/*
 * Summarizes a live session: audience, new fans, order count, deal and bill sums, and start and
 * end times, mapped from JSON keys that differ from the field names. Setters let callers overwrite
 * the audience count and the three time strings. getTimeRangeText joins the times into one display
 * line. All eight fields take part in equals and hashCode.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LiveTotal {
    @SerializedName("spectatorNum")
    private int audienceCount;

    @SerializedName("billAmount")
    private float billAmount;

    @SerializedName("transactionSum")
    private float dealSum;

    @SerializedName("ulmEndTime")
    private String endTime;

    @SerializedName("newFans")
    private int newFansCount;

    @SerializedName("sales")
    private int orderCount;

    @SerializedName("ulmStartTime")
    private String startTime;

    public String totalTime;

    public final int getAudienceCount() {
        return audienceCount;
    }

    public final float getBillAmount() {
        return billAmount;
    }

    public final float getDealSum() {
        return dealSum;
    }

    public final int getNewFansCount() {
        return newFansCount;
    }

    public final int getOrderCount() {
        return orderCount;
    }

    /**
     * Every setter changes a field that equals and hashCode read, so an instance should not be
     * altered while it sits in a hash-based set or serves as a map key.
     */
    public final void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public final void setEndTime(String endTime) {
        // The string setters reject null through checkNotNullParameter, but a field Gson never
        // filled can still be null.
        Intrinsics.checkNotNullParameter(endTime, "<set-?>");
        this.endTime = endTime;
    }

    public final void setStartTime(String startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setTotalTime(String totalTime) {
        Intrinsics.checkNotNullParameter(totalTime, "<set-?>");
        this.totalTime = totalTime;
    }

    /**
     * Needs startTime, endTime and totalTime set first, because concatenation turns a null into
     * the text null; with 10:00, 11:30 and 90 it returns 10:00~11:30 共90分钟.
     */
    public final String getTimeRangeText(){
        return startTime + "~" + endTime + " 共" + totalTime + "分钟";
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LiveTotal) {
                LiveTotal other = (LiveTotal) o;
                // The two float sums compare through Float.compare, consistent with the
                // floatToIntBits values used in hashCode.
                if (Intrinsics.areEqual(startTime, other.startTime) && Intrinsics.areEqual(endTime, other.endTime)
                        && Intrinsics.areEqual(totalTime, other.totalTime) && orderCount == other.orderCount
                        && audienceCount == other.audienceCount && Float.compare(dealSum, other.dealSum) == 0
                        && newFansCount == other.newFansCount && Float.compare(billAmount, other.billAmount) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (startTime != null ? startTime.hashCode() : 0) * 31;
        result = (result + (endTime != null ? endTime.hashCode() : 0)) * 31;
        return (((((result + (totalTime != null ? totalTime.hashCode() : 0)) * 31 + orderCount) * 31 + audienceCount)
                * 31 + Float.floatToIntBits(dealSum)) * 31 + newFansCount) * 31 + Float.floatToIntBits(billAmount);
    }

    @Override
    public String toString() {
        return "LiveTotal(startTime=" + startTime + ", endTime=" + endTime + ", totalTime=" + totalTime
                + ", orderCount=" + orderCount + ", audienceCount=" + audienceCount + ", dealSum=" + dealSum
                + ", newFansCount=" + newFansCount + ", billAmount=" + billAmount + ")";
    }
}
