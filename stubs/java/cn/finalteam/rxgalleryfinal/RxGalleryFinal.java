package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;

/**
 * Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): picks images with the system picker
 * (through GalleryPickActivity) and hands copies in the app cache to the subscriber.
 * Written for this project from its callers.
 */
public class RxGalleryFinal {
    private final Context context;
    private String mime = "image/*";
    private boolean multiple;
    private int maxSize = 9;
    private RxBusResultDisposable<? extends BaseResultEvent> disposable;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        mime = "image/*";
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** Cropping is not offered by this stand-in; the flag is ignored. */
    public RxGalleryFinal crop(boolean crop) {
        return this;
    }

    /** The system picker shows the images, so the loader is ignored. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<? extends BaseResultEvent> disposable) {
        this.disposable = disposable;
        return this;
    }

    public void openGallery() {
        GalleryPickActivity.start(context, mime, multiple, multiple ? maxSize : 1, disposable);
    }
}
