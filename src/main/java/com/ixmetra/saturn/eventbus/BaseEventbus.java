/*
 * Event payload base class: it carries one mutable string key, which subscribers compare against
 * the KEY_ constants to pick an action.
 */
package com.ixmetra.saturn.eventbus;

/**
 * 基础EventBus
 */
public class BaseEventbus {

    public static final String KEY_REFRESH = "REFRESH";
    public static final String KEY_CLOSE = "CLOSE";

    private String mKeyEvent;

    public BaseEventbus(String keyEvent) {
        this.mKeyEvent = keyEvent;
    }

    public String getKeyEvent() {
        return mKeyEvent;
    }

    public void setKeyEvent(String keyEvent) {
        this.mKeyEvent = keyEvent;
    }
}
