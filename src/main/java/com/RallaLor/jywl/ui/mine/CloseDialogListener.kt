/*
 * Dismisses the dialog whichever button was pressed; the button index is ignored.
 */
package com.RallaLor.jywl.ui.mine

import android.content.DialogInterface

internal object CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
