/*
 * Static and singleton helpers used across screens: AlertDialog-based dialogs, date pickers that
 * write formatted text into a TextView, account and phone checks, image and file conversions, and
 * two routers that open screens by class name. Every screen launch, including the login redirect
 * in isLogin, goes through start. start adds the new-task flag for non-Activity contexts and
 * ignores a screen that does not exist. jumpMarkActivity depends on isLogin, so a routed entry
 * opens only when a token is stored. Instance methods are reached through getInstance; the rest
 * are static.
 */
package com.torvomex.driver.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.PickerOptionEvent;
import com.yanzhenjie.alertdialog.AlertDialog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

/**
 * Shared helpers: tip/success dialogs, the login check, dialer and clipboard, date pickers, image
 * helpers and the service-hall router (jumpMarkActivity / jumpCustomActivity).
 */
public class CommonUtils {

    /**
     * Created lazily by getInstance. volatile makes the double-checked locking there publish a
     * fully built object.
     */
    private static volatile CommonUtils instance;

    /** Screens are started by class name, so this class does not pull every screen in. */
    private static final String APP_PACKAGE = "com.torvomex.driver";
    /**
     * Resolved only when isLogin fails, through setClassName, so a wrong name gives no compile
     * error and the launch is dropped in start.
     */
    private static final String LOGIN_ACTIVITY = APP_PACKAGE + ".ui.user.LoginActivity";

