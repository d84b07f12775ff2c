/*
 * Four tests exercise receiving addresses on both UIs: AddressManagerActivity with
 * AddOrEditAddressActivity, MyAddressActivity with EditAddressActivity, and picking an address for
 * an exchange. Truth is read from the server's addresses table, filtered to the test's user and
 * kept in insertion order. The helpers support the flow: tap idles the main looper before each
 * click, save checks the toast a click raises, and shows asserts that the list stops fetching
 * pages once settled. A picked result travels back to the calling screen through receiveResult,
 * which the test feeds from the picker's result.
 */
package com.torvomex.driver.points;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.quiet;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.points.Points.address;
import static com.torvomex.driver.points.Points.count;
import static com.torvomex.driver.points.Points.fromMineTab;
import static com.torvomex.driver.points.Points.pickRegion;
import static com.torvomex.driver.points.Points.regions;
import static com.torvomex.driver.points.Points.row;
import static com.torvomex.driver.points.Points.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;
import com.torvomex.driver.ui.mine.address.AddressManagerActivity;
import com.torvomex.driver.view.mine.MyAddressActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** G07: receiving addresses: add, edit, default, delete, pick; per user, one of them the default. */
@RunWith(RobolectricTestRunner.class)
public class G07AddressesTest {

    private static List<Map<String, Object>> addresses(Store.User user) {
        // Rows keep the table's order, and the tests rely on it, reading index 0 as the user's
        // first address and index 1 as the next.
        return server().store().table("addresses").stream()
                .filter(a -> a.get("user_id").equals(user.s("user_id"))).collect(Collectors.toList());
    }

    /** Whether the address list holds the name (it may sit below the rows shown). */
    @SuppressWarnings("unchecked")
    private static boolean listed(Activity a, String name) {
        // Reads the adapter's data rather than the views, so a name outside the laid-out rows
        // still counts.
        return ((RecyclerArrayAdapter<MyReceiveAddressModel>) ((EasyRecyclerView) a.findViewById(R.id.easyrecycleview))
                .getAdapter()).getAllData().stream().anyMatch(m -> name.equals(m.getContact_name()));
    }

    /** Once the app has settled, the list shows the name and the app asks for no more pages (one late page at most). */
    private static void shows(Activity a, String name) {
        quiet();
        // Counting starts after quiet(), so only the calls made while settling are compared; one
        // extra page is allowed, and more would mean the list keeps loading.
        int calls = server().calls();
        Points.settle();
        assertTrue(server().calls() - calls <= 1);
        assertTrue(name, texts(a.findViewById(R.id.easyrecycleview)).contains(name));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view once the click before has been handled (ButterKnife drops quick repeats). */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void save(Activity a, int id, String toast) {
        tap(a, id);
        // The toast is read right after the tap, so each expected message must come from that
        // click's own check.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addEditDefaultAndDelete() {
        Store.User user = signIn("13960000701", "2");
        // regions() is called before the form's region picker is used, here and in every test that
        // picks a region.
        regions();
        address("吴十");
        AddressManagerActivity manager = fromMineTab(R.id.ll_address_click);
        tap(manager, R.id.tv_add);
        Activity add = follow(manager);
        type(add, R.id.et_name, "周八");
        type(add, R.id.et_phone, "13960000701");
        tap(add, R.id.rl_choose_area);
        pickRegion("北京市", "北京市", "朝阳区");
        type(add, R.id.et_detail, "建国路8号");
        tap(add, R.id.tv_save);
        waitUntil("the address in the list", () -> listed(manager, "周八"));
        // Index 1 is the address saved through the form, after the one address() added; it is not
        // flagged as the default.
        assertEquals("朝阳区", addresses(user).get(1).get("district"));
        assertEquals("0", addresses(user).get(1).get("default"));
        shows(manager, "周八");

        row(manager.findViewById(R.id.easyrecycleview), "周八").findViewById(R.id.ll_edit).performClick();
        Activity edit = follow(manager);
        waitUntil("the address", () -> text(edit, R.id.et_name).equals("周八"));
        // The area label joins the province, city and district picked above.
        assertEquals("北京市北京市朝阳区", text(edit, R.id.tv_area));
        type(edit, R.id.et_name, "周九");
        tap(edit, R.id.tv_save);
        waitUntil("the edited address", () -> listed(manager, "周九"));
        shows(manager, "周九");

        row(manager.findViewById(R.id.easyrecycleview), "周九").findViewById(R.id.ll_default).performClick();
        // Making 周九 the default turns the other address's flag to 0, leaving one default per user.
        waitUntil("the new default", () -> "1".equals(addresses(user).get(1).get("default")));
        assertEquals("0", addresses(user).get(0).get("default"));
        shows(manager, "周九");

        row(manager.findViewById(R.id.easyrecycleview), "周九").findViewById(R.id.ll_delete).performClick();
        waitUntil("one address left", () -> addresses(user).size() == 1);
        // Deleting the default leaves 吴十 as the only address, now flagged as the default.
        assertEquals("1", addresses(user).get(0).get("default"));
        shows(manager, "吴十");
    }

    @Test
    public void formsCheckEachField() {
        signIn("13960000702", "1");
        regions();
        Activity add = open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.ui.mine.address.AddOrEditAddressActivity.class));
        // Each save fills one more field and expects the toast for the next missing one: name,
        // phone, phone format, region, then street.
        save(add, R.id.tv_save, "请输入姓名");
        type(add, R.id.et_name, "郑一");
        save(add, R.id.tv_save, "请输入手机号");
        // A four-digit number passes the empty check but fails the format check.
        type(add, R.id.et_phone, "1396");
        save(add, R.id.tv_save, "请输入正确的手机号");
        type(add, R.id.et_phone, "13960000702");
        save(add, R.id.tv_save, "请选择地区");
        tap(add, R.id.rl_choose_area);
        pickRegion("北京市", "北京市", "东城区");
        save(add, R.id.tv_save, "请输入详细地址");

