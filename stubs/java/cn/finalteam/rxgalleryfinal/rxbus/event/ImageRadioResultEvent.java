package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/** Stand-in for RxGalleryFinal's ImageRadioResultEvent (cn.finalteam.rxgalleryfinal.rxbus.event): the one picked item. Written for this project from its callers. */
public class ImageRadioResultEvent extends BaseResultEvent {
    private final MediaBean result;

    public ImageRadioResultEvent(MediaBean result) {
        this.result = result;
    }

    public MediaBean getResult() {
        return result;
    }
}
