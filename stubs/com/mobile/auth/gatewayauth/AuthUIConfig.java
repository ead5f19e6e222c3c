/*
 * Stand-in for the Aliyun number-auth (one-key login) SDK's AuthUIConfig: the auth page's look.
 * The stand-in keeps every value; its page uses the texts (nav, switch, privacy).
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

    public String getAppPrivacyOneName() {
        return values.privacyOneName;
    }

    public String getAppPrivacyOneUrl() {
        return values.privacyOneUrl;
    }

    public static class Builder {
        boolean lightColor;
        int navColor;
        String navText;
        String navReturnImgPath;
        int navTextColor;
        int navTextSizeDp;
        String privacyOneName;
        String privacyOneUrl;
        int privacyBaseColor;
        int privacyColor;
        String logoImgPath;
        int numberColor;
        int numberSizeDp;
        String logBtnBackgroundPath;
        int logBtnTextSizeDp;
        int switchAccTextColor;
        int switchAccTextSizeDp;
        String switchAccText;
        String checkedImgPath;

        public Builder setLightColor(boolean lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            this.navReturnImgPath = path;
            return this;
        }

        public Builder setNavTextColor(int color) {
            this.navTextColor = color;
            return this;
        }

        public Builder setNavTextSizeDp(int size) {
            this.navTextSizeDp = size;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            this.privacyOneName = name;
            this.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            this.privacyBaseColor = baseColor;
            this.privacyColor = color;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            this.logoImgPath = path;
            return this;
        }

        public Builder setNumberColor(int color) {
            this.numberColor = color;
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            this.numberSizeDp = size;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            this.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setLogBtnTextSizeDp(int size) {
            this.logBtnTextSizeDp = size;
            return this;
        }

        public Builder setSwitchAccTextColor(int color) {
            this.switchAccTextColor = color;
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int size) {
            this.switchAccTextSizeDp = size;
            return this;
        }

        public Builder setSwitchAccText(String text) {
            this.switchAccText = text;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            this.checkedImgPath = path;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
