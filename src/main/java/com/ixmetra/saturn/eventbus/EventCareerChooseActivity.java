/*
 * Key-only event type with no constants or fields of its own.
 */
package com.ixmetra.saturn.eventbus;

public class EventCareerChooseActivity extends BaseEventbus {

    public EventCareerChooseActivity(String keyEvent) {
        super(keyEvent);
    }
}
