package com.prilaria

import app.dialog.DialogUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so call this
     * only while attached.
     */
    fun showMessage(message : String){
        DialogUtils.showConfigurableDialog(
            context = requireContext(),
            msg = message,
            title = requireContext().getString(R.string.app_name)
        )
    }
    fun showMessageWithTitle(message : String, title: String){
        DialogUtils.showConfigurableDialog(
            context = requireContext(),
            msg = message,
            title = title
        )
    }
}
