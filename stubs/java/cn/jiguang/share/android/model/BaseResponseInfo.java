package cn.jiguang.share.android.model;

/**
 * Stand-in for JShare's BaseResponseInfo (cn.jiguang.share.android.model): data of a completed
 * authorization (never produced here, as authorization is not available). Written for this project
 * from its callers.
 */
public class BaseResponseInfo {

    private String originData;

    public String getOriginData() {
        return originData;
    }
}
