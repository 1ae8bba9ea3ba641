/*
 * Receives the result of a permission request for StickPublishActivity. When permission is
 * granted, it opens PhotoDialog with the activity's action sheet dialog and the given path.
 * Denial, errors and completion are ignored.
 */
package com.RallaLor.jywl.ui.stick

import com.RallaLor.jywl.widget.PhotoDialog

class PhotoPermissionObserver internal constructor(
    private val activity: StickPublishActivity,
    private val path: String
) : io.reactivex.Observer<Boolean> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        // empty
    }

    override fun onError(e: Throwable) {
        // empty
    }

    override fun onComplete() {
        // empty
    }

    override fun onNext(granted: Boolean?) {
        if (granted!!) {
            PhotoDialog.show(
                activity,
                activity.mActionSheetDialog,
                path,
                1,
                2
            )
        }
    }
}
