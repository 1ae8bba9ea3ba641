package com.RallaLor.jywl.widget;

import android.widget.ImageView;

/**
 * The notice dialog's check, ticked like the agreement's.
 */
class NoticeCheckClickListener extends ProtocolCheckClickListener {
    NoticeCheckClickListener(ImageView check) {
        super(check);
    }
}
