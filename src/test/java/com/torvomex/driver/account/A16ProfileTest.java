package com.torvomex.driver.account;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.server;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvomex.driver.R;
import com.torvomex.driver.ui.mine.UserInfoActivity;
import com.torvomex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A16: view and edit one's profile, as the "Mine" tabs and the points tasks open it, after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class A16ProfileTest {

    private static String field(Store.User user, String key) {
        synchronized (server().store()) {
            return user.s(key);
        }
    }

    @Test
    public void genderAndAddressAreSavedFromTheMineTab() {
        Store.User user = signIn("13910001601", "1");
        Ui.launch();
        UserInfoActivity info = open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        assertTrue(texts(info.getWindow().getDecorView()).contains("13910001601"));
        Ui.click(info, R.id.myinfo_gender_click);
        Ui.clickInDialog("女");
        Ui.type(info, R.id.et_address, "朝阳路1号");
        Ui.click(info, R.id.userinfo_save);
        waitUntil("the saved profile", () -> "2".equals(field(user, "gender")));
        assertEquals("朝阳路1号", field(user, "address"));
    }

    @Test
    public void pointsTaskProfileSendsOnlyFilledFields() {
        Store.User user = signIn("13910001602", "1");
        Ui.launch();
        com.torvomex.driver.view.mine.UserInfoActivity info = open(new Intent(RuntimeEnvironment.getApplication(),
                com.torvomex.driver.view.mine.UserInfoActivity.class));
        waitUntil("the profile", () -> texts(info.getWindow().getDecorView()).contains("13910001602"));
        Ui.type(info, R.id.etDetailAddress, "建国路2号");
        Ui.click(info, R.id.rlSave);
        waitUntil("the saved address", () -> "建国路2号".equals(field(user, "address")));
        Ui.type(info, R.id.etDetailAddress, "");
        Ui.click(info, R.id.rlSave);
        waitUntil("the second save", () -> Ui.dialogTexts().contains("提交成功"));
        assertEquals("建国路2号", field(user, "address"));
    }
}
