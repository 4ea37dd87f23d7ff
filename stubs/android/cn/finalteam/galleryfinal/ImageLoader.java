/*
 * Stand-in for GalleryFinal's image loader hook (cn.finalteam:galleryfinal is not served by any
 * reachable registry). The app supplies an implementation; the stand-in picker draws every row's
 * thumbnail through it.
 */
package cn.finalteam.galleryfinal;

public interface ImageLoader extends java.io.Serializable {

    void displayImage(android.app.Activity activity, String path, android.widget.ImageView imageView,
                      int width, int height);

    void clearMemoryCache();
}
