package com.tencent.qcloud.core.auth;

/**
 * Stand-in for qcloud core's QCloudLifecycleCredentials (com.tencent.qcloud.core.auth): credentials
 * with a validity period. Written for this project from its callers.
 */
public interface QCloudLifecycleCredentials {
}
