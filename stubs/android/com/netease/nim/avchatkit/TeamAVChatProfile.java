// Stand-in for the NetEase AV chat kit's "in a group call" flag.
package com.netease.nim.avchatkit;

public class TeamAVChatProfile {
    private static final TeamAVChatProfile INSTANCE = new TeamAVChatProfile();
    private boolean teamAVChatting;

    public static TeamAVChatProfile sharedInstance() {
        return INSTANCE;
    }

    public boolean isTeamAVChatting() {
        return teamAVChatting;
    }

    public void setTeamAVChatting(boolean teamAVChatting) {
        this.teamAVChatting = teamAVChatting;
    }
}
