// Stand-in for the NetEase IM SDK's description of another device logged in to the same account.
// The IM stand-in does not report other devices of the account, so none is ever made.
package com.netease.nimlib.sdk.auth;

public class OnlineClient {
    private final int clientType;

    OnlineClient(int clientType) {
        this.clientType = clientType;
    }

    public int getClientType() {
        return clientType;
    }
}