    /**
     * The outer check skips the lock once the instance is set. The inner check stops two threads
     * that both saw null from building two instances.
     */
    public static CommonUtils getInstance() {
        if (instance == null) {
            synchronized (CommonUtils.class) {
                if (instance == null) {
                    instance = new CommonUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Confirm and cancel are separate interfaces, so a caller can pass one and leave the other
     * null.
     */
    public interface IWormDialogConfirm {
        void confirm();
    }

    public interface IWormDialogCancel {
        void cancel();
    }

    /* ---------------- dialogs ---------------- */

    /** Warning with one button; nothing else happens. */
    public static void setWorning(Context context, String msg) {
        AlertDialog.newBuilder(context)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /** Success message; the screen closes when it is confirmed. */
    public static void showSuccess(final Activity activity, String msg) {
        // Not cancelable, so back cannot close the dialog. The only way out is the button, which
        // finishes the activity.
        AlertDialog.newBuilder(activity)
                .setTitle("提示")
                .setMessage(TextUtils.isEmpty(msg) ? "操作成功" : msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** Success message; the screen stays open. */
    public static void setSuccessNoFinish(Context context, String msg) {
        // An empty or null msg shows the default success text instead of a blank dialog.
        AlertDialog.newBuilder(context)
                .setTitle("提示")
                .setMessage(TextUtils.isEmpty(msg) ? "操作成功" : msg)
                .setPositiveButton("确定", null)
                .show();
    }

    public void showWormDialog(Activity activity, String title, String content, IWormDialogConfirm confirm) {
        // Passes no cancel callback, so 取消 only closes the dialog.
        showWormDialog(activity, title, content, confirm, null);
    }

    /** Title + text with 取消/确定; each button calls its callback (when given). */
    public void showWormDialog(Activity activity, String title, String content,
                               final IWormDialogConfirm confirm, final IWormDialogCancel cancel) {
        // Not cancelable, so back or an outside tap cannot dismiss it. The user has to choose one
        // of the two buttons.
        AlertDialog.newBuilder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancel != null) {
                            cancel.cancel();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirm != null) {
                            confirm.confirm();
                        }
                    }
                })
                .show();
    }

    /** List of options; the picked position goes out as PickerOptionEvent(position, type). */
    public static void showSelectOptions(Activity activity, List<String> options, final String type) {
        AlertDialog.newBuilder(activity)
                .setItems(options.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new PickerOptionEvent(which, type));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /* ---------------- date pickers ---------------- */

    /** Date picker; writes yyyy-MM-dd into the view. */
    public static void getPickTime(Context context, final TextView textView) {
        // The listener overwrites the view's text. Nothing else keeps the picked date.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(format(date, "yyyy-MM-dd"));
            }
        }).setCancelText("取消")
                .setSubmitText("确定")
                .build()
                .show();
    }

    /** Date then time picker; writes yyyy-MM-dd HH:mm into the view. */
    public static void getPickTimeWithMin(final Activity activity, final TextView textView) {
        // One Calendar carries both steps: the date dialog sets the day fields, then the time
        // dialog sets hour and minute on the same object.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar's, so month is passed in
                // unchanged.
                c.set(year, month, dayOfMonth);
                // The time dialog opens only after a date is set. It starts at the current hour
                // and minute in 24-hour mode, and cancelling it leaves the view untouched.
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);
                        textView.setText(format(c.getTime(), "yyyy-MM-dd HH:mm"));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Month picker (the day is ignored); writes yyyy-MM into the view. */
    public static void getPickTimeWithMonth(Activity activity, final TextView textView) {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The day is fixed at 1 because only year and month are written out.
                c.set(year, month, 1);
                textView.setText(format(c.getTime(), "yyyy-MM"));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String format(Date date, String pattern) {
        // Each call builds its own SimpleDateFormat, so no formatter is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /* ---------------- account / phone ---------------- */

    /** Logged in = a token is stored; otherwise the login screen opens and false is returned. */
    public boolean isLogin(Context context) {
        // A missing key falls back to the default, and TextUtils.isEmpty treats that and an empty
        // stored token alike as logged out.
        String token = (String) SPUtils.get(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            return true;
        }
        // The redirect happens as a side effect, so callers only need to stop on false.
        start(context, new Intent().setClassName(context, LOGIN_ACTIVITY));
        return false;
    }

    public static boolean isPhoneNumber(String phone) {
        // Eleven digits: a leading 1, a second digit from 3 to 9, then nine more. null returns
        // false instead of throwing.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** Opens the dialer with the number filled in. */
    public void call(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and does not place the call. A null phone opens the
        // dialer empty.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    /** Calls the service line from the config (server_mobile), else the built-in number. */
    public void callService(Activity activity) {
        String phone = (String) SPUtils.get(activity, "server_mobile", "");
        if (TextUtils.isEmpty(phone)) {
            phone = activity.getString(R.string.service_phone);
        }
        call(activity, phone);
    }

    public void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text is copied as empty text instead of failing.
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        ToastUtils.getInstance().toastShow("复制成功");
    }

    public static void hideSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The null checks skip the call when there is no input service or no view.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isWeixinAvilible(Activity activity) {
        // Scans every installed package for WeChat's package name. It returns true on the first
        // match, and false when the list is null or has no match.
        List<PackageInfo> infos = activity.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or network location counts as on; a missing service counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /* ---------------- images / files ---------------- */

    public void setGlideImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(imageView);
    }

    /** Base64 (no line breaks) of the file's bytes; "" when it cannot be read. */
    public static String GetImageStr(String path) {
        // A null path returns "" directly, because new File(null) would throw.
        return path == null ? "" : GetImageStr(new File(path));
    }

    public static String GetImageStr(File file) {
        // try-with-resources closes the stream on every path, including failures.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop. Chunks of up to 8192 bytes are
            // appended in order.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // For example, a three-byte file gives four Base64 characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a missing file or a read error, yields "" instead of an
            // exception.
            return "";
        }
    }

    /** Time stamp plus four random digits, e.g. 202401011230451234. */
    public String getRandomFileName() {
        // nextInt(9000) gives 0 to 8999, so adding 1000 always gives exactly four digits, 1000 to
        // 9999.
        return format(new Date(), "yyyyMMddHHmmss") + (1000 + new Random().nextInt(9000));
    }

    /** Extension of a file name or path without the dot, e.g. "jpg"; "" if there is none. */
    public String getMimeType(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name, so "dir.v2/file" gives "".
        if (dot < 0 || dot < fileName.lastIndexOf('/')) {
            return "";
        }
        // Lowercased with Locale.ROOT, so "PHOTO.JPG" gives "jpg" whatever the device language.
        return fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** First frame of a local or http video; kind 1 (MINI_KIND) scales it to at most 512 px. */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Remote sources use the overload that takes a header map; local paths use the plain
            // one.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Released in finally, so the retriever is freed on both success and failure.
                // Errors from release itself are ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap != null && kind == 1) {
            int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Scaling keeps the aspect ratio. A 1920x1080 frame has max 1920 and scale 0.2667,
            // giving 512x288. Frames of 512 px or less stay as they are.
            if (max > 512) {
                float scale = 512f / max;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(scale * bitmap.getWidth()),
                        Math.round(scale * bitmap.getHeight()), true);
            }
        }
        return bitmap;
    }

    /* ---------------- text ---------------- */

    /** Base64 text decoded as UTF-8; "" for empty input. */
    public String formatBaseDecode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // The bytes are read as UTF-8 explicitly, whatever the device's default charset is.
        return new String(Base64.decode(text, Base64.DEFAULT), Charset.forName("UTF-8"));
    }

