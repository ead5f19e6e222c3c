/*
 * Stand-in for the LiteAV SDK's TXBeautyManager (com.tencent.liteav.beauty): the camera's beauty
 * settings. There is no camera here, so the beauty panel hands it on and nothing is set.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
}
