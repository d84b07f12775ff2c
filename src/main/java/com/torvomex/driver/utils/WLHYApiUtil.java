/*
 * Wraps LocationOpenApi behind one shared instance: initWLHY authenticates with four keys and
 * reports the outcome through InitSuccessResult, and send then reports a shipping note on a
 * repeating countdown. Each send starts a CountDownTimer and calls LocationOpenApi.send when the
 * timer finishes. Either result callback calls send again with the interval that the result
 * carries, so reporting repeats until stopWlhySend cancels the timer. Each step also submits a
 * service log through CommonApi, with the call's parameters as JSON.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.hdgq.locationlib.LocationOpenApi;
import com.orhanobut.hawk.Hawk;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.torvomex.driver.retrofit.util.CommonApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WLHYApiUtil {
    private static WLHYApiUtil wlhyApiUtil;
    /**
     * Holds only the most recently started countdown; each send call replaces it, and that one is
     * what stopWlhySend cancels.
     */
    private CountDownTimer timer;
    private WLHYApiUtil() {
    }

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static WLHYApiUtil getWlhyApiUtil() {
        if (null == wlhyApiUtil) {
            wlhyApiUtil = new WLHYApiUtil();
        }
        return wlhyApiUtil;
    }

    /**
     * Builds a JSON copy of the four parameters for the service log, then calls
     * LocationOpenApi.auth; the listener forwards a failure as fail(msg1, msg2) and a success as
     * success(list).
     */
    public void initWLHY(Context context, String appId, String appSecurity, String code, String env, InitSuccessResult initSuccessResult) {
        Log.d("flag","initWLHY: ");
        Map<String,String> mapData = new HashMap<>();
        mapData.put("wlhy_app_id",appId);
        mapData.put("wlhy_app_security",appSecurity);
        mapData.put("wlhy_enterprise_sender_code",code);
        mapData.put("wlhy_environment",env);
        JSONObject jsonObject = new JSONObject(mapData);
        // With an empty appId no auth call is made, so neither callback of initSuccessResult is
        // ever invoked.
        if (!TextUtils.isEmpty(appId)){
            LocationOpenApi.auth(context, appId, appSecurity, code, env, new OnResultListener() {
                @Override
                public void onFailure(String msg1, String msg2) {
                    Log.d("flag","onFailure: "+msg1+msg2);
                    CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.initWLHY",
                            jsonObject.toString(),"网络货运初始化失败"+msg1+msg2+"3-0");
                    initSuccessResult.fail(msg1,msg2);
                }
                @Override
                public void onSuccess(List<ShippingNoteInfo> list) {
                    Log.d("flag","wlhy初始化成功--list size="+list.size());
                    // The first entry's interval is only logged here; an empty list still counts
                    // as success and is passed on.
                    if (list.size()>0){
                        Log.d("flag","WLHYApiUtil.initWLHY 网络货运初始化成功 interval="+list.get(0).getInterval());
                        CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.initWLHY",
                                jsonObject.toString(),"网络货运初始化成功 interval="+list.get(0).getInterval());
                    }else{
                        Log.d("flag","WLHYApiUtil.initWLHY 网络货运初始化成功 list.size=0");
                        CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.initWLHY",
                                jsonObject.toString(),"网络货运初始化成功 ShippingNoteInfo list size=0 ");
                    }
                    Log.d("flag"," initSuccessResult.success");
                    initSuccessResult.success(list);
                }
            });
        }
    }

    /** ui callers: the keys come from the stored config (ui WelcomeActivity). */
    public void initWLHY(Context context, InitSuccessResult initSuccessResult) {
        // Reads each key from Hawk with an empty-string default, so a missing app id ends in the
        // empty-appId branch and no callback fires.
        initWLHY(context, Hawk.get("wlhy_app_id", ""), Hawk.get("wlhy_app_security", ""),
                Hawk.get("wlhy_enterprise_sender_code", ""), Hawk.get("wlhy_environment", ""), initSuccessResult);
    }

    /** view callers override the two-argument forms, ui callers the short ones. */
    public interface InitSuccessResult {
        /**
         * The defaults chain down to the no-argument forms, so an implementer overrides whichever
         * level it needs; with no override the result is dropped.
         */
        default void success( List<ShippingNoteInfo> interval) { success(); }

        /**
         * Joins the two messages with no separator, for example fail("E1", "timeout") becomes
         * fail("E1timeout").
         */
        default void fail(String msg1, String msg2) { fail(msg1 + msg2); }

        default void success() {}

        default void fail(String msg) {}
    }

    /**
     * nd is the delay in milliseconds before the report goes out and is passed straight to
     * CountDownTimer; the shipping note is built from id and serialNumber only when the timer
     * finishes.
     */
    public void send(Context context, String numbers, String name, String location,
                     String id, String serialNumber, long nd) {
        JSONObject jsonObject = null;
        Log.d("flag", "网络货运倒计时 时间间隔onSuccess getInterval: " + nd);
        try {
            Map<String,String> mapData = new HashMap<>();
            mapData.put("plateNumber",numbers);
            mapData.put("driverName",name);
            mapData.put("remark",location);
            mapData.put("transportNo",id);
            mapData.put("serialNumber",serialNumber);
            mapData.put("interval",nd+"");
            jsonObject = new JSONObject(mapData);
        }catch (Exception e){
            CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.send",
                    jsonObject.toString(),"参数转json异常");
        }
        CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.send",
                jsonObject.toString(),"开始进入倒计时4");
        JSONObject finalJsonObject = jsonObject;
        long finalNd = nd;
        // Ticks every second but onTick does nothing; only onFinish matters, so with nd = 60000
        // the report is sent one minute after this call.
        timer = new CountDownTimer(finalNd, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                // A one-element array is passed to LocationOpenApi.send; an empty id or
                // serialNumber leaves that field of the note unset rather than set to an empty
                // string.
                ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
                try {
                    if (!TextUtils.isEmpty(id)) {
                        // 运单编号
                        shippingNoteInfo.setShippingNoteNumber(id);
                    }
                    if (!TextUtils.isEmpty(serialNumber)){
                        // 业务流水号
                        shippingNoteInfo.setSerialNumber(serialNumber);
                    }
                    shippingNoteInfos[0] = shippingNoteInfo;
                }catch (Exception e){
                    CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.send","",
                            "shippingNoteInfo 异常");
                }
                CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.send.LocationOpenApi.sned",
                        finalJsonObject.toString(),"倒计时结束调用网络货运send接口4");
                // Both listener branches schedule the next send, so the loop continues after
                // failures as well as after successes.
                LocationOpenApi.send(context, numbers, name, location, shippingNoteInfos, new OnSendResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> interval) {
                        Log.d("flag", "send success ");
                        if (interval!=null&&interval.size()>0){
                            CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.send.LocationOpenApi.send.onSuccess","",
                                    "提交到send接口成功 时间间隔"+interval.get(0).getInterval());
                        }else{
                            CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.send.LocationOpenApi.send.onSuccess","",
                                    "提交到send接口成功 ShippingNoteInfo size"+(interval == null ? 0 : interval.size()));
                        }
                        // 没有返回间隔时沿用本次间隔
                        long next = (interval != null && interval.size() > 0) ? interval.get(0).getInterval() : finalNd;
                        // Example of the next delay: if the first returned entry reports interval
                        // 30000, the next report waits 30 seconds; with no entries it reuses
                        // finalNd. This call replaces timer with a new countdown.
                        WLHYApiUtil.this.send(context, numbers, name, location, id, serialNumber, next);
                    }

                    @Override
                    public void onFailure(String msg1, String msg2, List<ShippingNoteInfo> interval) {
                        CommonApi.getInstance().submitServiceLog(context,"WLHYApiUtil.send.LocationOpenApi.sendonFailure","",
                                "提交到send接口失败"+msg1+msg2+"4-0");
                        Log.d("flag", "WLHYApiUtil init send fail: " + msg1 + msg2);
                        long next = (interval != null && interval.size() > 0) ? interval.get(0).getInterval() : finalNd;
                        WLHYApiUtil.this.send(context, numbers, name, location, id, serialNumber, next);
                    }
                });
            }
        };
        timer.start();
    }

    /**
     * Cancels the countdown currently held in timer and does nothing if send was never called.
     */
    public void stopWlhySend(){
        if (timer!=null){
            Log.d("flag","send cancel ");
            timer.cancel();
        }
    }
}
