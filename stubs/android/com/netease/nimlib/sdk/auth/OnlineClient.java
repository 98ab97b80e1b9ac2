// Stand-in for the NetEase IM SDK's description of another device logged in to the same account.
// Nobody else is ever online in the stand-in, so none is ever made.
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
