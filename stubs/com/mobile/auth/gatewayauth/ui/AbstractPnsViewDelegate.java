/*
 * Stand-in for the Aliyun number-auth (one-key login) SDK's AbstractPnsViewDelegate: told when the
 * custom XML view added to the auth page has been inflated.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