    /** Coordinate with six decimals, e.g. "30.1234567" gives "30.123457"; other text is kept. */
    public static String formatLatlon(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // Locale.US keeps the decimal separator a dot whatever the device language.
            return String.format(Locale.US, "%.6f", Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** Drops the trailing comma of a joined list: "A,B," gives "A,B". */
    public static String removeLastPre(String text) {
        if (text == null) {
            return "";
        }
        // Only one trailing comma is removed: "A,B,," gives "A,B,".
        return text.endsWith(",") ? text.substring(0, text.length() - 1) : text;
    }

    /** Same colour with its alpha scaled by the factor (kept within 0..1). */
    public static int changeAlpha(int color, float alpha) {
        // Clamping makes negative factors act as 0 and factors above 1 act as 1.
        float f = Math.max(0f, Math.min(1f, alpha));
        // The shift is arithmetic, so the 0xFF mask is needed to recover the alpha byte. For
        // example, 0xFF336699 with 0.5 gives 255*0.5=127.5, cut to 127, so the result is
        // 0x7F336699.
        int a = (int) ((0xFF & (color >> 24)) * f);
        // The RGB bits come from the original colour; only the top byte is replaced.
        return (a << 24) | (color & 0x00FFFFFF);
    }

    /* ---------------- service-hall router ---------------- */

    /**
     * Opens the screen of a service-hall entry by its mark; the entry name goes along as "title".
     * Every entry needs a login. A mark without a screen does nothing.
     */
    public static void jumpMarkActivity(Context context, String mark, String name) {
        // A null mark returns before the switch, because switching on a null String would throw.
        if (mark == null) {
            return;
        }
        String cls;
        // type stays null for every mark except "16", so only that screen receives a "type" extra.
        String type = null;
        switch (mark) {
            // driver service hall
            case "1":
                cls = "ui.message.oil.AddOilActivity";               // 加油
                break;
            case "2":
                cls = "ui.message.communite.CommunicateActivity";    // 社区论坛
                break;
            case "3":
                cls = "ui.message.oldcar.OldTruckShopListActivity";  // 二手车
                break;
            case "4":
                cls = "ui.message.oldcar.IWantSaleTruckActivity";    // 我要卖车
                break;
            case "5":
                cls = "ui.message.oldcar.PubBuyTruckActivity";       // 我要买车
                break;
            case "6":
                cls = "ui.message.recruitment.RecruitTypeActivity";  // 招聘司机
                break;
            case "7":
                cls = "ui.message.recruitment.RecruitMessageActivity"; // 招聘信息
                break;
            case "8":
                cls = "ui.mine.integral.MyIntegralActivity";         // 积分商城
                break;
            case "9":
                cls = "ui.mine.InviteDriverActivity";                // 邀请司机
                break;
            case "10":
                cls = "ui.mine.sign.SignActivity";                   // 签到
                break;
            // consignor service hall
            case "11":
                cls = "ui.consignor.service.QueryCarActivity";       // 车辆查询
                break;
            case "12":
                cls = "ui.consignor.service.QueryCertificateActivity"; // 证件查询
                break;
            case "13":
                cls = "ui.consignor.service.QueryTrackActivity";     // 轨迹查询
                break;
            case "14":
                cls = "ui.consignor.ConsignorBuyVipActivity";        // 开通会员
                break;
            case "15":
                cls = "ui.consignor.ReNewActivity";                  // 续期
                break;
            case "16":
                cls = "ui.consignor.ConsignorRechargeActivity";      // 查询充值
                type = "3";
                break;
            case "17":
                cls = "ui.consignor.auth.ConsignorAssetsActivity";   // 我的资产
                break;
            default:
                // Unknown marks return here, before the login check, so they never redirect to
                // login.
                return;
        }
        // Checked only after the mark has resolved, so only a real entry can bring up the login
        // screen. On false, isLogin has already opened it.
        if (!getInstance().isLogin(context)) {
            return;
        }
        // The relative name gets the package in front: "ui.mine.sign.SignActivity" becomes
        // "com.torvomex.driver.ui.mine.sign.SignActivity".
        Intent intent = new Intent().setClassName(context, APP_PACKAGE + "." + cls);
        intent.putExtra("title", name);
        if (type != null) {
            intent.putExtra("type", type);
        }
        start(context, intent);
    }

    /**
     * Opens the screen the server names in activity_name: a full class name, or one relative to
     * the app package ("ui.message.oil.AddOilActivity"). android_param, a JSON object, gives the
     * string extras. An unknown class does nothing.
     */
    public static void jumpCustomActivity(Context context, String activityName, String androidParam) {
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        // "com.torvomex.driver.ui.X" is kept as it is, while ".ui.X" and "ui.X" both become
        // "com.torvomex.driver.ui.X". Any other prefix also gets the package put in front.
        String cls = activityName.startsWith(APP_PACKAGE + ".") ? activityName
                : APP_PACKAGE + (activityName.startsWith(".") ? "" : ".") + activityName;
        try {
            // Loading the class first confirms that it exists and is an Activity before any Intent
            // is built. Either failure ends the call silently.
            Class<?> c = Class.forName(cls);
            if (!Activity.class.isAssignableFrom(c)) {
                return;
            }
        } catch (ClassNotFoundException e) {
            return;
        }
        Intent intent = new Intent().setClassName(context, cls);
        if (!TextUtils.isEmpty(androidParam)) {
            try {
                // A string that is not a JSON object throws here, before any extra is added.
                JSONObject json = new JSONObject(androidParam);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns every value into text, so {"id":5} sends the extra "id" as
                    // "5", and a nested object arrives as its JSON text.
                    intent.putExtra(key, json.optString(key));
                }
            } catch (Exception ignored) {
                // not a JSON object: no extras
            }
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
        // these helpers also work with application or service contexts.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A class name that matches no declared screen throws ActivityNotFoundException. It is
            // caught, so a bad route simply does nothing.
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ignored) {
            // no such screen in this build
        }
    }
}
