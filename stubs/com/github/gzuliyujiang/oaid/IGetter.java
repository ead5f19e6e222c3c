/*
 * Stand-in for Android_CN_OAID's IGetter (com.github.gzuliyujiang.oaid.IGetter): the callback of
 * DeviceID.getOAID.
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
