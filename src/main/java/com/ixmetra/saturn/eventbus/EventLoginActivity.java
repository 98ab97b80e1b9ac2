/*
 * Key-only event type with one constant requesting a phone/password update.
 */
package com.ixmetra.saturn.eventbus;

public class EventLoginActivity extends BaseEventbus {

    public static final String KEY_UPDATE_PHONE_PWD = "UPDATE_PHONE_PWD";

    public EventLoginActivity(String keyEvent) {
        super(keyEvent);
    }
}
