package com.RallaLor.jywl.runtimepermissions;

/**
 * Told once what came of a permission request: all granted, or the first one denied.
 */
public abstract class PermissionResultHandler {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
