/*
 * Connects a SubscriptionBannerViewModel to a SubscriptionFlowListener. The view model is scoped
 * to the activity taken from objUtils.context, and the init block observes its result with the
 * given lifecycle owner, so each Resource state becomes a listener call. open() either asks the
 * listener to dismiss when both flags are off, or requests a banner, whose outcome arrives later
 * through that observer. screenShown records whether any success carried data.
 */
package subscription

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.AppConstants
import app.common.Utils
import resource.Resource
import app.common.ViewUtils
import app.subscription.SubscriptionBannerChecker
import app.subscription.SubscriptionBannerViewModel
import featureflags.FeatureFlags

class EventTracker(
    private val context: LifecycleOwner,
    private val objUtils: Utils,
    private val listener: SubscriptionFlowListener
) {
    /**
     * objUtils.context must be an AppCompatActivity; any other context makes construction throw
     * ClassCastException.
     */
    private val activity: AppCompatActivity = objUtils.context as AppCompatActivity
    private var screenShown = false

    /**
     * The factory ignores modelClass and always builds a SubscriptionBannerViewModel.
     * ViewModelProvider keeps one instance per activity, so later trackers on the same activity
     * get the first one, and the lazy delegate is resolved right away by init.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            activity, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return SubscriptionBannerViewModel(objUtils) as T
                }
            }
        )[SubscriptionBannerViewModel::class.java]
    }

    init {
        // LiveData hands an active observer its current value, so a new tracker can receive a
        // result that an earlier request produced.
        viewModel.result.observe(context) { handleState(it) }
    }

    private fun handleState(state: Resource<SubscriptionBannerChecker>) {
        when (state) {
            is Resource.Success -> {
                // screenShown is set only when the success carries data, and nothing resets it.
                state.data?.run { screenShown = true }
                listener.onData(state.data)
            }

            is Resource.Error -> {
                listener.onErrorDismissed()
            }

            is Resource.Idle -> {
                // Idle states report loading changes, which is how the listener learns that a
                // request finished.
                listener.onLoadingChanged(state.isLoading)
            }
            else -> Unit
        }
    }

    fun open(
        screenType: BannerSource,
        totalCost: Double? = 0.0,
        shopId: String? = ""
    ) {
        // Both AppConstants.isCameraOpen and the pre-subscription feature flag must be off to
        // dismiss instead of loading.
        if (AppConstants.isCameraOpen.not() && FeatureFlags.enablePreSubscription.isEnabled().not()) {
            listener.onDismissRequested()
            return
        }

        viewModel.loadBanner(screenType, totalCost, shopId)
    }


    fun isScreenShown(): Boolean {
        return screenShown
    }

    interface SubscriptionFlowListener {
        /**
         * Every callback except onData has an empty default, so implementers override only what
         * they need.
         */
        fun onLoadingChanged(isLoading: Boolean) {}

        fun onDismissRequested() {}

        fun onErrorDismissed() {}

        fun onData(data: SubscriptionBannerChecker)
    }
}
