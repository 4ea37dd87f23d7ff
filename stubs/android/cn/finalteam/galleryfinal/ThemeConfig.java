/*
 * Stand-in for GalleryFinal's theme settings (cn.finalteam:galleryfinal is not served by any
 * reachable registry). Every builder call the app makes is accepted, but only the title bar text
 * and background colours are kept: the stand-in picker uses them for its dialog title. The other
 * colours and the camera icon are ignored (the picker has no check marks, button or camera).
 */
package cn.finalteam.galleryfinal;

import android.graphics.Color;

public class ThemeConfig {

    private final int titleBarTextColor;
    private final int titleBarBgColor;

    private ThemeConfig(Builder builder) {
        titleBarTextColor = builder.titleBarTextColor;
        titleBarBgColor = builder.titleBarBgColor;
    }

    int getTitleBarTextColor() {
        return titleBarTextColor;
    }

    int getTitleBarBgColor() {
        return titleBarBgColor;
    }

    public static class Builder {

        private int titleBarTextColor = Color.WHITE;
        private int titleBarBgColor = Color.DKGRAY;

        public Builder setTitleBarTextColor(int color) {
            titleBarTextColor = color;
            return this;
        }

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        /** Ignored: the picker's title has no icons. */
        public Builder setTitleBarIconColor(int color) {
            return this;
        }

        /** Ignored: the picker has no check marks. */
        public Builder setCheckNornalColor(int color) {
            return this;
        }

        /** Ignored: the picker has no check marks. */
        public Builder setCheckSelectedColor(int color) {
            return this;
        }

        /** Ignored: the picker has no floating button. */
        public Builder setFabNornalColor(int color) {
            return this;
        }

        /** Ignored: the picker has no floating button. */
        public Builder setFabPressedColor(int color) {
            return this;
        }

        /** Ignored: the picker has no camera entry. */
        public Builder setIconCamera(int iconRes) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
