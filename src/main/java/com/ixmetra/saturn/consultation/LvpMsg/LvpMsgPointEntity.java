package com.ixmetra.saturn.consultation.LvpMsg;

/**
 * A marking message (cmd 3): the same envelope as LvpMsgEntity, with the drawn shape as data.
 */
public class LvpMsgPointEntity {

    private int cmd;
    private int type;
    private int seq;
    private AvPointBean data;

    public LvpMsgPointEntity(int cmd, int type, AvPointBean data) {
        this.cmd = cmd;
        this.type = type;
        this.data = data;
        this.seq = LvpMsgEntity.nextSeq();
    }

    public int getCmd() {
        return cmd;
    }

    public int getType() {
        return type;
    }

    public int getSeq() {
        return seq;
    }

    public AvPointBean getData() {
        return data;
    }
}
