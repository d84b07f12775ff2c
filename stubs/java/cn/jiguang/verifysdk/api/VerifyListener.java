package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's VerifyListener (cn.jiguang.verifysdk.api): login-token result; code
 * 6000 means a token was obtained. Written for this project from its callers.
 */
public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
