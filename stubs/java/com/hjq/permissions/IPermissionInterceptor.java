/* Stand-in for XXPermissions (com.hjq.permissions.IPermissionInterceptor): lets the app act around
   the system request; the default requestPermissions sends the request itself. */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
        PermissionFragment.beginRequest(activity, permissions, callback);
    }
}
