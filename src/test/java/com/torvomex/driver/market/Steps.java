package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.call;
import static com.torvomex.driver.AppSupport.find;
import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.last;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.user;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.server.Store;
import com.torvomex.driver.ui.user.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** What the marketplace tests do on screen: tap texts, pick in the dialog shown last. */
public final class Steps {
    private Steps() {
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            fail("no dialog shown");
        }
        return d.getWindow().getDecorView();
    }

    /**
     * Signs in (role "1" driver, "2" consignor), starts the app from its launcher and returns the
     * home screen it routes to, once the region table is loaded.
     */
    public static <T extends Activity> T start(String phone, String role) {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn(phone, role);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        int regions = server().store().seedList("regions").size();
        waitUntil("the region table", () ->
                DataBaseUtils.getDataBaseUtils().getDaoSession().getCityDao().loadAll().size() == regions);
        return follow(welcome);
    }

    /** Taps the view that opens an option list until the list has loaded, then picks name in it. */
    static void choose(View opener, String name) {
        waitUntil("the options of " + name, () -> {
            opener.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (first(dialog(), ListView.class).getCount() > 0) {
                return true;
            }
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        pick(name);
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
            fail("nothing reads " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Picks one entry a step in the list of the dialog shown last (region picker, option list). */
    public static void pick(String... names) {
        for (String name : names) {
            ListView list = first(dialog(), ListView.class);
            int i = 0;
            while (i < list.getCount() && !name.equals(String.valueOf(list.getItemAtPosition(i)))) {
                i++;
            }
            if (i == list.getCount()) {
                fail("no entry " + name);
            }
            list.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sets the date wheels of the date picker shown last and submits. */
    static void pickDate(int year, int month, int day) {
        View d = dialog();
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            all(d, NumberPicker.class, i).setValue(values[i]);
        }
        tap(d, "确定");
    }

    /**
     * The row of the list that reads the text, or null: the rows on screen first, then each data
     * row in turn (scrolled to; a list's load-more footer is not asked for).
     */
    static View row(RecyclerView list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        RecyclerView.Adapter a = list.getAdapter();
        int rows = a instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) a).getCount() : a == null ? 0 : a.getItemCount();
        for (int i = 0; i < rows; i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).contains(text)) {
                return h.itemView;
            }
        }
        return null;
    }

    /** The list of a screen or fragment view, an EasyRecyclerView's or a plain one. */
    static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof EasyRecyclerView ? ((EasyRecyclerView) v).getRecyclerView() : (RecyclerView) v;
    }

    /** Whether a shown view reads the text. */
    static boolean has(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(root, text) != null;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) {
            fail("no popup shown");
        }
        return p.getContentView();
    }

    /** Whether the dialog shown last is showing and reads the text. */
    static boolean shows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && has(d.getWindow().getDecorView(), text);
    }

    /** Hands the result that the finished screen set back to the screen that opened it. */
    static void result(Activity opener, Activity finished) {
        ShadowActivity s = shadowOf(finished);
        shadowOf(opener).receiveResult(shadowOf(opener).getNextStartedActivityForResult().intent,
                s.getResultCode(), s.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A goods source that the consignor publishes (L03); a freight of 0 asks for quotes. */
    static Map<String, Object> goods(Store.User consignor, String number, String freight, String from, String to) {
        String[] a = from.split(" ");
        String[] b = to.split(" ");
        call(consignor, "create/goods_source", "category_id", "2", "number", number, "goods_unit_type", "1",
                "car_type_id", "2", "car_length_id", "2", "freight", freight, "plan_pickup_time", "2030-06-01",
                "source_province", a[0], "source_city", a[1], "source_district", a[2],
                "destination_province", b[0], "destination_city", b[1], "destination_district", b[2]);
        return last("goods_sources");
    }

    /** A copy of the user's records in a table of the server. */
    static List<Map<String, Object>> mine(String table, Store.User user) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        synchronized (server().store()) {
            for (Map<String, Object> m : server().store().table(table)) {
                if (user.s("user_id").equals(m.get("user_id"))) {
                    out.add(new java.util.LinkedHashMap<>(m));
                }
            }
        }
        return out;
    }


    static <T extends View> T first(View root, Class<T> type) {
        return all(root, type, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T all(View v, Class<T> type, int index) {
        java.util.List<View> out = new java.util.ArrayList<>();
        collect(v, type, out);
        if (out.size() <= index) {
            fail("no " + type.getSimpleName() + " " + index);
        }
        return (T) out.get(index);
    }

    private static void collect(View v, Class<?> type, java.util.List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
