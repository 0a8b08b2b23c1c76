/* Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): told which permissions
   were granted (all = every one asked for) and which were denied (never = the system will not
   ask again). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
