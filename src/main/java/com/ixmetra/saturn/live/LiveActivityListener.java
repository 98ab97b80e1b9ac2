package com.ixmetra.saturn.live;

/**
 * Implemented by the activity that hosts the meeting fragments (live/fragment): a schedule item
 * was tapped.
 */
public interface LiveActivityListener {

    /**
     * @param isLiving   the item is being broadcast now (else a recording)
     * @param url        the address to play
     * @param scheduleId the schedule item's id
     */
    void start(boolean isLiving, String url, String scheduleId);
}
