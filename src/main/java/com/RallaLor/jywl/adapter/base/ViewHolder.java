package com.RallaLor.jywl.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

/**
 * 适配器通用ViewHolder类
 */
public class ViewHolder {

	/**
	 * Caches views per holder by id, so each id is looked up in the row only once.
	 */
	private SparseArray<View> views;//解决findViewById性能消耗大的问题
	private View root;
	private int position;
	public ViewHolder(Context context, ViewGroup parent, int layoutId, final int position) {
		this.position = position;
		views = new SparseArray<View>();
		root = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// The tag lets get() find this holder again when the row is reused.
		root.setTag(this);
	}

	/**
	 * 拿到一个ViewHolder对象
	 * @param context   上下文
	 * @param convertView   convertView
	 * @param parent    parent
	 * @param layoutId  rootView的布局id
	 * @param position  item的位置
	 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {

		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// A reused convertView must carry a tag set by this class, otherwise this cast throws.
		// Only position is refreshed; cached views stay the same.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.position = position;
		return holder;
	}

	/**
	 * Will set the text colour of a TextView.
	 *
	 * @param viewId The view id.
	 * @param colour The text colour.
	 * @return The ViewHolder for chaining.
	 */
	public ViewHolder setTextColor2(int viewId, int colour) {
		TextView view = findView(viewId);
		view.setTextColor(colour);
		return this;
	}
	/**
	 * Casts to TextView, so the id must belong to a TextView or a subclass of it.
	 */
	public ViewHolder setVisible(int viewId) {
		TextView view = findView(viewId);
		view.setVisibility(View.VISIBLE);
		return this;
	}
	/**
	 * Same rule as setVisible: the id must name a TextView.
	 */
	public ViewHolder setGone(int viewId) {
		TextView view = findView(viewId);
		view.setVisibility(view.GONE);
		return this;
	}
	/**
	 * The cast is unchecked, so a wrong target type throws only where the caller uses the result.
	 * An id that is not found gives null, and it is looked up again on the next call.
	 */
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = root.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public View getRootView() {
		return root;
	}

	//以下是对常用控件进行的简单封装

	public ViewHolder setText2(int viewId, String text) {
		TextView view = findView(viewId);
		view.setText(text);
		return this;
	}


	/**
	 * Will set the text of a TextView.
	 *
	 * @param viewId The view id.
	 * @param text   The text to put in the text view.
	 * @param colour The background colour, 0 leaves the background unchanged.
	 * @return The ViewHolder for chaining.
	 */
	public ViewHolder setTextWithBackground(int viewId, String text, int colour) {
		TextView view = findView(viewId);
		view.setText(text);
// 0 is taken to mean no change, so fully transparent black can never be set through this method.
if(colour!=0) {
	view.setBackgroundColor(colour);
}
		return this;
	}
	public ViewHolder setText3(int viewId, SpannableStringBuilder text) {
		TextView view = findView(viewId);
		view.setText(text);
		return this;
	}
	public ViewHolder setText4(int viewId, SpannableString text) {
		TextView view = findView(viewId);
		view.setText(text);
		return this;
	}
	public ViewHolder setImageResource2(int viewId, int resId) {
		ImageView view = findView(viewId);
		view.setImageResource(resId);
		return this;
	}

	public ViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
		ImageView view = findView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}

	/**
	 * Only error is passed to the loader; defaultIcon is not used.
	 */
	public ViewHolder loadImage(Context context ,int viewId, String url , int defaultIcon , int error){
		ImageView view = findView(viewId);
		GlideImageLoader2.loadImage(context, view, url, error);
		return this;
	}
}
