package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.greendao.DataBaseUtils;
import com.torvomex.driver.greendao.gen.CityDao;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

/** What the points tests share: set-up through the app's own calls, texts, a short settle. */
final class Points {
    private Points() {
    }

    /** Opens the consignor home, taps the entry of its 我的 tab and answers the screen that opens. */
    static <T extends Activity> T fromMineTab(int id) {
        ConsignorMainActivity home = open(new Intent(RuntimeEnvironment.getApplication(), ConsignorMainActivity.class));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsignorMineFragment) {
                f.getView().findViewById(id).performClick();
            }
        }
        return follow(home);
    }

    /** Runs one of the app's calls to the end and answers its data. */
    static <T> T call(Observable<HttpResult<T>> o) {
        HttpResult<T> r = o.toBlocking().first();
        assertEquals(r.getMsg(), 200, r.getCode());
        return r.getData();
    }

    static Map<String, String> form(String... kv) {
        Map<String, String> m = MapUtils.createMap();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Signs in for today, as SignActivity does. */
    static void signToday() {
        call(Api.getDefault().signGainIntegral(form()));
    }

    /** Saves an address, as the address screens do. */
    static void address(String name) {
        call(Api.getDefault().receive_address_edit(form("contact_name", name, "contact_phone", "13960000000",
                "province", "北京市", "city", "北京市", "district", "东城区", "address", "长安街1号")));
    }

    /** The row of the list (an EasyRecyclerView) that shows the text; scrolls down to it. */
    static View row(View list, String text) {
        RecyclerView rv = ((EasyRecyclerView) list).getRecyclerView();
        waitUntil("the list laid out", () -> !rv.hasPendingAdapterUpdates() && !rv.isLayoutRequested());
        for (int step = 0; step < 10; step++) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    return rv.getChildAt(i);
                }
            }
            rv.scrollBy(0, rv.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row shows " + text + ": " + texts(rv));
    }

    /** The number of items the list (an EasyRecyclerView) holds. */
    static int count(View list) {
        return ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) list).getAdapter()).getCount();
    }

    /** The content of the last dialog the activity showed (screens of earlier tests still get events). */
    static View dialogOf(Activity a) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c != a && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == a) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog of " + a);
    }

    /** Clicks the view under root that shows the text (a dialog's button, say). */
    static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Fills the region table the way the launcher does, for the region pickers. */
    static void regions() {
        CityDao dao = DataBaseUtils.getDataBaseUtils().getDaoSession().getCityDao();
        if (dao.count() == 0) {
            dao.insertInTx(call(Api.getDefault().cityList(form())));
        }
    }

    /** Picks province, city and district in the region picker that is shown. */
    static void pickRegion(String... names) {
        for (String name : names) {
            ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(list, i, i);
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the QR code that the image view shows (a generated code, so read as a pure one: the finder search misses some). */
    static String qr(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the main looper for a while, so that answers that change nothing have arrived. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
