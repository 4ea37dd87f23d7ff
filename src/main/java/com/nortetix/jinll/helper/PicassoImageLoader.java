package com.nortetix.jinll.helper;

import android.app.Activity;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;

import com.nortetix.jinll.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * 图片选择器（GalleryFinal）使用 Picasso 加载本地图片
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // path is a local file. A missing or unreadable file shows icon_load_error instead.
        RequestCreator creator = Picasso.with(activity)
                .load(new File(path))
                .placeholder(R.mipmap.icon_load_ing)
                .error(R.mipmap.icon_load_error);
        // Picasso refuses resize(0, 0) and centerInside without a size, so both are applied only
        // for a real size.
        if (width > 0 && height > 0) {
            creator.resize(width, height).centerInside();
        }
        // Picasso cancels any earlier request for the same ImageView, so a recycled view shows
        // only its latest image.
        creator.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Picasso 管理自己的内存缓存，这里不需要处理
    }
}
