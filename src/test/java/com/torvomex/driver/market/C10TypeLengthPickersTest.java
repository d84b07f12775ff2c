/*
 * Opens each truck type and length picker directly by intent with a "type" extra and checks the
 * result it sets. The two-tag picker refuses to confirm until both a type and a length are tapped.
 * The single-list pickers set their result as soon as an entry is tapped. Entries appear only
 * after the screen opens, hence the waits.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.goods.ChooseTypeLengthActivity;
import com.torvomex.driver.view.common.ChooseTruckTypeOrLengthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** C10: the truck type and length pickers that the route, publish and truck forms open for a result. */
@RunWith(RobolectricTestRunner.class)
public class C10TypeLengthPickersTest {

    /**
     * Runs before each test, so every picker opens with a server running and a user signed in.
     */
    @Before
    public void signedIn() {
        server();
        signIn("13920001001", "1");
    }

    /**
     * A null extra is passed for the two-tag picker; the others get "type", "length", "truck_type"
     * or "truck_length".
     */
    private static <T extends Activity> T picker(Class<T> type, String extra) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", extra));
    }

    /** Taps the entry of the picker's list once it has loaded. */
    private static void choose(Activity picker, int list, String name) {
        RecyclerView rows = Steps.list(picker.getWindow().getDecorView(), list);
        // Waits for the named row, since the list fills after opening.
        waitUntil(name, () -> row(rows, name) != null);
        tap(row(rows, name));
    }

    @Test
    public void typeAndLengthPickerNeedsBoth() {
        ChooseTypeLengthActivity p = picker(ChooseTypeLengthActivity.class, null);
        View screen = p.getWindow().getDecorView();
        waitUntil("the tags", () -> Steps.has(screen, "冷藏") && Steps.has(screen, "13米"));
        tap(p.findViewById(R.id.tv_confirm));
        // Confirming with nothing chosen reports the missing type first.
        assertTrue(ShadowToast.showedToast("请选择车型"));
        tap(screen, "冷藏");
        tap(p.findViewById(R.id.tv_confirm));
        // With a type tapped, the missing length is reported next.
        assertTrue(ShadowToast.showedToast("请选择车长"));
        tap(screen, "13米");
        tap(p.findViewById(R.id.tv_confirm));
        Intent result = shadowOf(p).getResultIntent();
        // "冷藏" comes back as type_id "4", while the length returns as its label.
        assertEquals("4", result.getStringExtra("type_id"));
        assertEquals("13米", result.getStringExtra("length_value"));
    }

    @Test
    public void singleListPickersReturnTheTappedEntry() {
        com.torvomex.driver.ui.mine.ChooseTypeLengthActivity types = picker(com.torvomex.driver.ui.mine.ChooseTypeLengthActivity.class, "type");
        choose(types, R.id.easyrecycleview, "厢式");
        // This picker finishes with result code 200 and returns "厢式" as id "3".
        assertEquals(200, shadowOf(types).getResultCode());
        assertEquals("3", shadowOf(types).getResultIntent().getStringExtra("id"));
        com.torvomex.driver.ui.mine.ChooseTypeLengthActivity lengths = picker(com.torvomex.driver.ui.mine.ChooseTypeLengthActivity.class, "length");
        choose(lengths, R.id.easyrecycleview, "9.6米");
        // In length mode it returns the tapped label under "name".
        assertEquals("9.6米", shadowOf(lengths).getResultIntent().getStringExtra("name"));

        ChooseTruckTypeOrLengthActivity viewTypes = picker(ChooseTruckTypeOrLengthActivity.class, "truck_type");
        // This picker's list has the id easyRecycleView, not easyrecycleview.
        choose(viewTypes, R.id.easyRecycleView, "自卸");
        // "自卸" comes back as category_id "5".
        assertEquals("5", shadowOf(viewTypes).getResultIntent().getStringExtra("category_id"));
        ChooseTruckTypeOrLengthActivity viewLengths = picker(ChooseTruckTypeOrLengthActivity.class, "truck_length");
        choose(viewLengths, R.id.easyRecycleView, "17.5米");
        // For "17.5米" only trailer_status is checked, and it comes back as "1".
        assertEquals("1", shadowOf(viewLengths).getResultIntent().getStringExtra("trailer_status"));
    }
}
