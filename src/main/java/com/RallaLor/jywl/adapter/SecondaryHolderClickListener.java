package com.RallaLor.jywl.adapter;

import android.view.View;

/**
 * Forwards a click with its fixed position; it does nothing while listener is null.
 */
class SecondaryHolderClickListener implements View.OnClickListener{
    final UploadImageAdapter adapter;
    final int position;

    SecondaryHolderClickListener(UploadImageAdapter uploadImageAdapter, int position){
        this.adapter = uploadImageAdapter;
        this.position =position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener!=null){
            adapter.listener.onItemClick(v,position);
        }
    }
}
