/*
 * Starts from the service hall's recruiting tool and checks both branches of the recruiting-type
 * screen. The person branch passes through certification to the recruiting page, and the company
 * branch starts the consignor's enterprise certification.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.open;
import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.mall.MallSupport.hallScreen;
import static com.torvomex.driver.mall.MallSupport.started;
import static com.torvomex.driver.mall.MallSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.consignor.auth.ConsignorEnterpriseAuthActivity;
import com.torvomex.driver.ui.message.recruitment.IWantRecruitActivity;
import com.torvomex.driver.ui.message.recruitment.RecruitPersonCertifyActivity;
import com.torvomex.driver.ui.message.recruitment.RecruitTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** K01: recruiting: a person certifies and goes on to the recruiting page; a company goes to the enterprise certification. */
@RunWith(RobolectricTestRunner.class)
public class K01RecruitTest {

    @Test
    public void personAndCompanyWays() {
        // hallScreen signs in with this number and returns whatever screen the "招聘司机" tool starts.
        RecruitTypeActivity type = hallScreen("13990000204", "招聘司机");
        assertTrue(texts(type.getWindow().getDecorView()).contains("招聘方式"));
        tap(type, R.id.iv_person_recruit);
        RecruitPersonCertifyActivity certify = open(started(type, RecruitPersonCertifyActivity.class));
        assertTrue(texts(certify.getWindow().getDecorView()).contains("个人认证"));
        // Submit is tapped with no fields filled in, and the recruiting page is still expected to
        // start.
        tap(certify, R.id.fb_submit);
        IWantRecruitActivity recruit = open(started(certify, IWantRecruitActivity.class));
        assertTrue(texts(recruit.getWindow().getDecorView()).contains("我要招聘"));
        // The recruiting page lists three entries.
        assertEquals(3, ((EasyRecyclerView) recruit.findViewById(R.id.easyrecycleview)).getAdapter().getItemCount());

        // The type screen stays alive behind the opened screens, so its second button can still be
        // tapped.
        tap(type, R.id.iv_ep_recruit);
        // open is called for its side effect only: it must not throw.
        open(started(type, ConsignorEnterpriseAuthActivity.class));
    }
}
