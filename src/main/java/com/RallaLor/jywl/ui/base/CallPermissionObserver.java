/*
 * Receives the RxPermissions result for CALL_PHONE and, only when it is true, has the activity
 * call the stored number. A denial, an error or completion does nothing.
 */
package com.RallaLor.jywl.ui.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CallPermissionObserver implements Observer<Boolean> {
    final BaseActivity activity;
    final String phone;
    CallPermissionObserver(BaseActivity activity, String phone) {
        this.activity=activity;
        this.phone=phone;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean granted) {
        if (granted){
            activity.callPhone(phone);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
