/*
 * Key-only event with one key asking to refresh the user's own info.
 */
package com.ixmetra.saturn.eventbus;

/**
 * ”我“eventBus
 */
public class EventMineFragment extends BaseEventbus {


    public static final String KEY_REFRESH_MINE_INFO = "REFRESH_MINE_INFO";

    public EventMineFragment(String keyEvent) {
        super(keyEvent);
    }
}
