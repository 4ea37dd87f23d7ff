/*
 * Stand-in for GalleryFinal's core settings (cn.finalteam:galleryfinal is not served by any
 * reachable registry). It keeps what the stand-in picker uses: the context (the Application, on
 * which the picker tracks the resumed activity), the app's ImageLoader and the theme. The debug
 * flag and the FunctionConfig are accepted and ignored.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        themeConfig = builder.themeConfig;
    }

    Context getContext() {
        return context;
    }

    ImageLoader getImageLoader() {
        return imageLoader;
    }

    ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public static class Builder {

        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        /** Ignored: the stand-in has no debug output. */
        public Builder setDebug(boolean debug) {
            return this;
        }

        /** Ignored: the stand-in picker has fixed behaviour (see FunctionConfig). */
        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
