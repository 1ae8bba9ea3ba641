/*
 * Observer of a single yes/no result that opens the photo dialog over the report screen's root
 * view only when the value is true; completion, subscription and errors are ignored.
 */
package com.RallaLor.jywl.ui.other

import com.RallaLor.jywl.widget.PhotoDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PhotoObserver internal constructor(private val activity: ReportActivity,
                                         private val filePath: String) : Observer<Boolean> {
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(granted: Boolean?) {
        if (granted!!) {
            PhotoDialog.show(activity, activity.rootView, filePath, 1, 2)
        }
    }

    override fun onError(e: Throwable) {}
}
