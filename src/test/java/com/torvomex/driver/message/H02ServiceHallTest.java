/*
 * Signs in a fresh user, opens the home screen and taps entries of the view inside home_viewpager
 * by their text. Each tap that opens a screen is checked through the intent the main activity
 * started next: its class name, or for the insurance entry its extras. The sections below the
 * tools are reached by climbing from a tool's text to the hall's RecyclerView and scrolling it. A
 * second test expects an entry to answer with a dialog instead of a screen.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.dialog;
import static com.torvomex.driver.message.MessageSupport.tap;
import static com.torvomex.driver.message.MessageSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.home.MainActivity;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;
import com.torvomex.driver.ui.message.oil.AddOilActivity;
import com.torvomex.driver.ui.mine.ProtocolActivity;
import com.torvomex.driver.view.msg.MySerivceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H02: the service hall, the driver home's third tab, routes its entries to the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class H02ServiceHallTest {

    @Test
    public void toolsAndSectionsOpenTheirScreens() {
        signIn("13970000011", "1");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View hall = main.findViewById(R.id.home_viewpager);
        waitUntil("the tools", () -> texts(hall).contains("社区论坛"));

        tap(hall, "社区论坛");
        assertEquals(CommunicateActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(hall, "我的客服");
        assertEquals(MySerivceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(hall, "货车保险");
        Intent page = nextStarted(main);
        assertEquals("share", page.getStringExtra("type"));
        assertTrue(page.getStringExtra("url").endsWith("pages/insurance.html"));

        // the sections follow the tools and the banner, below the first screen
        View list = withText(hall, "社区论坛");
        // Climbs parents and counts only RecyclerViews, stopping at the second one: the starting
        // text view is never counted because the check follows each climb, and the first
        // RecyclerView met is the tools' grid.
        for (int lists = 0; lists < 2; lists += list instanceof RecyclerView ? 1 : 0) {
            list = (View) list.getParent(); // the tools' grid, then the hall's list
        }
        RecyclerView hallList = (RecyclerView) list;
        waitUntil("the sections", () -> {
            // The scroll is repeated on every poll, so the list is moved to position 1 again until
            // the section text shows.
            hallList.scrollToPosition(1); // once they have come
            return texts(hall).contains("合作加油站加油优惠");
        });
        tap(hall, "合作加油站加油优惠");
        assertEquals(ProtocolActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(hall, "去加油");
        assertEquals(AddOilActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Two parents up from the section's text is taken to be the sections' own list; scrolling
        // it to its last item brings the community section into view.
        RecyclerView sections = (RecyclerView) withText(hall, "加油优惠").getParent().getParent();
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        // The next line clicks rl_more inside the parent of the community title, which must start
        // the forum screen.
        waitUntil("the community section", () -> texts(hall).contains("司机社区"));
        ((View) withText(hall, "司机社区").getParent()).findViewById(R.id.rl_more).performClick();
        assertEquals(CommunicateActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void anEntryNotOpenYetSaysSo() {
        signIn("13970000012", "1");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View hall = main.findViewById(R.id.home_viewpager);
        waitUntil("the tools", () -> texts(hall).contains("ETC办理"));
        tap(hall, "ETC办理");
        assertTrue(texts(dialog()).contains("该功能暂未开放！"));
    }
}
