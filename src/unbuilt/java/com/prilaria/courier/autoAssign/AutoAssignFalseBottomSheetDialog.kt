package com.prilaria.courier.autoAssign

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.R
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import assignment.dialogs.showAssignmentRejected
import assignment.dialogs.showAssignmentSkipped
import assignment.dialogs.showOnboardingDialog
import app.ui3.ThemedSurface

/**
 * BottomSheetDialogFragment that displays one of the auto-assign dialogs
 * based on the container type provided via arguments.
 */
class AutoAssignFalseBottomSheetDialog : PeekHeightBottomSheet() {

    /**
     * Named companion, so Java callers reach it as AutoAssignFalseBottomSheetDialog.Factory.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(type: Int): AutoAssignFalseBottomSheetDialog {
            return createWithExtras(type)
        }

        fun createWithExtras(
            type: Int,
            extra: Bundle? = null
        ): AutoAssignFalseBottomSheetDialog {
            return AutoAssignFalseBottomSheetDialog().apply {
                // The type key is written into the caller's extras Bundle itself, overwriting any
                // value it already held under that key.
                arguments = (extra ?: Bundle()).apply {
                    putInt("container_type_key", type)
                }
            }
        }

        /**
         * Makes the bottom sheet dialog's window and sheet background transparent.
         */
        private fun configureSheet(dialog: DialogInterface) {
            // The cast fails unless the dialog is a BottomSheetDialog, as the base class creates
            // here.
            val sheet = dialog as BottomSheetDialog
            sheet.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val sheetLayout = sheet.findViewById<View>(
                R.id.design_bottom_sheet
            )
            // Applied on show because the design_bottom_sheet view is only found once the dialog
            // is showing.
            sheetLayout?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private var composeView: ComposeView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must come before any content is added to the window, which is why it runs right after
        // the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setOnShowListener { configureSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // -1 marks a missing argument; a fragment created without the factory dismisses itself and
        // shows no view.
        val type = arguments?.getInt("container_type_key", -1)

        if (type == null || type == -1) {
            dismiss()
            return null
        }
        // The sheet cannot be cancelled by back press or an outside tap; only the Compose dialogs'
        // callbacks close it.
        dialog?.setCancelable(false)

        return ComposeView(requireContext()).apply {
            // Disposes the composition once the view leaves the window, so it does not outlive the
            // fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                ThemedSurface {
                    // Each container type shows its own dialog; any of them dismisses the sheet.
                    when (type) {
                        10 -> showOnboardingDialog(onDismiss = { this@AutoAssignFalseBottomSheetDialog.dismiss() })

                        11 -> showAssignmentSkipped(onClick = { this@AutoAssignFalseBottomSheetDialog.dismiss() })

                        12 -> showAssignmentRejected(onClick = { this@AutoAssignFalseBottomSheetDialog.dismiss() })
                        else -> {}
                    }
                }
            }
        }.also { composeView = it }
    }
}
