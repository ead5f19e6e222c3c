/*
 * Stand-in for the Aliyun number-auth (one-key login) SDK's AuthUIConfig: the auth page's look.
 * The stand-in keeps the texts that its page shows (nav, switch); the other values go unused.
 */
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    final Builder values;

    AuthUIConfig(Builder values) {
        this.values = values;
    }

    public String getNavText() {
        return values.navText;
    }

    public String getSwitchAccText() {
        return values.switchAccText;
    }

    public static class Builder {
        String navText;
        String switchAccText;

        public Builder setLightColor(boolean lightColor) {
            return this;
        }

        public Builder setNavColor(int navColor) {
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNavTextSizeDp(int size) {
            return this;
        }

        /**
         * setAppPrivacyOne keeps neither the name nor the url, so this stub's page shows no app
         * agreement, whereas the SDK adds it to the auth page's privacy text.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            return this;
        }

        public Builder setLogoImgPath(String path) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return this;
        }

        public Builder setLogBtnTextSizeDp(int size) {
            return this;
        }

        public Builder setSwitchAccTextColor(int color) {
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int size) {
            return this;
        }

        public Builder setSwitchAccText(String text) {
            this.switchAccText = text;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
