package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small replacement for the XXPermissions library (no registry here serves it): checks against
 * the platform, runtime permissions asked through the activity's result registry, and
 * MANAGE_EXTERNAL_STORAGE (from Android 11) through its settings page.
 */
public final class XXPermissions {
    private static int requests;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * The library checks the manifest's storage settings against this; the stand-in checks no
     * manifest, so there is nothing to keep.
     */
    public static void setScopedStorage(boolean scoped) {
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!isGranted(context, name)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String name) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // What Environment.isExternalStorageManager() asks, for this app's own package
                int mode = context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_DEFAULT
                        && ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
            }
            return isGranted(context, Permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_EXTERNAL_STORAGE");
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runtime permissions first, in one request; then the all-files page when it is still needed.
     * Below Android 11 the all-files permission is asked as the two storage permissions it stands
     * for there.
     */
    public void request(OnPermissionCallback callback) {
        ComponentActivity host = (ComponentActivity) activity;
        List<String> runtime = new ArrayList<>(permissions);
        runtime.remove(Permission.MANAGE_EXTERNAL_STORAGE);
        boolean manage = runtime.size() < permissions.size() && !isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE);
        if (manage && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            runtime.add(Permission.WRITE_EXTERNAL_STORAGE);
            runtime.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        Runnable report = () -> {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String name : permissions) {
                (isGranted(activity, name) ? granted : denied).add(name);
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
        };
        Runnable settings = () -> {
            if (manage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                launch(host, new ActivityResultContracts.StartActivityForResult(), intent, result -> report.run());
            } else {
                report.run();
            }
        };
        if (runtime.isEmpty()) {
            settings.run();
        } else {
            launch(host, new ActivityResultContracts.RequestMultiplePermissions(),
                    runtime.toArray(new String[0]), result -> settings.run());
        }
    }

    private static <I, O> void launch(ComponentActivity host,
                                      androidx.activity.result.contract.ActivityResultContract<I, O> contract,
                                      I input, androidx.activity.result.ActivityResultCallback<O> callback) {
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<I> launcher = host.getActivityResultRegistry().register(
                "XXPermissions#" + requests++, contract, result -> {
                    holder[0].unregister();
                    callback.onActivityResult(result);
                });
        holder[0] = launcher;
        launcher.launch(input);
    }

    /**
     * Opens the app's own settings page, where the user can grant what was refused.
     */
    public static void startPermissionActivity(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
