/*
 * Receives runtime permission results for the home fragment; both the granted and the denied
 * callbacks are empty, so neither outcome triggers anything.
 */
package com.RallaLor.jywl.ui.home;

import com.RallaLor.jywl.runtimepermissions.PermissionResultHandler;

class PermissionCallback extends PermissionResultHandler {
    final HomeFragment owner;

    PermissionCallback(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied(String permission) {
    }
}
