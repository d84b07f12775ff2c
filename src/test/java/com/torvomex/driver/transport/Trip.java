package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.call;
import static com.torvomex.driver.AppSupport.find;
import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.last;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.user;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.design.widget.TabLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.PickUpGoodsActivity;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewOrderFragment;
import com.torvomex.driver.ui.order.OrderDetailActivity;
import com.torvomex.driver.ui.order.WayBillTraceActivity;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.driver.ui.user.WelcomeActivity;
import com.torvomex.driver.view.home.WorkFragment;
import com.torvomex.driver.view.order.UploadListActivity;
import com.torvomex.server.Store;

import cn.finalteam.rxgalleryfinal.GalleryPickActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** What the transport tests share: waybills made by the app's own calls, taps, lists and dialogs. */
public final class Trip {
    private Trip() {
    }

    /**
     * The consignor publishes 32 tons of food from 河北省唐山市路南区 to 广东省广州市越秀区 at 1800 a ton
     * and the driver grabs it: the driver's new waybill (to load), as the server keeps it.
     */
    public static Map<String, Object> waybill(String consignor, String driver) {
        server();
        Store.User c = user(consignor, "2");
        call(c, "create/goods_source", "category_id", "2", "number", "32", "goods_unit_type", "1",
                "car_type_id", "2", "car_length_id", "2", "freight", "1800", "plan_pickup_time", "2030-06-01",
                "source_province", "河北省", "source_city", "唐山市", "source_district", "路南区",
                "destination_province", "广东省", "destination_city", "广州市", "destination_district", "越秀区");
        call(user(driver, "1"), "goods/driver_seckill", "goods_line_id", String.valueOf(last("goods_sources").get("goods_source_id")));
        return last("waybills");
    }

    /** The receipts of the steps before the waybill's next one, posted as the upload screens post them. */
    static void receipts(String driver, Map<String, Object> waybill, int upToLogType) {
        for (int t = 2; t <= upToLogType; t++) {
            call(user(driver, "1"), "transport/submit_receipt", "transport_id", String.valueOf(waybill.get("transport_id")),
                    "log_type", String.valueOf(t), "receipt_img", "files/receipt" + t + ".png", "number", "32",
                    "location_longitude", "118.154", "location_latitude", "39.625", "location_address", "建设路",
                    "province", "河北省", "city", "唐山市", "district", "路南区");
        }
    }

    /** A record of the server, found by one of its keys (the live record: hold the store's lock). */
    static Map<String, Object> live(String table, String key, Object value) {
        for (Map<String, Object> m : server().store().table(table)) {
            if (String.valueOf(value).equals(String.valueOf(m.get(key)))) {
                return m;
            }
        }
        return null;
    }

    /** A copy of a record of the server, found by one of its keys. */
    static Map<String, Object> record(String table, String key, Object value) {
        synchronized (server().store()) {
            for (Map<String, Object> m : server().store().table(table)) {
                if (String.valueOf(value).equals(String.valueOf(m.get(key)))) {
                    return new LinkedHashMap<>(m);
                }
            }
        }
        return null;
    }

    /** Signs in, starts the app from its launcher and returns the home it routes to. */
    static <T extends Activity> T start(String phone, String role) {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        signIn(phone, role);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        int regions = server().store().seedList("regions").size();
        waitUntil("the region table", () ->
                DataBaseUtils.getDataBaseUtils().getDaoSession().getCityDao().loadAll().size() == regions);
        return follow(welcome);
    }

    /** The view of the activity's fragment of that class (fragments of fragments included). */
    static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    /** Taps the view and lets the screen react (ButterKnife takes one tap per frame). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view whose text is the given one (or the tappable view holding it). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("nothing reads " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            fail("no dialog shown");
        }
        return d.getWindow().getDecorView();
    }

    /** Whether a dialog that is showing reads the text. */
    static boolean shows(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The list of a screen or fragment view, an EasyRecyclerView's or a plain one. */
    static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof EasyRecyclerView ? ((EasyRecyclerView) v).getRecyclerView() : (RecyclerView) v;
    }

