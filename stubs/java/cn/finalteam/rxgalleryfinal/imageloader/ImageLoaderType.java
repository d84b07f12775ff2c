package cn.finalteam.rxgalleryfinal.imageloader;

/** Stand-in for RxGalleryFinal's ImageLoaderType (cn.finalteam.rxgalleryfinal.imageloader); the system picker shows the images, so it is only recorded. Written for this project from its callers. */
public enum ImageLoaderType {
    PICASSO
}
