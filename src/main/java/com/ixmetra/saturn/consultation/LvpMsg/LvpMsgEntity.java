package com.ixmetra.saturn.consultation.LvpMsg;

/**
 * A consultation message, sent with Gson as the content of an IM custom notification and parsed
 * back from it: {"cmd":..,"type":..,"seq":..,"data":{..}}.
 * <p>
 * cmd says what the message is about (for example 6 member list, 11 invitation, 17 join, 22
 * taken over by another device of the same account). type is 0 for a request, 1 for a response
 * and 2 for a heartbeat. A response carries the seq of the request it answers.
 */
public class LvpMsgEntity {

    private static final int TYPE_RESPONSE = 1;

    /**
     * Last sequence number handed out in this process. Static, so Gson neither writes nor reads it.
     */
    private static int sSeqLast = 0;

    private int cmd;
    private int type;
    private int seq;
    private LvpMsgBean data;

    /**
     * Gives the message a new sequence number, so a reply can be matched to it by getSeq().
     */
    public LvpMsgEntity(int cmd, int type, LvpMsgBean data) {
        this.cmd = cmd;
        this.type = type;
        this.data = data;
        this.seq = nextSeq();
    }

    /**
     * Numbers run 1, 2, 3 ... and start again at 1 after Integer.MAX_VALUE.
     */
    static synchronized int nextSeq() {
        sSeqLast = sSeqLast < Integer.MAX_VALUE ? sSeqLast + 1 : 1;
        return sSeqLast;
    }

    public boolean isResponse() {
        return type == TYPE_RESPONSE;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public LvpMsgBean getData() {
        return data;
    }

    public void setData(LvpMsgBean data) {
        this.data = data;
    }
}
