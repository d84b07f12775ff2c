package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

/**
 * Stand-in for Tencent COS's CosXmlSimpleService (com.tencent.cos.xml): holds the service config;
 * the uploads themselves go to the app's server stand-in (see transfer.COSXMLUploadTask). Written
 * for this project from its callers.
 */
public class CosXmlSimpleService {

    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }
}
