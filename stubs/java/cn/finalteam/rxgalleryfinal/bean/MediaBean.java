package cn.finalteam.rxgalleryfinal.bean;

/** Stand-in for RxGalleryFinal's MediaBean (cn.finalteam.rxgalleryfinal.bean): one picked item, a local file path. Written for this project from its callers. */
public class MediaBean {
    private String originalPath;

    public MediaBean() {
    }

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
