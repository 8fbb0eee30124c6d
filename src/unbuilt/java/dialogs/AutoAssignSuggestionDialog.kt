package dialogs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.Utils
import com.prilaria.courier.autoAssign.AutoAssignFalseBottomSheetDialog

/**
 * The courier home's auto-assign suggestion: the auto-assign onboarding sheet (container type 10);
 * [onClosed] runs once the sheet is gone, so the caller can refresh the courier's status.
 */
class AutoAssignSuggestionDialog(
    private val context: Context,
    private val utils: Utils,
    private val onClosed: Runnable,
) {

    fun show(fragmentManager: FragmentManager) {
        val sheet = AutoAssignFalseBottomSheetDialog.newInstance(ONBOARDING)
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === sheet) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    onClosed.run()
                }
            }
        }, false)
        sheet.show(fragmentManager, TAG)
    }

    private companion object {
        const val ONBOARDING = 10
        const val TAG = "AutoAssignSuggestionDialog"
    }
}
