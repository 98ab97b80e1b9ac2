/*
 * Event type that carries only the inherited key and declares no constants.
 */
package com.ixmetra.saturn.eventbus;

public class EventCallingDialogActivity extends BaseEventbus {


    public EventCallingDialogActivity(String keyEvent) {
        super(keyEvent);
    }
}
