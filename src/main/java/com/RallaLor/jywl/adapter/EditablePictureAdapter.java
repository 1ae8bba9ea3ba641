/*
 * Binds picture paths to grid items, each with an image and a delete mark. Paths beginning with
 * "http" are loaded as given, while other paths get ApiPaths.getFileBaseUrl(4) in front; both use
 * picture_add as placeholder. editMode decides whether delete marks show. Clicks on the image, the
 * delete mark and the whole item go to three listener classes, each carrying the item's position.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.base.BaseViewHolderAdapter;
import com.RallaLor.jywl.adapter.base.ViewHolder;
import com.RallaLor.jywl.finals.ApiPaths;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;

import java.util.ArrayList;

public class EditablePictureAdapter extends BaseViewHolderAdapter {

    public EditablePictureAdapter(Context context, ArrayList<String> pictures,int layoutId) {
        super(context, pictures, layoutId);
        this.pictures=pictures;
    }

    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }
    @Override
    public void bindView(ViewHolder holder, Object item, int position) {
       ImageView ivPic=(ImageView) holder.findView(R.id.iv_pic);
        ImageView delete_flag=(ImageView)holder.findView(R.id.delete_markView);

        if (pictures.get(position).startsWith("http")){
            GlideImageLoader2.loadImage(context, ivPic,pictures.get(position),  R.mipmap.picture_add);
        }else {
            GlideImageLoader2.loadImage(context,ivPic, ApiPaths.getFileBaseUrl(4) +pictures.get(position), R.mipmap.picture_add);
        }

        // editMode is unboxed here, so it must not be null. In edit mode the last item gets no
        // mark: with three pictures, only positions 0 and 1 show one.
        if(editMode!=0){
            if(position==pictures.size()-1){
                delete_flag.setVisibility(View.GONE);
            }else{
                delete_flag.setVisibility(View.VISIBLE);
            }
        }else {
            delete_flag.setVisibility(View.GONE);
        }

        ivPic.setOnClickListener(new TypedItemClickListener(this,position));
        delete_flag.setOnClickListener(new PictureItemClickListener(this,position));
        //item被点击时进行回调
        holder.findView(R.id.ll_item).setOnClickListener(new ItemClickListener3(this,position));
    }
    /**
     * The same list reference that was passed to the base constructor, so this field and the base
     * class's items refer to one list.
     */
    private ArrayList<String> pictures;
    private Integer editMode=0;//0代表查看，非0代表编辑

    public Integer getEditMode() {
        return editMode;
    }

    public void setEditMode(Integer editMode) {
        this.editMode = editMode;
    }
}
