/*
 * Opens the recruitment-messages screen from the service hall. It checks its title and the three
 * entries in its list.
 */
package com.torvomex.driver.mall;

import static com.torvomex.driver.AppSupport.texts;
import static com.torvomex.driver.mall.MallSupport.hallScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.ui.message.recruitment.RecruitMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** K02: the recruitment messages list its (placeholder) messages. */
@RunWith(RobolectricTestRunner.class)
public class K02RecruitMessagesTest {

    @Test
    public void messagesAreListed() {
        RecruitMessageActivity messages = hallScreen("13990000205", "招聘信息");
        assertTrue(texts(messages.getWindow().getDecorView()).contains("我的消息"));
        // Three entries are expected in the list.
        assertEquals(3, ((EasyRecyclerView) messages.findViewById(R.id.easyrecycleview)).getAdapter().getItemCount());
    }
}
