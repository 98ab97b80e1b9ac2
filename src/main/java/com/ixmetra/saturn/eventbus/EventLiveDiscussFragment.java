/*
 * Event for the live discussion screen that pairs the key with a content string fixed at
 * construction, since it has no setter.
 */
package com.ixmetra.saturn.eventbus;

/**
 * 直播讨论fragment eventBus
 */
public class EventLiveDiscussFragment extends BaseEventbus {

    private String mContent;

    public EventLiveDiscussFragment(String keyEvent, String content) {
        super(keyEvent);
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
