// Stand-in for Geetest OneLogin's config.OneLoginThemeConfig: auth page look; only the agreement box's start state is kept.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {
    private final boolean privacyChecked;

    private OneLoginThemeConfig(boolean privacyChecked) {
        this.privacyChecked = privacyChecked;
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    /**
     * Every setter here except setPrivacyCheckBox ignores its arguments and only returns the
     * builder, and build keeps only the checkbox's start state. This differs from the OneLogin
     * SDK, whose builder keeps these settings to lay out the auth page.
     */
    public static class Builder {
        private boolean privacyChecked;

        public Builder setDialogTheme(boolean isDialogTheme, int width, int height, int x, int y, boolean isBottom, boolean isWebViewDialogTheme) {
            return this;
        }

        public Builder setNavigationBar(int color, UserInterfaceStyle style, boolean isLightColor) {
            return this;
        }

        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean isLightColor) {
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setAuthNavLayout(int color, int height, boolean isTransparent, boolean isHidden) {
            return this;
        }

        public Builder setAuthNavTextView(String text, int color, int size, boolean isTextHidden, String webText, int webColor, int webSize) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean isHidden, int offsetX) {
            return this;
        }

        public Builder setLogoImgView(String path, int width, int height, boolean isHidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSlogan(boolean isShown) {
            return this;
        }

        public Builder setSloganText(String text) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean isHidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnLayout(String path, String uncheckedPath, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return this;
        }

        public Builder setLogBtnLoadingView(String path, int width, int height, int offsetRightX) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(boolean isShown, String text) {
            return this;
        }

        public Builder setPrivacyCheckBox(String uncheckedPath, String checkedPath, boolean isChecked, int width, int height, int offsetY) {
            this.privacyChecked = isChecked;
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean isCenter) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyTextView(String start, String and, String separator, String end) {
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface baseTypeface, Typeface clauseTypeface) {
            return this;
        }

        public Builder setPrivacyClauseTextStrings(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8) {
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean addQuotes) {
            return this;
        }

        public Builder setProtocolShakeStyle(ProtocolShakeStyle style) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig(privacyChecked);
        }
    }
}
