/*
 * Drives the track query screen end to end. It seeds four positions for one driver and two query
 * counts. It checks the prompts for a missing plate and a missing period, then picks a period
 * through the date screen. It then checks that the track call draws a polyline of the in-period
 * positions and that the location call draws a marker for the latest one. The map's overlays are
 * polled with waitUntil because the server's answers arrive after the clicks return.
 */
package com.torvomex.driver.consignor;

import static com.torvomex.driver.AppSupport.follow;
import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.service.QueryTrackActivity;
import com.torvomex.driver.ui.consignor.service.QueryTrackSelectDateActivity;
import com.torvomex.server.Store;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * L09: a track query draws the positions the server holds for the plate's driver within the picked
 * period; a location query marks the latest one; each takes one query count, and none left asks
 * for a recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class L09QueryTrackTest {

    @Test
    public void trackInPeriodAndLatestLocationAreDrawn() {
        Store.User user = Consignor.consignor("13980000901");
        Consignor.truck("川A80901", "driver-l09");
        position("30.1", "2024-01-01 09:00:00");
        position("30.2", "2024-01-01 10:00:00");
        position("30.3", "2024-01-01 11:00:00");
        position("30.9", "2024-01-02 09:00:00");
        // Two counts cover one track query and one location query. The count is 0 after them, so
        // the third call gets the recharge tip.
        user.put("query_count", "2");
        QueryTrackActivity query = open(new Intent(RuntimeEnvironment.getApplication(), QueryTrackActivity.class));
        BaiduMap map = ((MapView) query.findViewById(R.id.mapView)).getMap();
        // No plate is typed yet, so the plate prompt must come before any period check.
        Consignor.click(query.findViewById(R.id.tv_get_track));
        assertEquals("请输入车牌号", Consignor.message());
        ((EditText) query.findViewById(R.id.et_plate)).setText("川A80901");
        Consignor.click(query.findViewById(R.id.tv_get_track));
        assertEquals("请选择完整时间段", Consignor.message());

        // follow returns the screen the tap started, here the date selection screen.
        Consignor.click(query.findViewById(R.id.rl_choose_date));
        QueryTrackSelectDateActivity dates = follow(query);
        // Confirming with neither end picked gives the same prompt as the main screen.
        Consignor.click(dates.findViewById(R.id.tv_confirm));
        assertEquals("请选择完整时间段", Consignor.message());
        // Day 1 from 08:00 to 12:00 holds the three 09:00 to 11:00 positions. The 30.9 one, a day
        // later, falls outside.
        pickTime(dates.findViewById(R.id.rl_choose_date1), 1, 8);
        pickTime(dates.findViewById(R.id.rl_choose_date2), 1, 12);
        Consignor.click(dates.findViewById(R.id.tv_confirm));
        // The picked period comes back to the query screen as start and end joined by a line
        // break, with minutes kept and seconds dropped.
        assertEquals("2024-01-01 08:00\n2024-01-01 12:00", ((TextView) query.findViewById(R.id.tv_date)).getText().toString());

        Consignor.click(query.findViewById(R.id.tv_get_track));
        // The first overlay must be a Polyline, since the map may still be empty when the click
        // returns.
        waitUntil("the track", () -> !map.getOverlays().isEmpty() && map.getOverlays().get(0) instanceof Polyline);
        Polyline line = (Polyline) map.getOverlays().get(0);
        // There are 3 points, 30.1, 30.2 and 30.3 in time order, so index 2 holds 30.3.
        assertEquals(3, line.getPoints().size());
        assertEquals(30.3, line.getPoints().get(2).latitude, 1e-9);

        Consignor.click(query.findViewById(R.id.tv_get_location));
        // Exactly one overlay, a Marker, shows the track was cleared before the location was
        // drawn.
        waitUntil("the location", () -> map.getOverlays().size() == 1 && map.getOverlays().get(0) instanceof Marker);
        // 30.9 has the latest create_time, so it is the position marked, even though it lies
        // outside the period.
        assertEquals(30.9, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        // 2 minus one track query and one location query leaves 0.
        assertEquals("0", user.s("query_count"));
        Consignor.click(query.findViewById(R.id.tv_get_location));
        waitUntil("the tip", () -> Consignor.message().equals("查询次数不足，请先充值"));
    }

    /** A position the driver's app reported (upload_coordinate), as the server keeps it. */
    private static void position(String lat, String time) {
        // Only lat and create_time vary between rows. lon and drc are fixed, and user_id ties each
        // row to the driver set on the plate.
        Map<String, Object> p = new HashMap<>();
        p.put("user_id", "driver-l09");
        p.put("lat", lat);
        p.put("lon", "104.06");
        p.put("drc", "90");
        p.put("create_time", time);
        // The store is locked while the row is added, as the other writers to it in these tests
        // do.
        synchronized (server().store()) {
            server().store().table("positions").add(p);
        }
    }

    /** Picks 2024-01-day hour:00 in the date and time pickers that the row opens. */
    private static void pickTime(android.view.View row, int day, int hour) {
        Consignor.click(row);
        // The row opens a DatePickerDialog first, and confirming it opens the TimePickerDialog, so
        // each is taken as the latest dialog in turn.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is January.
        date.updateDate(2024, 0, day);
        Consignor.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0, so both ends of the period fall on full hours.
        time.updateTime(hour, 0);
        Consignor.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
