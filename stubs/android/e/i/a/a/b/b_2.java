// Stand-in for the app-update manager (can't run here): shows the update in a plain dialog; "download" only reports the URL (lastDownloadUrl, log).
package e.i.a.a.b;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.open.hule.library.entity.AppUpdate;

public class b_2 {
    /** The URL the user last chose to download, for tests to read. */
    public static String lastDownloadUrl;

    /** Starts the update: shows the version and its notes. */
    public void a(Context context, AppUpdate update) {
        new AlertDialog.Builder(context)
                .setTitle(update.getNewVersionCode())
                .setMessage(update.getUpdateInfo())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    lastDownloadUrl = update.getNewVersionUrl();
                    Log.i("AppUpdate", "download " + lastDownloadUrl);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
