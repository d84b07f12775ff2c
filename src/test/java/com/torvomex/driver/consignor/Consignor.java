package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;

import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.server.Store;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** What the consignor tests share: the home after a consignor sign-in, its tabs, dialogs. */
final class Consignor {
    private Consignor() {
    }

    /**
     * A consignor signed in on a device whose networks carry type names: Robolectric's have none,
     * and the app's NetworkUtils, which every request's error path asks first, trips on that.
     */
    static Store.User consignor(String phone) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        return signIn(phone, "2");
    }

    static ConsignorMainActivity home(String phone) {
        consignor(phone);
        return open(new Intent(RuntimeEnvironment.getApplication(), ConsignorMainActivity.class));
    }

    static <T extends Fragment> T tab(ConsignorMainActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The list in an EasyRecyclerView or a RecyclerView, laid out tall enough to hold every row. */
    static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        RecyclerView rv = v instanceof EasyRecyclerView ? ((EasyRecyclerView) v).getRecyclerView() : (RecyclerView) v;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The view of a row of that list. */
    static View row(View root, int id, int position) {
        return list(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks and lets the main looper run: ButterKnife's click listeners ignore every click until
     * a posted runnable re-enables them (a static flag, shared by the tests of this JVM).
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the latest alert dialog. */
    static String message() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Presses 确定 in the latest alert dialog. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the option list (CommonUtils.showSelectOptions) once its options arrived, picks one. */
    static void pick(View trigger, int position) {
        waitUntil("the options", () -> {
            click(trigger);
            return ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() > position;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(position);
    }

    /** A truck as the server holds it after a driver's vehicle certification (CarCertificationActivity's fields). */
    static Map<String, Object> truck(String plate, String userId) {
        Map<String, Object> t = new HashMap<>();
        t.put("plate_number", plate);
        t.put("user_id", userId);
        t.put("owner", "张三");
        t.put("phone", "13800000001");
        t.put("vehicle_category_id", "1");
        t.put("vehicle_length_id", "3");
        t.put("load", "30");
        t.put("vehicle_license_main", "files/license.jpg");
        synchronized (server().store()) {
            server().store().table("trucks").add(t);
        }
        return t;
    }
}
