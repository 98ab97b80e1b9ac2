/*
 * Key-only event type declaring no constants or fields of its own.
 */
package com.ixmetra.saturn.eventbus;

public class EventModifyIllnessDialogActivity extends BaseEventbus {


    public EventModifyIllnessDialogActivity(String keyEvent) {
        super(keyEvent);
    }
}
