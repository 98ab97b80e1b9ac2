/*
 * Key-only event type with a single constant, a request to hide a dialog.
 */
package com.ixmetra.saturn.eventbus;

public class EventConsultationNoActivity extends BaseEventbus {

    public static final String KEY_HIDE_DIALOG = "HIDE_DIALOG";

    public EventConsultationNoActivity(String keyEvent) {
        super(keyEvent);
    }

}
