/*
 * Seeds three reviews, two by the signed-in consignor and one by someone else, then opens my
 * reviews from the Mine tab. It checks that only own reviews show, newest first, along with the
 * fields of each row. It then holds the list's page 1 reload until a later page has been
 * requested, deletes the top review after the confirm dialog, and checks both the server's table
 * and the adapter. review writes rows straight into the store, and holdReloadUntilNextPageAsked
 * wraps the existing appraise/my_review handler.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.quiet;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.ConsignorMyCommentModel;
import com.torvomex.driver.ui.consignor.ConsignorMainActivity;
import com.torvomex.driver.ui.consignor.ConsignorMineFragment;
import com.torvomex.driver.ui.consignor.auth.ConsignorCommentActivity;
import com.torvomex.server.ServerStandIn;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L13: my reviews list the reviews the consignor wrote (newest first); delete asks, then removes one. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class L13MyReviewsTest {

    @Test
    public void listsOwnReviewsAndDeletesOneAfterConfirming() {
        ConsignorMainActivity home = Consignor.home("13980001301");
        // A review is listed only when its user_id matches this id.
        String me = server().store().userByPhone("13980001301").s("user_id");
        review("r1301", me, "川A13001", "好评", "准时到达");
        review("r1302", "someone-else", "川A13002", "差评", "不是我的");
        review("r1303", me, "川A13003", "中评", "略有延误");
        Consignor.click(Consignor.tab(home, ConsignorMineFragment.class).getView().findViewById(R.id.ll_evaluate_click));
        ConsignorCommentActivity reviews = follow(home);
        View root = reviews.getWindow().getDecorView();
        // At least two, because the list shows only the own reviews r1301 and r1303.
        waitUntil("the reviews", () -> Consignor.list(root, R.id.easyrecyclerview).getAdapter().getItemCount() >= 2);
        // Row 0 is r1303, the last added. Its realname is built from the plate, since substring(2)
        // of 川A13003 is 13003.
        assertEquals(Arrays.asList("司机13003", "2024-01-01 10:00", "车牌号：川A13003", "中评", "略有延误", "成都-重庆", "删除"),
                texts(Consignor.row(root, R.id.easyrecyclerview, 0)));
        assertEquals("车牌号：川A13001", texts(Consignor.row(root, R.id.easyrecyclerview, 1)).get(2));

        // Installed before the delete so that the reload the deletion causes is the one held back.
        holdReloadUntilNextPageAsked();
        Consignor.click(Consignor.row(root, R.id.easyrecyclerview, 0).findViewById(R.id.ll_delete));
        assertEquals("是否删除该评价？", Consignor.message());
        // Delete asks first, and confirm answers the dialog.
        Consignor.confirm();
        waitUntil("the deletion", () -> Consignor.message().equals("删除成功!"));
        List<Map<String, Object>> left = server().store().table("reviews");
        // With r1303 gone, r1301 and r1302 are now the last two rows of the table.
        assertEquals(Arrays.asList("r1301", "r1302"), Arrays.asList(left.get(left.size() - 2).get("review_id"), left.get(left.size() - 1).get("review_id")));
        quiet();
        // Once the held page 1 answer lands after a later page, the adapter must hold only the
        // remaining own review, with no leftovers or duplicates.
        assertEquals(Collections.singletonList("川A13001"), ((RecyclerArrayAdapter<ConsignorMyCommentModel>) Consignor
                .list(root, R.id.easyrecyclerview).getAdapter()).getAllData().stream()
                .map(ConsignorMyCommentModel::getPlate_number).collect(Collectors.toList()));
    }

    /**
     * The footer keeps asking for the next page; a reload of page 1 is answered only after such a
     * later page has been asked for and answered, as a slow answer would be.
     */
    private static void holdReloadUntilNextPageAsked() {
        // The handler already in place is kept, so each request is still answered by it after any
        // delay.
        ServerStandIn.Endpoint reviews = server().endpoint("appraise/my_review");
        // A one-slot array lets the lambda set the flag.
        boolean[] later = {false};
        server().on("appraise/my_review", r -> {
            // page_index is parsed as a double so that both 1 and 1.0 count as the first page.
            boolean first = Double.parseDouble(r.get("page_index")) == 1;
            // Any later page sets the flag, and it is never cleared.
            later[0] |= !first;
            // Only a page 1 request waits, for up to 10000 ms, checking every 50 ms whether a
            // later page has been asked for.
            for (long end = System.currentTimeMillis() + 10000; first && !later[0] && System.currentTimeMillis() < end; ) {
                try {
                    // Object.wait needs the store's monitor to be held, and it releases that
                    // monitor while waiting, so other requests can be served meanwhile.
                    r.store.wait(50);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return reviews.handle(r);
        });
    }

    /** A review as appraise/review keeps it: user_id is its author. */
    private static void review(String id, String author, String plate, String appraise, String content) {
        Map<String, Object> r = new HashMap<>();
        r.put("review_id", id);
        r.put("user_id", author);
        // The name is the plate without its first two characters, prefixed; 川A13001 gives 司机13001.
        r.put("realname", "司机" + plate.substring(2));
        r.put("plate_number", plate);
        r.put("appraise", appraise);
        r.put("content", content);
        r.put("address", "成都-重庆");
        r.put("create_time", "2024-01-01 10:00");
        synchronized (server().store()) {
            server().store().table("reviews").add(r);
        }
    }
}
