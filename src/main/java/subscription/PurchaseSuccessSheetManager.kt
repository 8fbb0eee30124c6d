/*
 * A singleton that owns one non-cancelable PurchaseSuccessBottomSheet, created when the object is
 * initialised and shown at most once. show() builds an EventTracker whose listener drives the
 * sheet: it stops the loading state, dismisses on a dismiss request or an error, and binds content
 * only for post-subscription data. It then posts two delayed steps through objUtils: first showing
 * the sheet, then requesting the post-subscription banner. Since sheetShown is never reset, later
 * calls still request data but never show the sheet again.
 */
package subscription

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.common.AppConstants
import app.common.Utils
import app.subscription.SubscriptionBannerChecker
import com.prilaria.stores.newstores.PurchaseSuccessBottomSheet

object PurchaseSuccessSheetManager {
    /**
     * The sheet and the flag live as long as the object, which spans the whole process.
     */
    private var sheet: PurchaseSuccessBottomSheet? = null
    private var sheetShown = false

    init {
        sheet = PurchaseSuccessBottomSheet.newInstance()
        sheet?.isCancelable = false
    }

    fun getSheet(): PurchaseSuccessBottomSheet? {
        return sheet
    }

    private fun scheduleShow(
        objUtils: Utils,
        fragmentManager: FragmentManager,
        eventTracker: EventTracker
    ) {
        // The show step uses the shorter delay, so it is posted ahead of the data request that
        // fills the sheet.
        objUtils.postDelayed(100L) {
            showSheet(fragmentManager)
        }

        // Request the post-subscription screen data
        objUtils.postDelayed(400L) {
            openPostSubscriptionScreen(eventTracker)
        }
    }

    private fun showSheet(fragmentManager: FragmentManager) {
        // The sheet is shown only when AppConstants.isCameraOpen is on, it has not been shown
        // before, and it is not already added to a fragment manager.
        if (AppConstants.isCameraOpen && sheet != null && !sheetShown && !sheet!!.isAdded) {
            sheet?.show(fragmentManager, "PurchaseSuccessBottomSheet")

            // Set only after show and never cleared, which makes this a once-per-process gate.
            sheetShown = true
        }
    }

    private fun openPostSubscriptionScreen(eventTracker: EventTracker) {
        eventTracker.open(BannerSource.POST_SUBSCRIPTION_SCREEN)
    }


    fun show(
        objUtils: Utils,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager
    ) {
        // Create EventTracker with listener to handle subscription events
        val eventTracker = EventTracker(
            lifecycleOwner, objUtils,
            object : EventTracker.SubscriptionFlowListener {
                override fun onLoadingChanged(isLoading: Boolean) {
                    if (isLoading.not()) {
                        getSheet()?.setLoading(false)
                    }
                }

                override fun onDismissRequested() {
                    getSheet()?.dismiss()
                }

                override fun onErrorDismissed() {
                    getSheet()?.dismiss()
                }

                override fun onData(data: SubscriptionBannerChecker) {
                    // Data from any other banner source is ignored, leaving the sheet in its
                    // current state.
                    if (data.from == BannerSource.POST_SUBSCRIPTION_SCREEN) {
                        getSheet()?.bindSuccessResponse(data.data)
                        getSheet()?.showContent()
                    }
                }
            }
        )
        Utils.runSafely {
            scheduleShow(objUtils, fragmentManager, eventTracker)
        }
    }
}
