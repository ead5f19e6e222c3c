/*
 * Stand-in for the LiteAV beauty demo's BeautyPanel (com.tencent.liteav.demo.beauty.view): the
 * bottom panel where the anchor picks a beauty effect and a filter. Here a plain Dialog that shows
 * its title and keeps the chosen indices, applying them to the beauty manager it is given.
 */
package com.tencent.liteav.demo.beauty.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;

public class BeautyPanel extends Dialog {
    private BeautyInfo beautyInfo;
    private TXBeautyManager beautyManager;
    private int currentFilterIndex;
    private int currentBeautyIndex;

    public BeautyPanel(Context context) {
        super(context);
        TextView title = new TextView(context);
        title.setText("美颜");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 48, 0, 48);
        setContentView(title);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setBeautyInfo(BeautyInfo beautyInfo) {
        this.beautyInfo = beautyInfo;
    }

    public BeautyInfo getBeautyInfo() {
        return beautyInfo;
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
        apply();
    }

    public void setCurrentFilterIndex(int index) {
        currentFilterIndex = index;
        apply();
    }

    public int getCurrentFilterIndex() {
        return currentFilterIndex;
    }

    public void setCurrentBeautyIndex(int index) {
        currentBeautyIndex = index;
        apply();
    }

    public int getCurrentBeautyIndex() {
        return currentBeautyIndex;
    }

    /** Turns the effects off on the beauty manager (the panel's choices stay). */
    public void clear() {
        if (beautyManager != null) {
            beautyManager.setBeautyLevel(0);
            beautyManager.setFilterIndex(0);
        }
    }

    private void apply() {
        if (beautyManager != null) {
            beautyManager.setBeautyStyle(currentBeautyIndex);
            beautyManager.setFilterIndex(currentFilterIndex);
        }
    }
}
