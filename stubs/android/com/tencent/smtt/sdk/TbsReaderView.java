// Stand-in for Tencent X5 (can't run here): a document reader view that can't render documents, so it shows the opened file's path.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TbsReaderView extends FrameLayout {
    private final TextView pathView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        pathView = new TextView(context);
        addView(pathView);
    }

    public boolean preOpen(String fileExt, boolean download) {
        return !TextUtils.isEmpty(fileExt);
    }

    public void openFile(Bundle bundle) {
        pathView.setText(bundle.getString("filePath"));
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer action, Object args, Object result);
    }
}
