/*
 * Opens the mall's new-truck list through the second action tile and follows a truck to its
 * detail. AskBasePriceActivity is then built on its own, because nothing in the app starts it. Its
 * city comes back as an activity result from the address chooser.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.mall.MallSupport.mallHome;
import static com.torvomex.driver.mall.MallSupport.started;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.view.common.ChooseAddressActivity;
import com.torvomex.driver.view.home.MainActivity;
import com.torvomex.driver.view.mall.AskBasePriceActivity;
import com.torvomex.driver.view.mall.BuyNewCarActivity;
import com.torvomex.driver.view.mall.BuyNewCarDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J05: the mall's new trucks: the list opens a truck's detail; asking a base price (no screen opens
 * it in the code) takes the city from the address chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class J05NewTrucksTest {

    @Test
    public void newTrucksAndBasePrice() {
        MainActivity home = mallHome("13990000207");
        // Fragment index 2 is taken as the mall page, matching the tab mallHome selects.
        View mall = home.getSupportFragmentManager().getFragments().get(2).getView();
        // Action row index 1 is the new-truck entry. Index 0 opens insurance and index 2 opens the
        // driver loan, in the sibling tests.
        tap(((android.support.v7.widget.RecyclerView) mall.findViewById(R.id.easyrecycleview_action)).getChildAt(1));
        BuyNewCarActivity list = open(started(home, BuyNewCarActivity.class));
        assertTrue(texts(list.getWindow().getDecorView()).contains("买新车"));
        EasyRecyclerView trucks = list.findViewById(R.id.abncErv);
        tap(trucks.getRecyclerView().getChildAt(0).findViewById(R.id.llCon));
        BuyNewCarDetailActivity detail = open(started(list, BuyNewCarDetailActivity.class));
        // Only checks that the detail rendered more than one text. No field values are asserted.
        assertTrue(texts(detail.getWindow().getDecorView()).size() > 1);

        AskBasePriceActivity ask = Robolectric.buildActivity(AskBasePriceActivity.class).setup().get();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("咨询底价"));
        tap(ask, R.id.llChooseLocation);
        Intent choose = started(ask, ChooseAddressActivity.class);
        // The chooser is started with type "choose".
        assertEquals("choose", choose.getStringExtra("type"));
        // Delivers the chooser's answer straight to the activity, as if the user had picked a
        // city.
        shadowOf(ask).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("cityName", "河南省-郑州市"));
        // From "河南省-郑州市" only the part after the hyphen, "郑州市", is shown.
        assertEquals("郑州市", ((TextView) ask.findViewById(R.id.tvLocation)).getText().toString());
    }
}
