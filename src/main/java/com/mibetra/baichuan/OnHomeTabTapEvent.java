package com.mibetra.baichuan;

/**
 * Posted on the EventBus when a home tab is tapped; QixinFragment jumps to the next unread session
 * on a double tap of tab 0.
 */
public class OnHomeTabTapEvent {

    public enum EventType {
        DoubleTap
    }

    private final int tabIndex;
    private final EventType eventType;

    public OnHomeTabTapEvent(int tabIndex, EventType eventType) {
        this.tabIndex = tabIndex;
        this.eventType = eventType;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public EventType getEventType() {
        return eventType;
    }
}
