package com.torvomex.driver.certification;

import static com.torvomex.driver.AppSupport.find;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewMineFragment;
import com.torvomex.driver.ui.user.WelcomeActivity;
import com.torvomex.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** What the certification tests share: a signed-in driver, picked photos, list rows, dialogs. */
final class Cert {
    private Cert() {
    }

    /** A driver signed in with the camera and storage permissions granted. */
    static Store.User driver(String phone) {
        AppSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        return AppSupport.signIn(phone, "1");
    }

    /** Clicks the view and lets the main looper run (ButterKnife takes one click a looper turn). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and answers the toast it shows. */
    static String toastOf(Activity a, int id) {
        ShadowToast.reset();
        tap(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A small real picture in the file. */
    static Uri photo(File f) {
        try {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
            return Uri.fromFile(f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the gallery that the screen opened (ui: RxGalleryFinal) with a photo. */
    static void pickInGallery(Activity screen) {
        Activity gallery = AppSupport.follow(screen);
        Intent pick = nextStarted(gallery);
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(new File(gallery.getCacheDir(), "photo.png"))));
        waitUntil("the picked photo", gallery::isFinishing);
    }

    /** Answers the camera that the screen opened for a result (view: CommonApi.camera). */
    static void shoot(Activity screen) {
        Intent camera = nextStarted(screen);
        photo(RxGalleryFinalApi.fileImagePath);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The mine tab (tab 3) of the driver home, opened as the app opens it: from the launcher. */
    static View mineTab() {
        MainActivity main = AppSupport.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        ((TabLayout) main.findViewById(R.id.home_tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Picks the row of the chooser (type or length list) that the form opened for a result. */
    static void choose(Activity form, int listId, int position) {
        Intent start = nextStarted(form);
        Activity chooser = AppSupport.open(start);
        View list = chooser.findViewById(listId);
        waitUntil("the choices", () -> count(list) > position);
        row((EasyRecyclerView) list, position).performClick();
        shadowOf(form).receiveResult(start, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** The number of data rows of a list (its footers aside). */
    static int count(View list) {
        return ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) list).getAdapter()).getCount();
    }

    /** The item view of a list row, laid out. */
    static View row(EasyRecyclerView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view of the latest dialog that shows the text. */
    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + AppSupport.texts(d.getWindow().getDecorView()));
        }
        v.performClick();
    }

    /** Clicks the view with the id in the latest dialog. */
    static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A driver whose application the reviewer has set to the status ("0" under review, "1"
     * approved, "2" refused), signed in afterwards.
     */
    static Store.User applied(String phone, String status, String remark) {
        Store.User u = driver(phone);
        Map<String, Object> a = new java.util.LinkedHashMap<>();
        a.put("user_id", u.s("user_id"));
        a.put("realname", "王五");
        a.put("id_number", "110101198808081234");
        a.put("driver_license_end_time", "2030-01-01");
        for (String k : new String[]{"id_face", "id_back", "driver_license_face", "qualification_certificate_img"}) {
            a.put(k, "files/" + k + ".png");
        }
        a.put("status", status);
        a.put("remark_audit", remark);
        synchronized (AppSupport.server().store()) {
            AppSupport.server().store().table("driver_applications").add(a);
            u.put("driver_status", status.equals("0") ? "2" : status.equals("1") ? "1" : "3");
        }
        return driver(phone);
    }

    /** A vehicle of the user whose application the reviewer has set to the status; its id. */
    static String vehicle(Store.User u, String plate, String status, String remark) {
        Map<String, Object> v = new java.util.LinkedHashMap<>();
        synchronized (AppSupport.server().store()) {
            v.put("vehicle_id", AppSupport.server().store().nextId());
            v.put("user_id", u.s("user_id"));
            v.put("owner", "赵六");
            v.put("phone", "13950009999");
            v.put("plate_number", plate);
            v.put("vehicle_category_id", "3");
            v.put("vehicle_category_name", "厢式");
            v.put("vehicle_length_id", "3");
            v.put("vehicle_length_name", "9.6米");
            v.put("length_name", "9.6米");
            v.put("load", "18");
            for (String k : new String[]{"vehicle_license_main", "vehicle_license_front", "vehicle_license_back", "transportation_cert"}) {
                v.put(k, "files/" + k + ".png");
            }
            v.put("status", status);
            v.put("remark_audit", remark);
            v.put("create_time", "2024-05-01 10:00");
            AppSupport.server().store().table("vehicles").add(v);
        }
        return (String) v.get("vehicle_id");
    }

    /** The records of a server table that belong to the user. */
    static List<Map<String, Object>> mine(String table, Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (AppSupport.server().store()) {
            for (Map<String, Object> m : AppSupport.server().store().table(table)) {
                if (u.s("user_id").equals(m.get("user_id"))) {
                    out.add(m);
                }
            }
        }
        return out;
    }
}
