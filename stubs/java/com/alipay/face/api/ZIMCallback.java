/* Stand-in for ZIMCallback (com.alipay.face.api): receives the verification outcome. */
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
