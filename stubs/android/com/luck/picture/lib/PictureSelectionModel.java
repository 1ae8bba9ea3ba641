// Stand-in for PictureSelector (can't run here): the picker options (ignored: the files are named, not picked) and d(requestCode), which delivers the result to the activity's onActivityResult on the main thread.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.ImageEngine;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /**
     * Each option setter ignores its argument and only returns this, whereas PictureSelector's
     * model stores the option for the picker screen it opens.
     */
    public PictureSelectionModel a(ImageEngine engine) { return this; }
    public PictureSelectionModel a(boolean value) { return this; }
    public PictureSelectionModel b(int value) { return this; }
    public PictureSelectionModel b(boolean value) { return this; }
    public PictureSelectionModel c(boolean value) { return this; }
    public PictureSelectionModel c(int width, int height) { return this; }
    public PictureSelectionModel d(boolean value) { return this; }
    public PictureSelectionModel e(int value) { return this; }
    public PictureSelectionModel e(boolean value) { return this; }
    public PictureSelectionModel f(int value) { return this; }
    public PictureSelectionModel f(boolean value) { return this; }
    public PictureSelectionModel g(int value) { return this; }
    public PictureSelectionModel g(boolean value) { return this; }
    public PictureSelectionModel i(int value) { return this; }
    public PictureSelectionModel j(int value) { return this; }
    public PictureSelectionModel k(int value) { return this; }
    public PictureSelectionModel k(boolean value) { return this; }
    public PictureSelectionModel q(boolean value) { return this; }
    public PictureSelectionModel r(boolean value) { return this; }
    public PictureSelectionModel s(int value) { return this; }
    public PictureSelectionModel s(boolean value) { return this; }
    public PictureSelectionModel t(boolean value) { return this; }
    public PictureSelectionModel u(boolean value) { return this; }
    public PictureSelectionModel v(int value) { return this; }
    public PictureSelectionModel v(boolean value) { return this; }
    public PictureSelectionModel w(boolean value) { return this; }
    public PictureSelectionModel x(boolean value) { return this; }

    /** For result: the named files (or a cancel) go to the activity's onActivityResult(requestCode, ...). */
    public void d(int requestCode) {
        List<String> paths = PictureSelector.takeResult();
        Intent data = null;
        if (paths != null) {
            data = new Intent().putStringArrayListExtra(PictureSelector.EXTRA_PATHS, new ArrayList<>(paths));
        }
        int resultCode = paths == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        Intent result = data;
        Activity activity = selector.activity;
        // Unlike PictureSelector, no picker activity is launched: the named paths or a cancel are
        // posted to the main thread and passed to the activity's onActivityResult by reflection.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, result);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
