package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback: granted with all == true when every permission
 * asked for is held, denied with the ones that are not.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
