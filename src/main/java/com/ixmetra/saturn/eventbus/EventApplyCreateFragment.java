/*
 * Event type with keys for an order update, a list refresh and an assistance request; it adds no
 * payload beyond the inherited key.
 */
package com.ixmetra.saturn.eventbus;

public class EventApplyCreateFragment extends BaseEventbus {


    public static final String KEY_UPDATE_ORDER = "UPDATE_ORDER";
    public static final String KEY_REFRESH_LIST = "REFRESH_HOMEFRAGMENT";
    public static final String KEY_ORDER_ASSISTANTING_REQUEST = "ORDER_ASSISTANTING_REQUEST";

    public EventApplyCreateFragment(String keyEvent) {
        super(keyEvent);
    }
}
