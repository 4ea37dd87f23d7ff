/*
 * Stand-in for GalleryFinal's picked-photo record (cn.finalteam:galleryfinal is not served by any
 * reachable registry). It carries only the path of the picked file, which is all the app reads.
 */
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
