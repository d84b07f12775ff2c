package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's PreLoginListener (cn.jiguang.verifysdk.api). Written for this project
 * from its callers.
 */
public interface PreLoginListener {

    void onResult(int code, String message);
}
