/*
 * Opens the photo dialog for AddCompanyActivity once a permission request reports its result. It
 * opens only on true. A denial, an error or completion does nothing.
 */
package com.RallaLor.jywl.ui.advertises

import com.RallaLor.jywl.widget.PhotoDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PhotoPermissionObserver(private val activity: AddCompanyActivity,
                                        private val photoTitle: String,
                                        private val maxCount: Int) : Observer<Boolean> {

    override fun onError(e: Throwable) {
        //to do nothing
    }

    override fun onComplete() {
        //to do nothing
    }

    override fun onNext(b: Boolean?) {
        // b must not be null; a false result leaves the screen as it is.
        if (b!!) {
            // The dialog reports back through the activity's myHandler, with photoTitle and
            // maxCount as given at construction.
            PhotoDialog.show(activity, activity.myHandler, photoTitle
                    , 1, maxCount)
        }
    }

    override fun onSubscribe(d: Disposable) {
        //to do nothing
    }
}
