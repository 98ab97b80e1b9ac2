// Stand-in for the NetEase IM SDK's custom notification: a content string sent to one account
// (the session id). A received one carries its sender and time (none is received here).
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    private String sessionId;
    private String fromAccount;
    private String content;
    private long time;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }
}
