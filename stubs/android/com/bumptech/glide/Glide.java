// Stand-in for Glide (not served by the registry): starts a request that loads an image into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestBuilder with(Context context) { return new RequestBuilder(context); }
}
