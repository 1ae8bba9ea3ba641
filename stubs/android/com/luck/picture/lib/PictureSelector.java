// Stand-in for PictureSelector (can't run here): no picker screen; forResult hands back the files a test (setNextResult) or the user (-Dpicture.selector.result=paths) names, else RESULT_CANCELED.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelector {
    static final String EXTRA_PATHS = "picture_selector_paths";
    private static List<String> nextResult;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Test hook: the file paths the next pick hands back (once); null cancels it. */
    public static void setNextResult(List<String> paths) {
        nextResult = paths;
    }

    /** The files named for this pick, or null when none is named. */
    static List<String> takeResult() {
        List<String> paths = nextResult;
        nextResult = null;
        String named = System.getProperty("picture.selector.result");
        if (paths == null && !TextUtils.isEmpty(named)) {
            paths = Arrays.asList(named.split(File.pathSeparator));
        }
        return paths;
    }

    /** Opens the camera for the given mime type. */
    public PictureSelectionModel a(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /** Opens the gallery for the given mime type. */
    public PictureSelectionModel b(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                list.add(new LocalMedia(path));
            }
        }
        return list;
    }
}
