/*
 * Drives one-tap phone-number login through the JVerification SDK. requestLoginUIConfig installs
 * the dialog-style page from getDialogPortraitConfig and checks that verification is possible. It
 * then clears the pre-login cache and calls loginAuth, reporting the token or a failure through
 * IGetLoginTokenSuccess; the dialog's close icon reports through IFastLoginCancel. setUIConfig
 * builds a full-screen page instead, with links to the account and phone login screens and a
 * WeChat button whose union id goes to IWxLoginSuccess. dp2Pix and px2dip convert sizes using the
 * display density.
 */
package com.torvomex.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.Gson;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.WxUserInfoModel;
import com.torvomex.driver.view.user.AccountOrPhoneLoginActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUtils {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * object.
     */
    private static volatile JVerifyUtils instance;

    /**
     * 单例模式
     */
    public static JVerifyUtils getInstance() {
        if (instance == null) {
            //增加同步，避免线程之间的访问冲突
            synchronized (LogUtils.class) {
                // Second null check under the lock keeps two racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new JVerifyUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Receives the loginAuth outcome: getCode gets the token when the result code is 6000, and
     * getLoginTokenFail is called for every other code.
     */
    public interface IGetLoginTokenSuccess {
        void getCode(String code);

        void getLoginTokenFail();
    }

    /**
     * Called when the close icon added in getDialogPortraitConfig is clicked.
     */
    public interface IFastLoginCancel {
        void closeDialog();
    }

    /**
     * Receives the WeChat unionid, and only when the parsed value is non-empty.
     */
    public interface IWxLoginSuccess {
        void sendUnion(String union);
    }


    /**
     * screenHeight is in pixels; getDialogPortraitConfig converts it to dp and derives the dialog
     * size from it.
     */
    public void requestLoginUIConfig(int screenHeight, Activity activity, IGetLoginTokenSuccess iGetLoginTokenSuccess, IFastLoginCancel fastLoginCancel) {
        // The result is only logged and does not change the flow below.
        boolean isAuthorize = JShareInterface.isClientValid(Wechat.Name);
        Log.d("flag", "Wechat-isClientValid: " + isAuthorize);

        // Installed before loginAuth so the page it opens uses this dialog layout.
        JVerificationInterface.setCustomUIWithConfig(getDialogPortraitConfig(activity, screenHeight, fastLoginCancel));
        // On an unsupported environment only a toast is shown and the method returns, so neither
        // IGetLoginTokenSuccess callback fires and the caller gets no notification.
        if (!JVerificationInterface.checkVerifyEnable(activity)) {
            Log.d("flag", "当前网络环境不支持认证 ");
            Toast.makeText(activity, "[" + 2016 + "]," + "msg = 当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
            return;
        }
        // Discards any cached pre-login result before the authorization request.
        JVerificationInterface.clearPreLoginCache();
        Log.d("flag", "request loginAuth ");
        JVerificationInterface.loginAuth(activity, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                Log.d("flag", "[" + code + "]message=" + content + ", operator=" + operator);
                if (code == 6000) {
                    //6000 表示获取登录 token 成功，content 即为 token
                    iGetLoginTokenSuccess.getCode(content);
                } else {
                    // Cancellations and errors alike land here; the code and content are only
                    // logged.
                    iGetLoginTokenSuccess.getLoginTokenFail();
                }

            }
        });
    }


    /**
     * 设置授权界面样式
     */
    private JVerifyUIConfig setUIConfig(Context context, IWxLoginSuccess iWxLoginSuccess) {
        // setLogoOffsetY and setCheckedImgPath are each called twice in this method, first with
        // 103 and null, later with 60 and an icon.
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        uiConfigBuilder.setStatusBarHidden(true);

        uiConfigBuilder.setLogoOffsetY(103);
        uiConfigBuilder.setNumFieldOffsetY(240);
        // Every accessor returns 24, so the number size is 24 whichever conversion the SDK reads.
        uiConfigBuilder.setNumberSize(new Number() {
            @Override
            public int intValue() {
                return 24;
            }

            @Override
            public long longValue() {
                return 24;
            }

            @Override
            public float floatValue() {
                return 24;
            }

            @Override
            public double doubleValue() {
                return 24;
            }
        });
        // The privacy checkbox starts unchecked; the hint toast enabled below prompts the user to
        // tick it.
        uiConfigBuilder.setPrivacyState(false);

        uiConfigBuilder.setLogoOffsetY(60);
        uiConfigBuilder.setLogoWidth(174);
        uiConfigBuilder.setLogoHeight(115);
        uiConfigBuilder.setLogoImgPath("icon_login_title");
        //设置导航栏
        uiConfigBuilder.setNavTransparent(true);//导航栏透明
        uiConfigBuilder.setNavHidden(true);//导航栏隐藏
        uiConfigBuilder.setNavReturnImgPath("");//导航栏返回按钮图片
        uiConfigBuilder.setNavReturnBtnHidden(true);//隐藏导航栏返回按钮

        uiConfigBuilder.setCheckedImgPath(null);//选择框选中的图片
        uiConfigBuilder.setNumberColor(0xff222328);//手机号码字体颜色

        //设置登录按钮样式
        uiConfigBuilder.setLogBtnImgPath("icon_login_btn");
        uiConfigBuilder.setLogBtnTextColor(Color.WHITE);
        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnOffsetY(305);
        uiConfigBuilder.setLogBtnWidth(325);
        uiConfigBuilder.setLogBtnHeight(49);

        uiConfigBuilder.setAppPrivacyColor(0xffBBBCC5, 0xff8998FF);
        uiConfigBuilder.setPrivacyText("已阅读并同意《", "》");
        List<PrivacyBean> list = new ArrayList<>();
        // A missing or empty stored URL becomes an empty string, so PrivacyBean never receives
        // null.
        String privacyUrl = Hawk.get("privacy_url");
        list.add(new PrivacyBean("隐私政策", TextUtils.isEmpty(privacyUrl) ? "" : privacyUrl, "》和《"));
        uiConfigBuilder.setPrivacyNameAndUrlBeanList(list);//隐私条款
        uiConfigBuilder.enableHintToast(true, Toast.makeText(context, "请阅读并勾选协议", Toast.LENGTH_SHORT));

        uiConfigBuilder.setPrivacyCheckboxHidden(false);//显示协议勾选框
        uiConfigBuilder.setPrivacyTextCenterGravity(false);//隐私条款文字不居中，左上对齐

        uiConfigBuilder.setCheckedImgPath("icon_privacy_checked");//选择框选中的图片
        uiConfigBuilder.setUncheckedImgPath("icon_privacy_unchecked");//选择框未选中的图片
        uiConfigBuilder.setPrivacyTextSize(12);//应用隐私和条款字体大小
        uiConfigBuilder.setPrivacyCheckboxSize(15);
        uiConfigBuilder.setSloganHidden(true);
        uiConfigBuilder.setPrivacyOffsetX(20);


        //设置 手机号 登录
        RelativeLayout.LayoutParams phoneParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        phoneParams.setMargins(0, PxDp.dip2px(context, 380), 0, 0);
        phoneParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        phoneParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView mTvPhoneTips = new TextView(context);
        mTvPhoneTips.setText("手机验证码登录");

        mTvPhoneTips.setLayoutParams(phoneParams);
        mTvPhoneTips.setTextColor(context.getResources().getColor(R.color.green_24a191));
        // Clicking the tip opens the login activity in phone mode.
        uiConfigBuilder.addCustomView(mTvPhoneTips, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                toPhoneLoginActivity(context);
            }
        });


        //设置账号登录和微信登录的图标
        LinearLayout autoLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams autoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        autoParams.setMargins(0, PxDp.dip2px(context, 550), 0, 0);
        autoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        autoParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        autoParams.setLayoutDirection(LinearLayout.HORIZONTAL);
        autoLayout.setLayoutParams(autoParams);


        ImageView mIvAccount = new ImageView(context);
        ImageView mIvWx = new ImageView(context);
        mIvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same login activity in account mode.
                toAccountLoginActivity(context);
            }
        });
        mIvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onComplete parses the raw response with Gson into WxUserInfoModel and forwards
                // the unionid only when it is present. onError and onCancel are empty, so a failed
                // or cancelled authorization produces no callback to the caller.
                JShareInterface.authorize(Wechat.Name, new AuthListener() {

                    @Override
                    public void onComplete(Platform platform, int type, BaseResponseInfo data) {
                        Log.d("flag", "onComplete: [code]" + type + "==" + data.getOriginData());
                        Gson gson = new Gson();
                        WxUserInfoModel model = gson.fromJson(data.getOriginData(), WxUserInfoModel.class);
                        if (!TextUtils.isEmpty(model.getUnionid()))
                            iWxLoginSuccess.sendUnion(model.getUnionid());
                    }

                    @Override
                    public void onError(Platform platform, int type, int errorCode, Throwable error) {

                    }

                    @Override
                    public void onCancel(Platform platform, int type) {

                    }
                });
            }
        });

        mIvAccount.setImageResource(R.mipmap.icon_account_login);
        mIvWx.setImageResource(R.mipmap.icon_wx_login);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the icons get 45 px on each side (90 px between them),
        // unlike the dp-converted offsets above.
        lp.setMargins(45, 0, 45, 0);
        autoLayout.addView(mIvAccount, lp);
        autoLayout.addView(mIvWx, lp);
        // The icons handle clicks with their own listeners; this container callback does nothing.
        uiConfigBuilder.addCustomView(autoLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        return uiConfigBuilder.build();
    }


    /**
     * Example: screenHeight 2340 px at density 3.0 gives 2340 / 3 + 0.5 = 780.5, truncated to 780,
     * so width - 60 = 720 and 300 are passed to setDialogTheme.
     */
    private JVerifyUIConfig getDialogPortraitConfig(Context context, int screenHeight, IFastLoginCancel fastLoginCancel) {

        int width = px2dip(context, screenHeight);

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setDialogTheme(width - 60, 300, 0, 0, false);
        builder.setLogoHidden(true);
        builder.setNumFieldOffsetY(104).setNumberColor(0xff000000);
        builder.setSloganOffsetY(155);
        builder.setSloganTextColor(0xffD0D0D9);
        builder.setLogBtnOffsetY(181);
        builder.setPrivacyCheckboxSize(14);
        builder.setPrivacyOffsetY(15);

        builder.setCheckedImgPath("icon_privacy_checked");//选择框选中的图片
        builder.setUncheckedImgPath("icon_privacy_unchecked");//选择框未选中的图片

        builder.setNumberColor(0xff222328);//手机号码字体颜色
        builder.setLogBtnImgPath("icon_login_btn");
        builder.setPrivacyState(false);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnHeight(44);
        builder.setLogBtnWidth(250);

        builder.setAppPrivacyColor(0xffBBBCC5, 0xff8998FF);
        builder.setPrivacyText("已阅读并同意《", "》");
        List<PrivacyBean> list = new ArrayList<>();
        String privacyUrl = Hawk.get("privacy_url");
        list.add(new PrivacyBean("隐私政策", TextUtils.isEmpty(privacyUrl) ? "" : privacyUrl, "》和《"));
        builder.enableHintToast(true, Toast.makeText(context, "请阅读并勾选协议", Toast.LENGTH_SHORT));
        builder.setPrivacyNameAndUrlBeanList(list);//隐私条款
        builder.setPrivacyCheckboxHidden(false);
        // Privacy text is centred here, whereas the full-screen page keeps it left-aligned.
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(10);

        LinearLayout layout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Top margin of 30 dp; at density 3.0 dp2Pix gives 30 * 3 + 0.5 = 90.5, truncated to 90
        // px.
        layoutParams.setMargins(0, dp2Pix(context, 30), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setLayoutDirection(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(layoutParams);

        ImageView logoIv = new ImageView(context);
        logoIv.setImageResource(R.drawable.icon_reg_logo);

        TextView titleTv = new TextView(context);
        titleTv.setText("星河货运");
        titleTv.setTextSize(19);
        titleTv.setTextColor(context.getColor(R.color.green_24a191));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ivParams.setMargins(0, 0, dp2Pix(context, 6), 0);

        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 0, dp2Pix(context, 14), 0);

        layout.addView(logoIv, ivParams);
        layout.addView(titleTv, tvParams);

        // A null callback leaves the logo-and-title header without click handling.
        builder.addCustomView(layout, false, null);


        ImageView mIvClose = new ImageView(context);
        RelativeLayout.LayoutParams mivParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        mivParams.setMargins(0, dp2Pix(context, 10), dp2Pix(context, 10), 0);
        mivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);//让控件居右
        mivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//让控件居顶部

        mIvClose.setLayoutParams(mivParams);

        mIvClose.setImageResource(R.drawable.icon_login_close_dialog);
        // Closing is delegated to the caller through fastLoginCancel, which must be non-null by
        // the time the icon is clicked.
        builder.addCustomView(mIvClose, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                fastLoginCancel.closeDialog();
            }
        });

        return builder.build();

    }

    //账号登录
    public void toAccountLoginActivity(Context context) {
        // Both navigation helpers start the same activity and differ only in the LOGIN_TYPE extra.
        Intent intent = new Intent(context, AccountOrPhoneLoginActivity.class);
        intent.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_ACCOUNT);
        context.startActivity(intent);
    }

    //手机号登录
    public void toPhoneLoginActivity(Context context) {
        Intent intent = new Intent(context, AccountOrPhoneLoginActivity.class);
        intent.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE);
        context.startActivity(intent);
    }

    /**
     * dp转化为px
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            // If the density cannot be read, dp is returned unscaled, truncated to an int.
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        // Adding 0.5 before truncation rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    //像素转dp
    private int px2dip(Context context, float pxValue) {
        // Unlike dp2Pix, there is no fallback here, so a failing resource lookup propagates to the
        // caller.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 1080 px at density 2.75 gives 392.7 + 0.5 = 393.2, truncated to 393 dp.
        return (int) (pxValue / scale + 0.5f);
    }

}
