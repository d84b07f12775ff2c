/*
 * Opens the message screen from the Mine tab. It checks the title, the two tab labels and a count
 * of 5 at the top, and the ten rows of the first tab's fragment. It then checks that tapping the
 * second tab moves the ViewPager to page 1.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.texts;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.consignor.auth.ConsignorMessageActivity;
import com.torvomex.driver.ui.consignor.auth.ConsignorMessageFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L14: messages hold two tabs of placeholder rows (the code loads no messages); a tab press turns the page. */
@RunWith(RobolectricTestRunner.class)
public class L14MessagesTest {

    @Test
    public void twoTabsOfPlaceholderRows() {
        ConsignorMainActivity home = Consignor.home("13980001401");
        Consignor.click(Consignor.tab(home, ConsignorMineFragment.class).getView().findViewById(R.id.iv_msg));
        ConsignorMessageActivity messages = follow(home);
        assertEquals(Arrays.asList("消息通知", "即时消息", "服务通知", "5"), texts(messages.getWindow().getDecorView()).subList(0, 4));
        // Fragment 0 in the activity's fragment manager is the first tab's page.
        ConsignorMessageFragment first = (ConsignorMessageFragment) messages.getSupportFragmentManager().getFragments().get(0);
        assertEquals(10, Consignor.list(first.getView(), R.id.easyrecyclerview).getAdapter().getItemCount());
        // Child 0 of the sliding tab layout is the strip that holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) messages.findViewById(R.id.slidingTablayout)).getChildAt(0);
        Consignor.click(tabs.getChildAt(1));
        // Tab index 1 maps to pager page 1.
        assertEquals(1, ((ViewPager) messages.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
