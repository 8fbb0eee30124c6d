package com.prilaria.courier

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.availability.StatusLambdas

class MraseelTakOverBannerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window size and background are set on show, once the dialog window exists.
        dialog.setOnShowListener { di -> configureDialogWindow(this, di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(StatusLambdas.statusContent)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): MraseelTakOverBannerDialog {
            return MraseelTakOverBannerDialog()
        }

        private fun configureDialogWindow(
            mraseelTakOverBannerDialog: MraseelTakOverBannerDialog,
            di: DialogInterface
        ) {
            (di as Dialog).setCancelable(false)
            val window = di.window ?: return
            val windowLayoutParams = WindowManager.LayoutParams()
            // Copying the current attributes keeps other window settings and only changes the
            // width.
            windowLayoutParams.copyFrom(window.attributes)
            // Dialog takes 80% of the screen width.
            val screenWidthPx =
                mraseelTakOverBannerDialog.context?.resources?.displayMetrics?.widthPixels ?: 0
            windowLayoutParams.width = (screenWidthPx * 0.8).toInt()
            di.window?.attributes = windowLayoutParams
            // A transparent window background lets the Compose content draw its own shape without
            // the default dialog frame.
            mraseelTakOverBannerDialog.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
