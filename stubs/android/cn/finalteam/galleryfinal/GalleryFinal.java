/*
 * Stand-in for GalleryFinal's entry point (cn.finalteam:galleryfinal is not served by any
 * reachable registry). init keeps the CoreConfig and, on its context (the Application), tracks
 * the currently resumed activity. openGallerySingle is a small working picker: it lists the
 * picture files of the device's Pictures folder in a single-choice dialog over the resumed
 * activity, each row showing a thumbnail drawn through the configured ImageLoader and the file
 * name; picking a row dismisses the dialog and reports that file. A missing or empty folder (or
 * no resumed activity / no init) is reported as a failure at once. There is no multi-select,
 * camera, preview, edit or crop; cancelling the dialog reports nothing.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    private static final List<String> PICTURE_EXTENSIONS =
            Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");

    private static CoreConfig coreConfig;
    private static Activity resumedActivity;
    /** The application whose activities are tracked (a new one, as under a test runner, is tracked anew). */
    private static Application tracked;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
        if (config.getContext() != null && config.getContext().getApplicationContext() instanceof Application
                && config.getContext().getApplicationContext() != tracked) {
            tracked = (Application) config.getContext().getApplicationContext();
            tracked.registerActivityLifecycleCallbacks(new ResumedActivityTracker());
            resumedActivity = null;
        }
    }

    public static void openGallerySingle(final int requestCode, final OnHanlderResultCallback callback) {
        final Activity activity = resumedActivity;
        if (coreConfig == null || activity == null) {
            callback.onHanlderFailure(requestCode, "The gallery is not ready");
            return;
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final List<File> pictures = listPictures(folder);
        if (pictures.isEmpty()) {
            callback.onHanlderFailure(requestCode, "No pictures in " + folder);
            return;
        }
        // The real GalleryFinal starts a photo-choosing activity of its own here; this stub shows
        // a dialog over the activity tracked since init instead.
        new AlertDialog.Builder(activity)
                .setCustomTitle(titleView(activity))
                .setSingleChoiceItems(new PictureAdapter(activity, pictures), -1, (dialog, which) -> {
                    dialog.dismiss();
                    List<PhotoInfo> result = new ArrayList<>();
                    result.add(new PhotoInfo(pictures.get(which).getAbsolutePath()));
                    callback.onHanlderSuccess(requestCode, result);
                })
                .show();
    }

    private static List<File> listPictures(File folder) {
        List<File> pictures = new ArrayList<>();
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) return pictures;
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (file.isFile() && dot >= 0
                    && PICTURE_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                pictures.add(file);
            }
        }
        Collections.sort(pictures);
        return pictures;
    }

    private static TextView titleView(Activity activity) {
        TextView title = new TextView(activity);
        title.setText("选择图片");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = dp(activity, 16);
        title.setPadding(pad, pad, pad, pad);
        ThemeConfig theme = coreConfig.getThemeConfig();
        if (theme != null) {
            title.setTextColor(theme.getTitleBarTextColor());
            title.setBackgroundColor(theme.getTitleBarBgColor());
        }
        return title;
    }

    private static int dp(Activity activity, int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /** One row per picture: its thumbnail (through the app's ImageLoader) and its file name. */
    private static class PictureAdapter extends BaseAdapter {

        private final Activity activity;
        private final List<File> pictures;

        PictureAdapter(Activity activity, List<File> pictures) {
            this.activity = activity;
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = dp(activity, 64);
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int pad = dp(activity, 8);
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                ImageView thumbnail = new ImageView(activity);
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(activity);
                name.setPadding(pad, 0, 0, 0);
                row.addView(name, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            File picture = pictures.get(position);
            ((TextView) row.getChildAt(1)).setText(picture.getName());
            ImageLoader loader = coreConfig.getImageLoader();
            if (loader != null) {
                loader.displayImage(activity, picture.getAbsolutePath(), (ImageView) row.getChildAt(0),
                        size, size);
            }
            return row;
        }
    }

    /** Keeps the activity that is currently resumed, so the picker can show over it. */
    private static class ResumedActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumedActivity == activity) resumedActivity = null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
