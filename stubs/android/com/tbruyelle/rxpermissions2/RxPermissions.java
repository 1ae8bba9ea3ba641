// Stand-in for RxPermissions (not served by the registry): asks the activity for permissions through a headless framework fragment and emits the answers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) { this.activity = activity; }

    /** One value: whether every permission was granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    /** One Permission per name; those already granted come at once, the rest once the user has answered. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                // checkSelfPermission runs on every API level here, whereas RxPermissions reports
                // every permission as granted below Android 6.0 without asking.
                if (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) emitter.onNext(new Permission(p, true, false));
                else ask.add(p);
            }
            if (ask.isEmpty()) emitter.onComplete();
            else asker().ask(ask.toArray(new String[0]), emitter);
        });
    }

    private Asker asker() {
        FragmentManager fm = activity.getFragmentManager();
        Asker asker = (Asker) fm.findFragmentByTag(TAG);
        if (asker == null) {
            asker = new Asker();
            fm.beginTransaction().add(asker, TAG).commitNow();
        }
        return asker;
    }

    public static class Asker extends Fragment {
        private final Map<Integer, ObservableEmitter<Permission>> pending = new HashMap<>();
        private int next = 1;

        void ask(String[] permissions, ObservableEmitter<Permission> emitter) {
            pending.put(next, emitter);
            requestPermissions(permissions, next++);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Permission> emitter = pending.remove(requestCode);
            if (emitter == null) return;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            emitter.onComplete();
        }
    }
}
