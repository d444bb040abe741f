/*
 * Builds the guide screen and checks that its pager holds three pages. It also checks that the
 * login button starts LoginActivity and that the guide is finishing afterwards.
 */
package com.mibetra.baichuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mibetra.baichuan.fw.account.LoginActivity;
import com.mibetra.baichuan.widget.MyNewViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** The guide pages are paged through GuideAdapter; the login button opens the phone login. */
    @Test
    public void guidePagesThenLogin() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The adapter's count is the number of guide pages, so a change to the page set must
        // change this 3.
        assertEquals(3, ((MyNewViewPager) activity.findViewById(R.id.guide_pager)).getAdapter().getCount());
        activity.findViewById(R.id.btn_guide_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing must be true right after the click, because the guide closes as the login
        // opens.
        assertTrue(activity.isFinishing());
    }
}
