// Stand-in for the Baidu OCR SDK's access token. No OCR service is reachable here, so none is
// ever issued.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
