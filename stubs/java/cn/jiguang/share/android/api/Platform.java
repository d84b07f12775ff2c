package cn.jiguang.share.android.api;

/**
 * Stand-in for JShare's Platform (cn.jiguang.share.android.api): the platform a share or auth
 * callback reports about. Written for this project from its callers.
 */
public class Platform extends AbsPlatform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
