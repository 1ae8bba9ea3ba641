/*
 * Pages through photos with one PhotoView per page. Each page gets a long-press listener and an
 * image loaded by Glide.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.RallaLor.jywl.finals.ApiPaths;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoPagerAdapter extends BasePagerAdapter<String> {
    public PhotoPagerAdapter(ArrayList<String> items, Context context) {
        super(items, context,-1);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so no page is built from it. Otherwise there is
        // one page per item.
        if (items == null || items.size() == 0) {
            return 0;
        } else if (items.size() == 1) {
            return 1;
        } else {
            return items.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        com.RallaLor.jywl.widget.photoview.PhotoView img = new com.RallaLor.jywl.widget.photoview.PhotoView(container.getContext());
        img.setOnLongClickListener(new PhotoLongClickListener(this, position));
        // A value starting with http is loaded with every "_thumb" removed. Any other value is
        // treated as a path under the file base address from ApiPaths.
        if (items.get(position % items.size()).startsWith("http")){
            Glide.with(context).load(items.get(position % items.size()).replace("_thumb","")).into(img);

        }else{
            Glide.with(context).load(ApiPaths.getFileBaseUrl(4)+items.get(position % items.size())).into(img);
        }
        // The view fills the container and is returned as the page's key object.
        container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return img;
    }
}
