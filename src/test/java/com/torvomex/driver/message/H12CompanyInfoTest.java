/*
 * Signs in, opens the company information screen and waits until both the company's name and the
 * screen's title appear among the shown texts, which shows the data loaded from the server.
 */
package com.torvomex.driver.message;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.signIn;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.AppSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;

import com.torvomex.driver.view.mine.CompanyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H12: the company information screen lists the platform's company. */
@RunWith(RobolectricTestRunner.class)
public class H12CompanyInfoTest {

    @Test
    public void showsTheCompany() {
        signIn("13970000111", "1");
        Activity info = open(new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class));
        // Both texts are checked on each poll, so the wait ends only once the loaded company name
        // is on screen.
        waitUntil("the company", () -> texts(info.getWindow().getDecorView()).contains("托运通物流科技有限公司")
                && texts(info.getWindow().getDecorView()).contains("公司信息"));
    }
}
