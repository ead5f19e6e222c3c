/*
 * Stand-in for the LiteAV beauty demo's BeautyInfo (com.tencent.liteav.demo.beauty.model): the beauty
 * panel's items, read from a JSON description (kept here as the parsed object, or empty).
 */
package com.tencent.liteav.demo.beauty.model;

import org.json.JSONObject;

public class BeautyInfo {
    private final JSONObject data;

    public BeautyInfo(JSONObject data) {
        this.data = data != null ? data : new JSONObject();
    }

    public JSONObject getData() {
        return data;
    }
}
