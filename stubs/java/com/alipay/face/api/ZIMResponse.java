/* Stand-in for ZIMResponse (com.alipay.face.api): outcome of a face verification; code 1000 means verified. */
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String msg;
    public String reason;
}
