package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torvomex.driver.ui.consignor.ConsignorMainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the consignor tests share: the home after a consignor sign-in, its tabs, dialogs. */
final class Consignor {
    private Consignor() {
    }

    static ConsignorMainActivity home(String phone) {
        signIn(phone, "2");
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

    /** The message of the latest alert dialog. */
    static String message() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Presses 确定 in the latest alert dialog. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks an option of the latest list dialog (CommonUtils.showSelectOptions). */
    static void pick(int position) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d.getListView()).performItemClick(position);
    }
}
