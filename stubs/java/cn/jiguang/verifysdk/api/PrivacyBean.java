package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's PrivacyBean (cn.jiguang.verifysdk.api): a privacy-policy link on the
 * login page. Written for this project from its callers.
 */
public class PrivacyBean {

    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
