package com.zenreria.zdzq.util;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Held permissions go straight to havePermission. Otherwise the reason is shown first, and the
     * request follows only when the user agrees; havePermission runs once all are granted.
     */
    public static void requestPermissionsTurn(Activity activity, String reason, HavePermissionListener listener, String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            listener.havePermission();
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("提示")
                .setMessage(reason)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    XXPermissions.with(activity).permission(permissions).request((granted, all) -> {
                        if (all) {
                            listener.havePermission();
                        }
                    });
                })
                .show();
    }
}
