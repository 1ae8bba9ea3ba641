// Stand-in for zxing-android-embedded (can't run here): the scanner view, without a camera; it reports torch changes to its listener.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {
    private a_2 torchListener;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTorchListener(a_2 listener) {
        torchListener = listener;
    }

    void torch(boolean on) {
        if (torchListener != null) {
            if (on) {
                torchListener.b();
            } else {
                torchListener.a();
            }
        }
    }

    /** Pause. */
    public void d() {
    }

    /** Torch listener: a() torch off, b() torch on. */
    public interface a_2 {
        void a();

        void b();
    }
}
