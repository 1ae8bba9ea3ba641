/*
 * RxJava observer for a permission result. When it is granted, it shows the photo dialog with the
 * activity's callbackHandler, this tag and the codes 1 and 2. A denial, an error or completion
 * does nothing.
 */
package com.RallaLor.jywl.ui.house

import com.RallaLor.jywl.widget.PhotoDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PhotoPermissionObserver(
    private val activity: HousePublishActivity,
    private val tag: String
) : Observer<Boolean> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Boolean?) {
        if (t!!) {
            PhotoDialog.show(activity, activity.callbackHandler, tag, 1, 2)
        }
    }

    override fun onError(e: Throwable) {
    }

}
