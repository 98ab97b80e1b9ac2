// Stand-in for the NetEase demo's logout helper: clears the kit's state of the signed-out user
// (the IM sign-out itself is AuthService.logout). The only such state here is the call flag.
package com.netease.nim.demo.login;

import com.netease.nim.avchatkit.TeamAVChatProfile;

public class LogoutHelper {
    public static void logout() {
        TeamAVChatProfile.sharedInstance().setTeamAVChatting(false);
    }
}
