package com.RallaLor.jywl.utils;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Shapes for loaded pictures.
 */
public class ImageTransformUtils {

    /** Clips a view to a rectangle with corners of the given radius in dp. */
    public static ViewOutlineProvider roundedCorners(Context context, int radiusDp) {
        final float radius = radiusDp * context.getResources().getDisplayMetrics().density;
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        };
    }
}
