// Stand-in for the NetEase IM SDK's custom notification: a content string sent to one account
// (the session id). A received one, as the IM stand-in (NIMClient) makes it, carries its sender
// and the server's time of sending.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    private String sessionId;
    private String fromAccount;
    private String content;
    private long time;

    public CustomNotification() {
    }

    public CustomNotification(String fromAccount, String content, long time) {
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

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
