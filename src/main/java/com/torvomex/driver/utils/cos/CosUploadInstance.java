/*
 * Fetches temporary COS credentials from the cos_sts endpoint and builds a shared
 * CosXmlSimpleService from them. getCosIntInfo must succeed before getCosXmlService returns a
 * usable service; until then it returns null. The decoded values are kept in static fields, so the
 * static MySessionCredentialProvider can read them whenever the SDK asks for credentials.
 * ICosResult tells the caller whether setup worked.
 */
package com.torvomex.driver.utils.cos;

import android.content.Context;
import android.util.Log;

import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.common.CosStsModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CosUploadInstance {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile CosUploadInstance instance;
    CosXmlSimpleService cosXmlService;
    /**
     * These five fields are static so that the static nested provider can read them; each
     * successful fetch overwrites all of them.
     */
    private static String mTmpSecretId;
    private static String mTmpSecretKey;
    private static String mSessionToken;
    private static long mStartTime;
    private static long mExpiredTime;
    private String mEndpoint;
    private String mAccessKeyId;

    public static CosUploadInstance getInstance() {
        if (instance == null) {
            synchronized (CosUploadInstance.class) {
                if (instance == null) {
                    instance = new CosUploadInstance();
                }
            }
        }
        return instance;
    }

    /**
     * mContext must be a BaseActivity, because its lifecycleSubject ties the request to DESTROY;
     * any other Context fails the cast.
     */
    public void getCosIntInfo(Context mContext,ICosResult iCosResult){
        Map<String, String> stringStringMap = MapUtils.createMap();
        Observable<HttpResult<List<CosStsModel>>> listObservable = Api.getDefault().cos_sts(stringStringMap);
        HttpUtil.getInstance().toSubscribe(listObservable, new ProgressSubscriber<List<CosStsModel>>(mContext) {
            @Override
            protected void _onNext(List<CosStsModel> cosStsModels) {
                // Only the first returned entry is used.
                CosStsModel info = cosStsModels.get(0);
                // Kept in raw, undecoded form, unlike the decoded copies set below.
                mAccessKeyId = info.getAccess_key_id();
                Log.d("flag","_onNext: "+info.getAccess_key_id());
                mTmpSecretId = CommonUtils.getInstance().formatBaseDecode(info.getAccess_key_id());
                mTmpSecretKey = CommonUtils.getInstance().formatBaseDecode(info.getAccess_key_secret());
                mSessionToken = CommonUtils.getInstance().formatBaseDecode(info.getSecurity_token());
                // The start and expiry times are decoded and then parsed as long; a non-numeric
                // value throws NumberFormatException.
                mStartTime = Long.parseLong(CommonUtils.getInstance().formatBaseDecode(info.getStart_time()));
                mExpiredTime = Long.parseLong(CommonUtils.getInstance().formatBaseDecode(info.getExpired_time()));
                MySessionCredentialProvider myCredentialProvider = new MySessionCredentialProvider();
                // The decoded endpoint field serves as the region, and HTTPS is enabled.
                String region = CommonUtils.getInstance().formatBaseDecode(info.getEndpoint());
                CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                        .setRegion(region)
                        .isHttps(true) // 使用 HTTPS 请求
                        .builder();
                // A new service replaces the previous one on each successful fetch.
                cosXmlService = new CosXmlSimpleService(mContext, serviceConfig, myCredentialProvider);
                iCosResult.initCosSuccess();
                Log.d("flag","_onNext: initCosSuccess");
            }

            @Override
            public void onError(Throwable e) {
                // On failure cosXmlService keeps its previous value, which is null if no fetch has
                // yet succeeded.
                iCosResult.initCosFail();
                Log.d("flag","_onNext: initCosFail"+e.getMessage());
            }
        }, "oss_sts", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)mContext).lifecycleSubject, false, true, false);
    }

    public CosXmlSimpleService getCosXmlService(){
        return cosXmlService;
    }

    public static class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // 用已获取的临时密钥构造凭证
            QCloudLifecycleCredentials myTempKeyService = new SessionQCloudCredentials(mTmpSecretId, mTmpSecretKey, mSessionToken, mStartTime, mExpiredTime);
            // fetchNewCredentials reads the static fields at call time, so the credentials reflect
            // the latest getCosIntInfo and not the state when the provider was built.
            return myTempKeyService;
        }
    }


    public interface ICosResult{
        void initCosSuccess();
        void initCosFail();
    }

    /**
     * Returns the undecoded access key id, or null before the first successful fetch.
     */
    public String getmAccessKeyId() {
        return mAccessKeyId;
    }
}
