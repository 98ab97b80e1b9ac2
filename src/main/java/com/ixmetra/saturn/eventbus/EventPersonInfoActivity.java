/*
 * Key-only event with the same refresh key string as EventMineFragment, delivered under a
 * different class.
 */
package com.ixmetra.saturn.eventbus;

/**
 * 专家资料页面&”我“eventBus
 */
public class EventPersonInfoActivity extends BaseEventbus {

    public static final String KEY_REFRESH_MINE_INFO = "REFRESH_MINE_INFO";

    public EventPersonInfoActivity(String keyEvent) {
        super(keyEvent);
    }
}
