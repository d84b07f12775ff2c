/*
 * One scenario opens the edit screen for a seeded waybill and checks the reported load weight. It
 * picks a planned unload date through the time picker. It then shoots a new loading bill into the
 * gallery library's image path and waits for the server's file count to grow. Finally it submits
 * and checks that estimate_time is stored empty. files() reads the count while holding the store's
 * lock.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.record;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torvomex.driver.R;
import com.torvomex.driver.view.order.EditOrderActivity;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** D12: the edit screen shows the reported data of a waybill; a new bill is shot and uploaded, a date picked; nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class D12EditOrderTest {

    @Test
    public void editScreenShowsTheLoadingDataAndUploadsANewBill() {
        Map<String, Object> w = Trip.waybill("13930001201", "13930001202");
        Trip.receipts("13930001202", w, 2);
        Trip.start("13930001202", "1");
        EditOrderActivity edit = open(new Intent(RuntimeEnvironment.getApplication(), EditOrderActivity.class)
                .putExtra("transport_id", String.valueOf(w.get("transport_id"))));
        View screen = edit.getWindow().getDecorView();
        waitUntil("the waybill", () -> texts(screen).contains("运单编号：" + w.get("transport_no")));
        // The reported loading weight is shown as 32, with no decimals.
        assertEquals("32", ((EditText) screen.findViewById(R.id.etLoadWeight)).getText().toString());

        tap(screen.findViewById(R.id.llPlanUnloadDateClick));
        Trip.pickTime(2030, 6, 3, 18, 30);
        // The picked parts come back zero-padded in the form yyyy-MM-dd HH:mm.
        assertEquals("2030-06-03 18:30", texts(screen.findViewById(R.id.tvPlanUnloadDate)).get(0));

        tap(screen.findViewById(R.id.llLoadBillChildClick));
        ListView items = Trip.first(Trip.dialog(), ListView.class);
        // Item 0 of the dialog's list is the choice that starts the camera request answered below.
        items.performItemClick(null, 0, 0);
        // Idling the main looper lets the click start the capture request before the test answers
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        // The count is taken before the shot, so any growth can only come from this upload.
        int files = files();
        // the camera app writes its shot where it was asked to
        Trip.photo(edit).renameTo(RxGalleryFinalApi.fileImagePath);
        // The reply carries no data intent, so the screen has to find the shot at the path it
        // asked for.
        Trip.answer(edit, MediaStore.ACTION_IMAGE_CAPTURE, null);
        waitUntil("the uploaded bill", () -> files() > files);

        tap(screen, "提交");
        // Even with a date picked and a submit made, estimate_time stays empty.
        assertEquals("", record("waybills", "transport_id", w.get("transport_id")).get("estimate_time"));
    }

    private static int files() {
        // Locks the same store object the tests lock when editing records, so the count is read
        // while no edit is half done.
        synchronized (server().store()) {
            return server().store().files.size();
        }
    }
}
