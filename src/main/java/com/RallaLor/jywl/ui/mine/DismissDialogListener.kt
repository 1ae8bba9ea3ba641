/*
 * Closes the clicked dialog; the button index i plays no part in it.
 */
package com.RallaLor.jywl.ui.mine

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