    /** The row of the list that shows the text (the list scrolls to each row in turn), or null. */
    static View row(RecyclerView list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && find(h.itemView, text) != null) {
                return h.itemView;
            }
        }
        return null;
    }

    private static final String[] PLACE = {"lat", "lon", "province", "city", "district", "street"};

    /** The phone's position (the Baidu location stand-in's properties): 郑州市金水区花园路. */
    static void here() {
        String[] at = {"34.7466", "113.6253", "河南省", "郑州市", "金水区", "花园路"};
        for (int i = 0; i < PLACE.length; i++) {
            System.setProperty("location." + PLACE[i], at[i]);
        }
    }

    /** No position again. */
    static void nowhere() {
        for (String k : PLACE) {
            System.clearProperty("location." + k);
        }
    }

    /** At the phone's place: the ui home, its waybill tab, the waybill's detail (a row showing state) and its track. */
    static WayBillTraceActivity trace(String driver, String state) {
        OrderDetailActivity detail = detail(driver, state);
        tap(detail.getWindow().getDecorView(), "物流跟踪");
        return follow(detail);
    }

    /** At the phone's place: the ui home, its waybill tab and the waybill's detail (a row showing state). */
    static OrderDetailActivity detail(String driver, String state) {
        here();
        MainActivity main = start(driver, "1");
        waitUntil("the home's report of the place", () -> record("locations", "city", "郑州市") != null);
        ((TabLayout) main.findViewById(R.id.home_tabLayout)).getTabAt(1).select();
        RecyclerView list = list(fragment(main, NewOrderFragment.class), R.id.easyrecyclerview);
        waitUntil("the waybill", () -> row(list, state) != null);
        tap(row(list, state));
        OrderDetailActivity detail = follow(main);
        waitUntil("the detail", () -> !texts(detail.findViewById(R.id.waybill_detail_ordernum)).isEmpty());
        return detail;
    }

    /** Picks a small photo in the gallery picker that the screen opened. */
    static void pickPhoto(Activity screen) {
        GalleryPickActivity picker = follow(screen);
        answer(picker, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(photo(screen))));
    }

    /** A small PNG in the app's cache. */
    static File photo(Activity screen) {
        File photo = new File(screen.getCacheDir(), "bill" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return photo;
    }

    /** At the phone's place, GPS on: the view home, the waybill's detail from its work tab, and its upload screen. */
    static UploadListActivity upload(String driver, Object transportNo) {
        here();
        ((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start(driver, "1");
        com.torvomex.driver.view.home.MainActivity home = AppSupport.open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.view.home.MainActivity.class));
        RecyclerView inTransit = list(fragment(home, WorkFragment.class), R.id.easyRecycleView);
        waitUntil("the waybill", () -> row(inTransit, "运单ID：" + transportNo) != null);
        tap(row(inTransit, "运单ID：" + transportNo));
        com.torvomex.driver.view.order.OrderDetailActivity detail = follow(home);
        View upload = detail.findViewById(R.id.tvUpload);
        waitUntil("the detail", () -> upload.isShown() && texts(upload).size() > 0);
        tap(upload);
        UploadListActivity screen = follow(detail);
        waitUntil("the place", () -> texts(screen.findViewById(R.id.tvLocation)).size() > 0);
        return screen;
    }

    /** Picks a photo for the upload screen in the system picker that it opened, as the example dialog's album button does. */
    static void pickPhotoFor(Activity screen) {
        tap(dialog(), "相册");
        answer(screen, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(photo(screen))));
    }

    /** Sets the date, then the time, in the pickers shown last. */
    static void pickTime(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** On the track: the next step's button, the upload screen it opens, a photo from the album, and the confirmation. */
    static PickUpGoodsActivity uiStep(WayBillTraceActivity trace, String button, Object transportId, String vehicleStatusAfter) {
        waitUntil("the step " + button, () -> texts(trace.getWindow().getDecorView()).contains(button));
        tap(trace.getWindow().getDecorView(), button);
        PickUpGoodsActivity upload = follow(trace);
        View screen = upload.getWindow().getDecorView();
        tap(screen.findViewById(R.id.pickup_camera_rl));
        tap(dialog(), "我的相册");
        pickPhoto(upload);
        waitUntil("the uploaded photo", () -> !texts(screen.findViewById(R.id.pickup_currenttime)).isEmpty());
        tap(screen, "确认提交");
        waitUntil("the receipt", () -> vehicleStatusAfter.equals(record("waybills", "transport_id", transportId).get("vehicle_status")));
        return upload;
    }

    /** The first view of the type under root. */
    @SuppressWarnings("unchecked")
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T f = first(((ViewGroup) root).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Answers the last screen of that action that the screen opened for a result. */
    static void answer(Activity screen, String action, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult last = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult i = shadowOf(screen).getNextStartedActivityForResult();
                i != null; i = shadowOf(screen).getNextStartedActivityForResult()) {
            if (action.equals(i.intent.getAction())) {
                last = i;
            }
        }
        if (last == null) {
            fail("no " + action + " opened");
        }
        shadowOf(screen).receiveResult(last.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
