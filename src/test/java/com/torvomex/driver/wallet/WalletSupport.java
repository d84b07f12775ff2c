package com.torvomex.driver.wallet;

import static com.torvomex.driver.AppSupport.call;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvomex.server.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the wallet tests share: calls made the way another screen or area makes them, and picking a photo. */
final class WalletSupport {
    private WalletSupport() {
    }

    /** The user's own card, added as the add-card screen adds it; answers its bankcard_id. */
    static String addCard(Store.User user, String cardNo, String... more) {
        String[] kv = {"bank_id", "1", "card_no", cardNo, "realname", "张三", "branch_name", "城东支行", "is_owner", "1"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        call(user, "bank/add_bankcard", all);
        List<Map<String, Object>> cards = server().store().table("bankcards");
        return String.valueOf(cards.get(cards.size() - 1).get("bankcard_id"));
    }

    /** Taps the view of the activity, then lets the main looper run (ButterKnife takes one tap per pass). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of the dialog shown last. */
    static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Waits until a dialog shows the text. */
    static void waitDialog(String text) {
        waitUntil(text, () -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains(text));
    }

    /** Presses the button of the dialog shown last that reads text. */
    static void press(String text) {
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View withText(View v, String text) {
        return find(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    private static View find(View v, java.util.function.Predicate<View> what) {
        if (what.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), what);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** In the date picker shown last, moves the year on by years and submits. */
    static void pickDate(int years) {
        NumberPicker year = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), x -> x instanceof NumberPicker);
        year.setValue(year.getValue() + years);
        press("确定");
    }

    /** Hands the result of a screen opened for a result (and now finished) back to its opener. */
    static void answer(Activity from, Activity opened) {
        shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** The row of a list at the adapter position, scrolled into view (null while there is none). */
    static android.view.View row(com.jude.easyrecyclerview.EasyRecyclerView list, int position) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
            return null;
        }
        list.getRecyclerView().scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.getRecyclerView().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The texts shown in that row, once it is there. */
    static List<String> rowTexts(com.jude.easyrecyclerview.EasyRecyclerView list, int position) {
        android.view.View row = row(list, position);
        return row == null ? java.util.Collections.<String>emptyList() : texts(row);
    }

    /** The stored card record. */
    static Map<String, Object> card(String bankcardId) {
        for (Map<String, Object> c : server().store().table("bankcards")) {
            if (bankcardId.equals(c.get("bankcard_id"))) {
                return c;
            }
        }
        return null;
    }

    /** An unpaid oil order, kept as MallApi's oilcard/create_order keeps it; answers its id. */
    static String oilOrder(Store.User user, String price) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("oilcard_order_id", server().store().nextId());
        o.put("user_id", user.s("user_id"));
        o.put("price", price);
        o.put("pay_status", "0");
        synchronized (server().store()) {
            server().store().table("oil_orders").add(o);
        }
        return (String) o.get("oilcard_order_id");
    }

    /** The SMS code that common/send_code keeps for the phone and code type. */
    static void smsCode(String phone, String type, String code) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("phone", phone);
        c.put("code_type", type);
        c.put("code", code);
        synchronized (server().store()) {
            server().store().table("codes").add(c);
        }
    }

    /** A photo file, as the gallery or the camera leaves one. */
    static File photo() {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (OutputStream os = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return photo;
    }

    /** Answers the system picker that the gallery opened from the activity with a photo. */
    static void pickPhoto(Activity from) {
        Activity picker = open(nextStarted(from));
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
    }
}
