/*
 * Covers frequent routes on two home screens: the routes page of the ui home activity's goods tab,
 * and the route dialog of the view home activity reached through C03GrabOrderTest.viewHome. Routes
 * are seeded with goods/add_route calls and read back through Steps.mine, so each test checks both
 * the screen and what the server holds for the driver. The choose helper drives the place chooser
 * that the goods hall starts for a result and hands the answer back to the hall. The last test
 * checks the two separate caps: ten routes on the routes page and three in the hall dialog.
 */
package com.torvomex.driver.market;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.market.Steps.row;
import static com.torvomex.driver.market.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.view.common.ChooseAddressActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** C07: a driver's frequent routes: listed with their goods count, deleted; edited in the view goods hall. */
@RunWith(RobolectricTestRunner.class)
public class C07FrequentRoutesTest {

    @Test
    public void routesListTheirGoodsAndCanBeDeleted() {
        Store.User driver = AppSupport.user("13920000801", "1");
        // The seeded route runs from 唐山市 to 青岛市, matching the goods posted next, so its row should
        // count one goods source.
        AppSupport.call(driver, "goods/add_route", "source_province", "河北省", "source_city", "唐山市",
                "destination_province", "山东省", "destination_city", "青岛市", "vehicle_length_id", "2", "vehicle_category_id", "2");
        Steps.goods(AppSupport.user("13920000802", "2"), "81", "1000", "河北省 唐山市 路南区", "山东省 青岛市 市南区");
        MainActivity main = Steps.start("13920000801", "1");
        View page = C08AddRouteTest.routes(main).getView();
        RecyclerView list = Steps.list(page, R.id.easyrecycleview);
        // Steps.has with "1" checks that the row shows the count of matching goods. The single
        // source posted above gives 1.
        waitUntil("the route with its goods", () -> row(list, "唐山市") != null && Steps.has(row(list, "唐山市"), "1"));

        // rl_edit puts the page into edit mode, where each row's delete button is tapped.
        tap(page.findViewById(R.id.rl_edit));
        tap(row(list, "唐山市").findViewById(R.id.fb_delete));
        tap(Steps.dialog(), "确认");
        // Waits for both the driver's stored routes to be empty and the row to leave the list, so
        // neither side alone can pass.
        waitUntil("the deletion", () -> Steps.mine("routes", driver).isEmpty() && row(list, "唐山市") == null);
        // With no routes left, entering edit mode again must show the nothing-to-edit message.
        tap(page.findViewById(R.id.rl_edit));
        assertTrue(Steps.shows("暂无可编辑的线路"));
    }

    @Test
    public void viewGoodsHallEditsTheRoutes() {
        Store.User driver = AppSupport.user("13920000803", "1");
        com.torvomex.driver.view.home.MainActivity main = C03GrabOrderTest.viewHome("13920000803");
        tap(main.findViewById(R.id.tvEdit));
        View dialog = Steps.dialog();
        // Confirming before any route row exists must be refused with a toast.
        tap(dialog.findViewById(R.id.tvConfirm));
        assertTrue(ShadowToast.showedToast("请添加至少一条线路"));
        tap(dialog.findViewById(R.id.tvDialogAddRoute));
        RecyclerView rows = Steps.list(dialog, R.id.easyRecycleViewRouteLine);
        // The new row is looked up by its text "1". Its load place is set first, then its unload
        // place, each through the chooser.
        tap(row(rows, "1").findViewById(R.id.llLoad));
        choose(main, "河北省", "石家庄市");
        tap(row(rows, "1").findViewById(R.id.llUnload));
        choose(main, "山东省", "济南市");
        tap(dialog.findViewById(R.id.tvConfirm));

        // Exactly one route must be stored, and its destination is checked next.
        waitUntil("the routes", () -> Steps.mine("routes", driver).size() == 1);
        assertEquals("济南市", Steps.mine("routes", driver).get(0).get("destination_city"));
        // The hall's top source label must pick up the saved route's origin.
        waitUntil("the chosen route on top", () -> Steps.has(main.findViewById(R.id.tvTopSource), "石家庄市"));

        // a place changed in the dialog and closed unsaved leaves the routes as they were
        tap(main.findViewById(R.id.tvEdit));
        View again = Steps.dialog();
        tap(row(Steps.list(again, R.id.easyRecycleViewRouteLine), "1").findViewById(R.id.llUnload));
        choose(main, "广东省", "深圳市");
        tap(again.findViewById(R.id.rlCloseRouteDialog));
        tap(main.findViewById(R.id.tvEdit));
        // Reopening the dialog still shows 济南市, the value saved before.
        assertTrue(Steps.has(row(Steps.list(Steps.dialog(), R.id.easyRecycleViewRouteLine), "1"), "济南市"));
    }

    @Test
    public void routeLimits() {
        Store.User driver = AppSupport.user("13920000804", "1");
        // Ten routes reach the page cap. i % 5 + 1 cycles the length ids 1 to 5, so each is used
        // twice, for example i = 0 and i = 5 both give 1.
        for (int i = 0; i < 10; i++) {
            AppSupport.call(driver, "goods/add_route", "source_province", "北京市", "source_city", "北京市", "destination_province",
                    "山东省", "destination_city", "济南市", "vehicle_length_id", String.valueOf(i % 5 + 1), "vehicle_category_id", "1");
        }
        MainActivity main = Steps.start("13920000804", "1");
        View page = C08AddRouteTest.routes(main).getView();
        // The header count reflects the ten stored routes.
        waitUntil("ten routes", () -> Steps.has(page, "我的常跑线路（10）"));
        tap(page.findViewById(R.id.fb_add));
        // An eleventh add from the page is refused.
        assertTrue(Steps.shows("最多添加10条常跑线路"));

        com.torvomex.driver.view.home.MainActivity home = C03GrabOrderTest.viewHome("13920000804");
        waitUntil("the routes", () -> Steps.has(home.findViewById(R.id.tvTopSource), "北京市"));
        tap(home.findViewById(R.id.tvEdit));
        View dialog = Steps.dialog();
        tap(dialog.findViewById(R.id.tvDialogAddRoute));
        // With ten routes stored, adding a row in the hall dialog is refused by its own limit of
        // three.
        assertTrue(ShadowToast.showedToast("最多添加三条线路"));
    }

    /** Picks a province and a city in the place chooser that the goods hall opened for a result. */
    private static void choose(com.torvomex.driver.view.home.MainActivity main, String province, String city) {
        // The chooser is the activity that the llLoad or llUnload tap just before started from
        // main.
        ChooseAddressActivity places = follow(main);
        RecyclerView grid = Steps.list(places.getWindow().getDecorView(), R.id.easyRecycleViewChooseCity);
        // The province and the city are both found in the same grid, province first.
        tap(row(grid, province));
        tap(row(grid, city));
        // Steps.result delivers the chooser's result to main, which is where the dialog row
        // receives the chosen place.
        Steps.result(main, places);
    }
}
