/*
 * Opens the ui home and goes to the service hall's "加油" entry through
 * CommonUtils.jumpMarkActivity, then follows to AddOilActivity. It waits for the companies and two
 * rule rows and checks the texts on the screen. Last, it clicks the second company and checks that
 * ConfirmBuyOilCardActivity gets that company's model.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.OilCardModel;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.message.oil.AddOilActivity;
import com.torvomex.driver.ui.message.oil.ConfirmBuyOilCardActivity;
import com.torvomex.driver.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** I01: the service hall's oil entry lists the oil-card companies and the rules; a company opens its purchase. */
@RunWith(RobolectricTestRunner.class)
public class I01OilProductsTest {

    @Test
    public void oilScreenListsCompaniesAndRules() {
        server();
        signIn("13990000101", "1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonUtils.jumpMarkActivity(home, "1", "加油");
        AddOilActivity oil = follow(home);
        EasyRecyclerView companies = oil.findViewById(R.id.easyrecycleview);
        // The condition joins both lists, so none of the checks below reads a half-filled screen.
        waitUntil("the companies and rules", () -> texts(companies).contains("中国石油加油卡")
                && texts(oil.findViewById(R.id.easyrecycleview_rule)).size() == 2);
        List<String> shown = texts(oil.getWindow().getDecorView());
        assertTrue(shown.containsAll(java.util.Arrays.asList("优惠加油卡", "中国石化加油卡", "最高返利2%", "最高返利1.5%")));
        // With the two rule rows at the bottom, the second-to-last text in window order is the
        // first rule.
        assertTrue(shown.get(shown.size() - 2).startsWith("1. 优惠按面额的返利比例直接抵扣"));

        // Child 1 is the second company row; the intent's model has to carry company id "2".
        companies.getRecyclerView().getChildAt(1).performClick();
        Intent buy = nextStarted(oil);
        assertEquals(ConfirmBuyOilCardActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("2", ((OilCardModel) buy.getSerializableExtra("model")).getOilcard_company_id());
    }
}
