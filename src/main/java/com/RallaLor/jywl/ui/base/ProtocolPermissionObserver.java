/*
 * Receives a Boolean permission result for a BaseFragment host. Only when the result is true does
 * it call host.callPhone with the stored number. onSubscribe, onError and onComplete are empty, so
 * a denial or an error passes silently.
 */
package com.RallaLor.jywl.ui.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProtocolPermissionObserver implements Observer<Boolean> {

    final BaseFragment host;
    final String phone;
    ProtocolPermissionObserver(BaseFragment host, String phone) {
        this.host=host;
        this.phone=phone;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean granted) {
        if (granted){
            host.callPhone(phone);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
