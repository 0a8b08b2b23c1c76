/* Stand-in for ZIMFacadeBuilder (com.alipay.face.api): makes a verification facade. */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
