package com.RallaLor.jywl.im

import com.RallaLor.jywl.runtimepermissions.PermissionResultHandler

/**
 * Permission request callback with empty handlers
 */
class PermissionRequestCallback : PermissionResultHandler() {
    /**
     * Both outcomes are ignored, so a permission result changes nothing here.
     */
    override fun onGranted() {

    }

    override fun onDenied(permission: String) {

    }
}
