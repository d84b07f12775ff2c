/*
 * Offers driving navigation to a coordinate through whichever of three map apps is installed.
 * checkNum validates the coordinates, probes each package with checkAppInstalled, and shows an
 * action sheet listing only the installed apps. Tapping a row fires a VIEW intent using that app's
 * URI scheme. The handler picks the URI by matching label text, so the labels added in checkNum
 * must match the switch cases exactly. lau always fills the latitude slot and lon the longitude
 * slot.
 */
package com.torvomex.driver.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.torvomex.driver.R;

import java.util.ArrayList;
import java.util.List;

public class NavigateUtils {

    private static volatile NavigateUtils instance = null;

    public static NavigateUtils getInstance() {
        if (instance == null) {
            synchronized (NavigateUtils.class) {
                if (instance == null) {
                    instance = new NavigateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * An empty lon or lau stops with a toast before any app is probed. Labels are added in package
     * order baidu, gaode, tencent; for example, with only the last two installed, the sheet shows
     * two rows in that order.
     */
    public void checkNum(final Context context, final String targetAddress, final String  lon, final String lau){
        if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lau)){
            ToastUtils.getInstance().toastShow("位置信息不完整");
            return;
        }

        //定义一个数组返回可用app
        final List<String> arrList = new ArrayList<>();
        arrList.clear();
        if (checkAppInstalled(context, package_baidu)) {
            arrList.add("百度导航");
        }
        if (checkAppInstalled(context, package_gaode)) {
            arrList.add("高德导航");
        }
        if (checkAppInstalled(context, package_tencent)) {
            arrList.add("腾讯导航");
        }

        // Copied into an array because ActionSheetDialog takes String[]; click positions index
        // this same array.
        if (arrList.size()>0){
            String[] strArr = new String[arrList.size()];
            for (int i = 0; i < arrList.size(); i++) {
                strArr[i] = arrList.get(i);
            }

            initGenderChoose(context,strArr, targetAddress, lon, lau);
        }else {
            ToastUtils.getInstance().toastShow("手机未安装第三方导航app");
        }
    }

    public static final String package_baidu = "com.baidu.BaiduMap";
    public static final String package_gaode = "com.autonavi.minimap";
    public static final String package_tencent = "com.tencent.map";

    /**
     * sheetDialog is a field on the shared singleton and is replaced on every call, so the click
     * handler dismisses whichever dialog was created most recently.
     */
    private void initGenderChoose(final Context context, final String[] genderItems, final String targetaddress, final String  lon, final String lau) {
        sheetDialog = new ActionSheetDialog(context, genderItems, null);
        sheetDialog.layoutAnimation(null);
        sheetDialog.isTitleShow(false);
        sheetDialog.itemTextColor(context.getResources().getColor(R.color.orange_ff9600));
        sheetDialog.cancelText(context.getResources().getColor(R.color.orange_ff9600));
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Uri uri;
                Intent intent;

                String sname = "我的位置";//起点名字
                String dname = targetaddress;//终点名字



                switch (genderItems[position]){
                    case "百度导航":
                        // Opens the geocoder view at "lau,lon" rather than a route.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("baidumap://map/geocoder?location="+ lau + "," + lon));
                        context.startActivity(intent); //启动调用
                        break;
                    case "高德导航":


                        // Start coordinates are left empty and only the start name is given; the
                        // destination name is URL-encoded while sname is passed unencoded.
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("androidamap://route?sourceApplication="+"appName"
                                        +"&slat="+""+"&slon="+""+"&sname="+sname+
                                        "&dlat="+lau+"&dlon="+lon+"&dname="+Uri.encode(dname)+"&dev=" + 0 +
                                        "&t="+2));
                        context.startActivity(intent); //启动调用
                        break;
                    case "腾讯导航":

                        // Driving route with an empty start coordinate and the fixed destination
                        // label "目的地"; tocoord takes "lau,lon".
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from="
                                + "&fromcoord=" + "" + "&to=" + "目的地" + "&tocoord=" + lau + "," + lon + "&policy=0"
                                + "&referer=" + "appName"));
                        context.startActivity(intent);
                        break;
                }

                sheetDialog.dismiss();
            }
        });
        sheetDialog.show();
    }

    /**
     * 检查手机上是否安装了指定的软件
     * @param context 上下文
     * @param packageName：应用包名
     * @return 已安装返回true
     */
    private boolean checkAppInstalled(Context context, String packageName) {
        // A null or empty name returns false without a lookup; getPackageInfo throws
        // NameNotFoundException for a package that is not installed, which also maps to false.
        if(packageName == null || packageName.isEmpty())
            return false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo == null ? false : true;
    }

    private ActionSheetDialog sheetDialog;
}
