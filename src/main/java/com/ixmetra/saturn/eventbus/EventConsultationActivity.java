/*
 * Key-only event type whose two constants request finishing the activity or marking the current
 * doctor as in consultation.
 */
package com.ixmetra.saturn.eventbus;

public class EventConsultationActivity extends BaseEventbus {

    public static final String KEY_FINISH = "FINISH_TEAMAVCHATACTIVITY";
    public static final String KEY_SET_DOCTOR_STATE_CONSULTATION = "SET_DOCTOR_STATE_CONSULTATION";//当前医生设为会诊中

    public EventConsultationActivity(String keyEvent) {
        super(keyEvent);
    }


}
