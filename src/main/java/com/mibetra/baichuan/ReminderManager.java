package com.mibetra.baichuan;

import java.util.concurrent.ConcurrentHashMap;

import de.greenrobot.event.EventBus;

/**
 * Red-dot and badge counts per type: 0 qixin unread, 1 notifications, 2 replies, 3 drafts,
 * 4 upgrade flag, 5 netdisk. Every change posts a RemindEvent of its type on the default EventBus.
 */
public class ReminderManager {

    private static final ConcurrentHashMap<Integer, Integer> counts = new ConcurrentHashMap<Integer, Integer>();

    public static class RemindEvent {
        private final int type;

        public RemindEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static int getRemindCount(int type) {
        Integer count = counts.get(type);
        return count == null ? 0 : count;
    }

    public static int getUnreadCount(int type) {
        return getRemindCount(type);
    }

    public static void setRemindCount(int type, int count) {
        counts.put(type, count);
        EventBus.getDefault().post(new RemindEvent(type));
    }

    public static void setReminderCount(int type, int count) {
        setRemindCount(type, count);
    }

    public static void updateReminderCount(int type, int count) {
        setRemindCount(type, count);
    }

    public static void a(int type, int count) {
        setRemindCount(type, count);
    }

    /**
     * Drops every count (sign-out); no event is posted.
     */
    public static void clear() {
        counts.clear();
    }
}
