package top.zibin.luban;

import java.io.File;

/** Stand-in for Luban's OnCompressListener (top.zibin.luban); called on the main thread. Written for this project from its callers. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
