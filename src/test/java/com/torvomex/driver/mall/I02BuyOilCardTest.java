package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.quiet;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.torvomex.driver.mall.MallSupport.hallScreen;
import static com.torvomex.driver.mall.MallSupport.started;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.MyDiscountCardModel;
import com.torvomex.driver.ui.message.oil.AddOilActivity;
import com.torvomex.driver.ui.message.oil.AddTruckCardInfoActivity;
import com.torvomex.driver.ui.message.oil.ConfirmBuyOilCardActivity;
import com.torvomex.driver.ui.mine.MyDiscountCardNoUseActivity;
import com.torvomex.driver.ui.mine.PayActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * I02: buying an oil card: the price follows amount, count and coupon (oilcard_create_order
 * submit_type 1); with the truck's licence and plate the order is made unpaid (submit_type 2) and
 * PayActivity opens on its price.
 */
@RunWith(RobolectricTestRunner.class)
public class I02BuyOilCardTest {

    /** The purchase screen of the company at the given row of the oil screen. */
    static ConfirmBuyOilCardActivity buyScreen(String phone, int row) {
        AddOilActivity oil = hallScreen(phone, "加油");
        EasyRecyclerView companies = oil.findViewById(R.id.easyrecycleview);
        waitUntil("the companies", () -> companies.getRecyclerView().getChildCount() == 2);
        companies.getRecyclerView().getChildAt(row).performClick();
        ConfirmBuyOilCardActivity buy = follow(oil);
        // the two lists' answers each price the choice, the first one with what the last visit
        // left in the screen's static choice maps; a tap on "-" (the count stays 1) prices it again
        // once those answers are in
        waitUntil("the types and amounts", () -> ((RecyclerView) buy.findViewById(R.id.easyrecycleview_quota)).getAdapter().getItemCount() == 3
                && ((RecyclerView) buy.findViewById(R.id.easyrecycleview_type)).getAdapter().getItemCount() == 2);
        quiet();
        tap(buy, R.id.tv_reduce);
        return buy;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until total / benefit / to-pay show the given prices, and for the other answers of the same choice. */
    static void waitPrices(ConfirmBuyOilCardActivity buy, String total, String benefit, String pay) {
        waitUntil("the prices " + total + " " + benefit + " " + pay, () -> total.equals(text(buy, R.id.tv_total_price))
                && benefit.equals(text(buy, R.id.tv_discount_price)) && pay.equals(text(buy, R.id.tv_bottom_money)));
        // a tap prices twice (the count's text watcher and the tap itself): both answers are in
        // before the next choice, so a late one cannot overwrite its prices
        quiet();
    }

    /** Picks an image for the licence page behind the given button, through the gallery, and waits for its upload. */
    static void uploadLicence(AddTruckCardInfoActivity info, int button) throws IOException {
        int files = server().store().files.size();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/mipmap/icon_driverr_normal.png"), png.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        tap(info, button);
        Activity gallery = open(started(info, cn.finalteam.rxgalleryfinal.GalleryPickActivity.class));
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("the licence upload", () -> server().store().files.size() > files
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void priceFollowsChoicesAndPayOpensOnAnUnpaidOrder() throws IOException {
        Store.User driver = signIn("13990000102", "1");
        Map<String, Object> coupon = new HashMap<>();
        coupon.put("user_coupon_id", "I02-C1");
        coupon.put("user_id", driver.get("user_id"));
        coupon.put("coupon_category_title", "加油券");
        coupon.put("money", "15");
        synchronized (server().store()) {
            server().store().table("user_coupons").add(coupon);
        }
        ConfirmBuyOilCardActivity buy = buyScreen("13990000102", 0);
        assertEquals("中国石化加油卡", text(buy, R.id.tv_title_content));
        // defaults: 实体卡, the first amount (500), one card; 2% of it off
        waitPrices(buy, "500.00", "10.00", "490.00");
        tap(buy, R.id.tv_plus);
        waitPrices(buy, "1000.00", "20.00", "980.00");
        RecyclerView amounts = buy.findViewById(R.id.easyrecycleview_quota);
        amounts.getChildAt(1).findViewById(R.id.ll_container).performClick();
        waitPrices(buy, "2000.00", "40.00", "1960.00");
        // the coupon picker answers with the chosen coupon
        tap(buy, R.id.ll_choose_discount);
        Intent pickCoupon = started(buy, MyDiscountCardNoUseActivity.class);
        shadowOf(buy).receiveResult(pickCoupon, Activity.RESULT_OK, new Intent().putExtra("model",
                new Gson().fromJson(new Gson().toJson(coupon), MyDiscountCardModel.class)));
        waitPrices(buy, "2000.00", "55.00", "1945.00");
        assertEquals("加油券", text(buy, R.id.tv_discount_card));

        // the truck: both licence pages, plate and phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(buy, R.id.ll_choose_truck_info);
        Intent truckInfo = started(buy, AddTruckCardInfoActivity.class);
        AddTruckCardInfoActivity info = open(truckInfo);
        uploadLicence(info, R.id.ll_face);
        uploadLicence(info, R.id.ll_back);
        ((EditText) info.findViewById(R.id.et_plate)).setText("豫A12345");
        ((EditText) info.findViewById(R.id.et_phone)).setText("13990000102");
        tap(info, R.id.fb_confirm);
        assertTrue(info.isFinishing());
        shadowOf(buy).receiveResult(truckInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("豫A12345", text(buy, R.id.tv_truck_info));

        tap(buy, R.id.tv_bottom_pay);
        Intent pay = started(buy, PayActivity.class);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("oil", pay.getStringExtra("type"));
        Map<String, Object> order;
        synchronized (server().store()) {
            order = server().store().table("oil_orders").get(server().store().table("oil_orders").size() - 1);
        }
        assertEquals(order.get("oilcard_order_id"), pay.getStringExtra("object_id"));
        assertEquals("1945.00", order.get("price"));
        assertEquals("0", order.get("pay_status"));
        assertEquals("2", order.get("number"));
        assertEquals("I02-C1", order.get("user_coupon_id"));
        assertEquals("豫A12345", order.get("plate_number"));
        assertTrue(String.valueOf(order.get("vehicle_license_main")).startsWith("files/"));
        assertEquals("1945.00", pay.getStringExtra("total_price"));

        // paid from the balance, the order spends its coupon: a new price with it is refused
        driver.put("balance", "2000.00");
        PayActivity payScreen = open(pay);
        tap(payScreen, R.id.rl_balance_pay);
        tap(payScreen, R.id.confirm_pay);
        waitUntil("the coupon spent", () -> "1".equals(coupon.get("used")));
        assertEquals("1", order.get("pay_status"));
        tap(buy, R.id.tv_bottom_pay);
        waitUntil("the refusal", () -> ShadowToast.showedToast("优惠券已使用"));
    }

    @Test
    public void truckInfoNeedsBothPagesPlateAndPhoneAndAnOrderNeedsTheTruck() throws IOException {
        ConfirmBuyOilCardActivity buy = buyScreen("13990000103", 1);
        waitPrices(buy, "500.00", "7.50", "492.50");
        int orders = server().store().table("oil_orders").size();
        tap(buy, R.id.tv_bottom_pay);
        waitUntil("the refusal", () -> ShadowToast.showedToast("请添加车辆信息"));
        assertEquals(orders, server().store().table("oil_orders").size());

        tap(buy, R.id.ll_choose_truck_info);
        AddTruckCardInfoActivity info = open(started(buy, AddTruckCardInfoActivity.class));
        tap(info, R.id.fb_confirm);
        assertEquals("请上传行驶证主页", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        uploadLicence(info, R.id.ll_face);
        tap(info, R.id.fb_confirm);
        assertEquals("请上传行驶证副页", ShadowToast.getTextOfLatestToast());
        uploadLicence(info, R.id.ll_back);
        tap(info, R.id.fb_confirm);
        assertEquals("请输入车牌号码", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_plate)).setText("豫A54321");
        tap(info, R.id.fb_confirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(!info.isFinishing());
    }
}
