/*
 * Opens the forum's video tab and checks its grid: a header plus ten cells. Tapping a cell must
 * start the video list screen, and the intent is named by a fixed class name. Activity checking is
 * turned on before the tap, so launching the captured intent fails, as on a device, if the screen
 * is not declared.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.nextStarted;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static com.torvomex.driver.message.MessageSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H09: the forum's video tab: a placeholder grid whose cells open the Aliyun video list by class name. */
@RunWith(RobolectricTestRunner.class)
public class H09ShortVideoTest {

    @Test
    public void videoTabShowsTheGridAndOpensTheVideoList() {
        signIn("13970000081", "1");
        CommunicateActivity forum = open(new Intent(RuntimeEnvironment.getApplication(), CommunicateActivity.class));
        View root = forum.getWindow().getDecorView();
        // The tabs are built after the forum loads, so the tab label is waited for before it is
        // tapped.
        waitUntil("the tabs", () -> texts(root).contains("视频"));
        tap(root, "视频");
        ViewPager pager = forum.findViewById(R.id.viewpager);
        // Tapping the video tab moves the pager to index 3.
        assertEquals(3, pager.getCurrentItem());
        // Reads the pager's fourth child, on the assumption that the pages are attached in tab
        // order.
        RecyclerView grid = ((EasyRecyclerView) pager.getChildAt(3).findViewById(R.id.easyrecycleview)).getRecyclerView();
        // the header and ten cells
        assertEquals(11, grid.getAdapter().getItemCount());
        waitUntil("a cell", () -> grid.getChildCount() > 1);
        // a start of a screen the app doesn't declare fails, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(1).performClick();
        Intent video = nextStarted(forum);
        // Compared as a string, because the intent is built from a class name rather than a class
        // reference.
        assertEquals("com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity", video.getComponent().getClassName());
        // Launches the captured intent, so the test also fails if the video list screen cannot
        // start.
        open(video);
    }
}
