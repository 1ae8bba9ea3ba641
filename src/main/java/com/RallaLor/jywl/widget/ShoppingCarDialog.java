package com.RallaLor.jywl.widget;

import android.app.AlertDialog;

/**
 * The dialog that ShoppingCarClickListener closes. No file of the tree opens it, so only the shared
 * dialog that the listener dismisses stands here.
 */
public class ShoppingCarDialog {

    static AlertDialog dialog;
}
