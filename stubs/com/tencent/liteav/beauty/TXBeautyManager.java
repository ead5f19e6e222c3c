/*
 * Stand-in for the LiteAV SDK's TXBeautyManager (com.tencent.liteav.beauty): the camera's beauty
 * settings. There is no camera here: it keeps the style, level and filter it is given.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private int filterIndex;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public int getBeautyStyle() {
        return beautyStyle;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }

    public void setFilterIndex(int index) {
        filterIndex = index;
    }

    public int getFilterIndex() {
        return filterIndex;
    }
}
