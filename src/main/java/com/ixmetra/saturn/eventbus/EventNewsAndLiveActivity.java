/*
 * Key-only event for the picture-and-text live screen, with one share key.
 */
package com.ixmetra.saturn.eventbus;

/**
 * 图文直播界面eventBus
 */
public class EventNewsAndLiveActivity extends BaseEventbus {

    public static final String KEY_SHARE = "SHARE";

    public EventNewsAndLiveActivity(String keyEvent) {
        super(keyEvent);


    }

}
