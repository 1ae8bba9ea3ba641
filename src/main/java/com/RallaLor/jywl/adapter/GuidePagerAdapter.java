/*
 * Pages through a fixed list of prebuilt views for a guide flow. Every page but the last wires its
 * tv_jump view to SkipClickListener, and the last page wires its tiyan view to
 * ExperienceClickListener. Both forward to the same listener with the page position, so one
 * callback tells them apart by view or position. instantiateItem adds the stored view and returns
 * it as the key, and destroyItem removes the view at that position.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.RallaLor.jywl.R;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<View> views;
    /**
     * Shared by both page listeners. Left null, taps are ignored.
     */
    OnItemClickListener listener;

    public GuidePagerAdapter(Context context, ArrayList<View> views) {

        this.context = context;
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the stored view for the position rather than the key object. The two are the
        // same view because instantiateItem returns it.
        View view = (View) views.get(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {

        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three pages, position 2 gets the tiyan listener and positions 0 and 1 get tv_jump.
        // Each page layout needs the matching id, or findViewById returns null and setting the
        // listener throws.
        if (getCount() - 1 == position) {
            TextView tiyan = views.get(position).findViewById(R.id.tiyan);
            tiyan.setOnClickListener(new ExperienceClickListener(this, position));
        } else {
            TextView jump = views.get(position).findViewById(R.id.tv_jump);
            jump.setOnClickListener(new SkipClickListener(this, position));
        }
        // The listener is reattached each time a page is instantiated again, replacing the earlier
        // one.
        container.addView(views.get(position), 0);

        return views.get(position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds an ImageView that fills its parent and centre-crops the given drawable resource.
     */
    private ImageView createImageView(int resourceId) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(resourceId);
        return imageView;
    }

}
