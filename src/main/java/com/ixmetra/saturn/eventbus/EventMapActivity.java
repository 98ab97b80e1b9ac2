/*
 * Key-only event for the map screen, with no constants of its own.
 */
package com.ixmetra.saturn.eventbus;

/**
 * 地图界面eventBus
 */
public class EventMapActivity extends BaseEventbus {

    public EventMapActivity(String keyEvent) {
        super(keyEvent);


    }

}
