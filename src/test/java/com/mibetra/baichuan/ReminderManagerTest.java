/*
 * Registers the test object on the default EventBus and sets counts through ReminderManager. It
 * checks the values read back, that the two calls post RemindEvents of types 3 and 5 in order, and
 * that clear brings a count back to zero.
 */
package com.mibetra.baichuan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ReminderManagerTest {
    /**
     * Holds the types of RemindEvents received by onEvent while the test is registered, in arrival
     * order.
     */
    final List<Integer> posted = new ArrayList<Integer>();

    public void onEvent(ReminderManager.RemindEvent event) {
        posted.add(event.getType());
    }

    @Test
    public void aCountSetUnderOneNameIsReadUnderAnotherAndAnnounced() {
        EventBus.getDefault().register(this);
        try {
            ReminderManager.setReminderCount(3, 7);
            ReminderManager.a(5, 2);
            assertEquals(7, ReminderManager.getRemindCount(3));
            assertEquals(2, ReminderManager.getUnreadCount(5));
            // One event per call in call order, which a list prints as "[3, 5]".
            assertEquals("[3, 5]", posted.toString());
            ReminderManager.clear();
            assertEquals(0, ReminderManager.getRemindCount(3));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
