/* Stand-in for AccessToken (com.baidu.ocr.sdk.model): an OCR access token (the stand-in never grants one). */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
