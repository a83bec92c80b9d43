package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback: granted with all == true when every permission
 * asked for is held.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);
}