        Activity edit = open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.view.mine.EditAddressActivity.class));
        // The other form is walked the same way, with its own toast texts and view ids.
        save(edit, R.id.tvSave, "请输入姓名");
        type(edit, R.id.etName, "郑一");
        save(edit, R.id.tvSave, "请输入电话");
        type(edit, R.id.etPhone, "13960000702");
        save(edit, R.id.tvSave, "请选择地区");
        tap(edit, R.id.llAddressClick);
        pickRegion("北京市", "北京市", "东城区");
        save(edit, R.id.tvSave, "请输入详细地址");
    }

    @Test
    public void pickAnAddressForTheExchange() {
        signIn("13960000703", "1");
        address("钱二");
        address("冯三");
        Activity confirm = open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.ui.message.integral.ConfirmExchangeActivity.class)
                .putExtra("model", Points.call(com.torvomex.driver.retrofit.http.Api.getDefault()
                        .integral_index(Points.form())).get(0)));
        // 钱二 was added first and shows as the default on this screen.
        waitUntil("the default address", () -> text(confirm, R.id.tv_name_phone).startsWith("钱二"));
        tap(confirm, R.id.ll_address);
        // Opening the started Intent itself gives the manager the same extras the confirm screen
        // set.
        Intent pick = nextStarted(confirm);
        Activity manager = open(pick);
        waitUntil("the addresses", () -> count(manager.findViewById(R.id.easyrecycleview)) == 2);
        row(manager.findViewById(R.id.easyrecycleview), "冯三").performClick();
        // The manager's result code and data are delivered to the confirm screen as an activity
        // result.
        shadowOf(confirm).receiveResult(pick, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        assertEquals("冯三  13960000000", text(confirm, R.id.tv_name_phone));
    }

    @Test
    public void viewAddEditDeleteAndPick() {
        Store.User user = signIn("13960000704", "1");
        regions();
        MyAddressActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("type", "choose"));
        tap(mine, R.id.tvAddAddress);
        Intent addIntent = nextStarted(mine);
        Activity add = open(addIntent);
        type(add, R.id.etName, "陈四");
        type(add, R.id.etPhone, "13960000704");
        tap(add, R.id.llAddressClick);
        pickRegion("北京市", "北京市", "东城区");
        type(add, R.id.etDetailAddress, "王府井1号");
        tap(add, R.id.tvSave);
        // The add form finishing signals that the save went through.
        waitUntil("the saved address", add::isFinishing);
        // Only the result code is handed back; the list is then expected to show the new address.
        shadowOf(mine).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        waitUntil("the list", () -> texts(mine.findViewById(R.id.easyRecycleView)).contains("王府井1号"));
        // Index 0, since this user had no address before.
        assertEquals("东城区", addresses(user).get(0).get("district"));

        row(mine.findViewById(R.id.easyRecycleView), "陈四").findViewById(R.id.rlEdit).performClick();
        Activity edit = follow(mine);
        waitUntil("the address", () -> text(edit, R.id.etName).equals("陈四"));
        tap(edit, R.id.rlDelete);
        // The delete asks in an alert dialog, and its positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("no address left", () -> addresses(user).isEmpty());

        address("褚五");
        // A fresh choose screen lists the one address added after the delete.
        Activity choose = open(new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("type", "choose"));
        waitUntil("the address", () -> count(choose.findViewById(R.id.easyRecycleView)) == 1);
        row(choose.findViewById(R.id.easyRecycleView), "褚五").performClick();
        // Opened with type choose, the screen answers a row click with a result Intent carrying
        // the address model.
        MyReceiveAddressModel picked = (MyReceiveAddressModel) shadowOf(choose).getResultIntent().getSerializableExtra("model");
        assertEquals("褚五", picked.getContact_name());
    }
}
