package cn.finalteam.rxgalleryfinal.rxbus.event;

/** Stand-in for RxGalleryFinal's BaseResultEvent (cn.finalteam.rxgalleryfinal.rxbus.event): base of the result events. Written for this project from its callers. */
public class BaseResultEvent {
}
