package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * Stand-in for qcloud core's BasicLifecycleCredentialProvider (com.tencent.qcloud.core.auth): the
 * app subclasses it to supply temporary credentials. Written for this project from its callers.
 */
public abstract class BasicLifecycleCredentialProvider {

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;
}
