/*
 * Key-only event for the live-stream screen, with one share-success key.
 */
package com.ixmetra.saturn.eventbus;

/**
 * 直播界面eventBus
 */
public class EventLiveActivity extends BaseEventbus {

    public static final String KEY_SHARE_SUCCESS = "SHARE_SUCCESS";

    public EventLiveActivity(String keyEvent) {
        super(keyEvent);


    }

}
