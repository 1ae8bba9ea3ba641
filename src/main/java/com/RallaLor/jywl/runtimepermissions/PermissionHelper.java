/*
 * Keeps one shared list of handlers waiting on a system permission dialog. requestPermissions
 * either answers a handler at once when everything is already granted, or queues it and shows the
 * dialog. The activity must pass its onRequestPermissionsResult data to notifyPermissionsChange,
 * which gives every queued handler the same verdict and empties the queue.
 */
package com.RallaLor.jywl.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and hands the answers to the waiting handlers.
 */
public class PermissionHelper {
    /**
     * This is the single shared instance; all callers share the pending list through it.
     */
    private static final PermissionHelper instance = new PermissionHelper();
    /**
     * It holds handlers waiting for the next dialog result. Both methods that touch it are
     * synchronized.
     */
    private final List<PermissionResultHandler> pending = new ArrayList<>();

    public static PermissionHelper getInstance() {
        return instance;
    }

    /**
     * The permissions the app's manifest asks for.
     */
    public String[] getPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that declares no permissions gets an empty array rather than null.
            return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }

    /**
     * Those not yet granted are asked for; with none left the handler is told at once.
     */
    public synchronized void requestPermissions(Activity activity, String[] permissions, PermissionResultHandler handler) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Only permissions not yet granted are asked for.
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // With nothing missing, the handler is answered at once and never queued.
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        pending.add(handler);
        // Request code 1 is fixed, and notifyPermissionsChange does not check it. So any result
        // passed in settles all queued handlers, including ones queued by an earlier overlapping
        // request.
        activity.requestPermissions(missing.toArray(new String[0]), 1);
    }

    /**
     * Called from the activity's onRequestPermissionsResult.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        String denied = null;
        // An empty result array means the dialog was cancelled. The first permission, or "" if
        // none, is then reported as denied.
        if (grantResults.length == 0) {
            denied = permissions.length > 0 ? permissions[0] : "";
        }
        // The first refusal wins. For example, permissions [CAMERA, STORAGE] with results
        // [granted, denied] make STORAGE the denied one.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = permissions[i];
                break;
            }
        }
        // Every queued handler gets the same verdict, and callbacks run while the lock is held.
        for (PermissionResultHandler handler : pending) {
            if (denied == null) {
                handler.onGranted();
            } else {
                handler.onDenied(denied);
            }
        }
        // Clearing the list means each handler is answered exactly once.
        pending.clear();
    }
}
