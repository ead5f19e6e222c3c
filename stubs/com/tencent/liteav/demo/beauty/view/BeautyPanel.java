/*
 * Stand-in for the LiteAV beauty demo's BeautyPanel (com.tencent.liteav.demo.beauty.view): the
 * bottom panel where the anchor picks a beauty effect and a filter. Here a plain Dialog that shows
 * its title and keeps the beauty data it is given; with no camera, the choices go nowhere.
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
    }

    public void setCurrentFilterIndex(int index) {
    }

    public void setCurrentBeautyIndex(int index) {
    }

    /** Turns the effects off on the beauty manager. */
    public void clear() {
    }
}
