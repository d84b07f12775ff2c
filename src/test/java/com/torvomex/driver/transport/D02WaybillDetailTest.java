/*
 * Tests of the waybill detail screens in both homes. The ui test opens the detail from the waybill
 * tab and checks the route, goods and fees. It then checks that navigation without a map app gives
 * a toast, and fetches the contract page over the network to find the waybill number in it. The
 * view test first submits a loading receipt through the server call, with a bill image, a video
 * URL, an amount of 31.5 and two times. It then opens the detail from the in-transit list and
 * checks those values, the video intent and the contract page's URL.
 */
package com.torvomex.driver.transport;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.transport.Trip.row;
import static com.torvomex.driver.transport.Trip.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.AppSupport;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.home.newui.NewOrderFragment;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.ui.order.OrderDetailActivity;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.view.home.WorkFragment;
import com.torvomex.driver.view.order.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** D02: a waybill's detail, with navigation to the unloading place, the transport contract and the loading video. */
@RunWith(RobolectricTestRunner.class)
public class D02WaybillDetailTest {

    @Test
    public void uiDetailShowsTheWaybillNavigatesAndOpensTheContract() throws Exception {
        Map<String, Object> w = Trip.waybill("13930000201", "13930000202");
        MainActivity main = Trip.start("13930000202", "1");
        ((TabLayout) main.findViewById(R.id.home_tabLayout)).getTabAt(1).select();
        RecyclerView list = Trip.list(Trip.fragment(main, NewOrderFragment.class), R.id.easyrecyclerview);
        // The driver has only this one waybill, so the row is found by its status text alone.
        waitUntil("the waybill", () -> row(list, "待装货") != null);
        tap(row(list, "待装货"));
        OrderDetailActivity detail = follow(main);
        View screen = detail.getWindow().getDecorView();
        // The detail is filled in after the screen opens. The waybill number is the last thing
        // waited for before all texts are read at once.
        waitUntil("the detail", () -> texts(screen).contains("运单编号：" + w.get("transport_no")));
        List<String> shown = texts(screen);
        // The total freight is the weight times the per-tonne fare: 32 × 1800 = 57600.00. The info
        // fee of 50.00 is listed apart from it.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("河北省唐山市路南区", "广东省广州市越秀区",
                "物品种类：食品", "装货重量：32", "单吨运费：1800", "总运费：57600.00", "信息费：50.00")));

        tap(screen, "导航");
        // The toast is read without waiting, so the missing-app check happens during the tap
        // itself.
        assertEquals("手机未安装第三方导航app", ShadowToast.getTextOfLatestToast());

        tap(screen, "电子运输协议");
        Intent contract = nextStarted(detail);
        assertEquals(ProtocolActivity.class.getName(), contract.getComponent().getClassName());
        // The "\A" delimiter makes the Scanner return the whole stream as one token, so the page
        // is read in full from the URL the intent carries.
        String page = new Scanner(new URL(contract.getStringExtra("url")).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("运单" + w.get("transport_no")));
    }

    @Test
    public void viewDetailShowsTheLoadingBillAndPlaysTheLoadingVideo() {
        Map<String, Object> w = Trip.waybill("13930000203", "13930000204");
        // The receipt goes straight to the server as the driver, with log_type 2, so the detail
        // has load values to show. 31.5 tonnes is kept different from the ordered 32 so the two
        // can be told apart on screen.
        AppSupport.call(AppSupport.user("13930000204", "1"), "transport/submit_receipt", "transport_id", String.valueOf(w.get("transport_id")),
                "log_type", "2", "receipt_img", "files/bill.png", "receipt_video", "http://127.0.0.1/cos/load.mp4",
                "number", "31.5", "time", "2030-06-01 08:00", "estimate_time", "2030-06-03 08:00",
                "location_longitude", "118.154", "location_latitude", "39.625", "location_address", "路南区");
        Trip.start("13930000204", "1");
        com.torvomex.driver.view.home.MainActivity home = AppSupport.open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.view.home.MainActivity.class));
        RecyclerView inTransit = Trip.list(Trip.fragment(home, WorkFragment.class), R.id.easyRecycleView);
        waitUntil("the waybill", () -> row(inTransit, "运单ID：" + w.get("transport_no")) != null);
        tap(row(inTransit, "运单ID：" + w.get("transport_no")));
        com.torvomex.driver.view.order.OrderDetailActivity detail = follow(home);
        View screen = detail.getWindow().getDecorView();
        waitUntil("the detail", () -> texts(screen).contains("运单编号：" + w.get("transport_no")));
        List<String> shown = texts(screen);
        // "31.5吨" and both times come from the receipt, while "食品 32吨" and the fare come from the
        // waybill.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("运输中", "2030-06-01 08:00", "31.5吨",
                "2030-06-03 08:00", "食品 32吨", "1800元/吨", "上传卸货车头侧身照")));

        tap(screen.findViewById(R.id.ivLoadVideo));
        Intent video = nextStarted(detail);
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1/cos/load.mp4", video.getStringExtra("url"));
        // The player screen is also opened with that intent, so a start that fails on the intent
        // fails the test.
        AppSupport.open(video);

        tap(screen, "电子运输协议");
        Intent contract = nextStarted(detail);
        assertEquals(WebviewActivity.class.getName(), contract.getComponent().getClassName());
        // Only the file-name ending is checked, which ties the page to the waybill's id and not to
        // a host.
        assertTrue(contract.getStringExtra("url").endsWith("contract_" + w.get("transport_id") + ".html"));
    }
}
