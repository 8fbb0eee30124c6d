package subscription

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.Utils
import app.graphql.SubscriptionCheckerQuery
import app.subscription.SubscriptionStatusViewModel
import resource.Resource
import app.extensions.notNull

class SubscriptionStateObserver(
    private val context: LifecycleOwner,
    private val objUtils: Utils,
    private val listener: SubscriptionListener,
) {

    /**
     * The view model is created on first access and scoped to the activity. objUtils.context must
     * be an AppCompatActivity, or the cast throws ClassCastException.
     */
    private val viewModel by lazy(ViewModelInitializer(objUtils.context as AppCompatActivity, this))

    init {
        // Observing here forces the view model to be created when this object is built. Updates
        // follow the owner's lifecycle.
        viewModel.result.observe(context, ::onStateChanged)
    }

    fun refresh() {
        viewModel.checkSubscriptionStatus()
    }

    private fun onStateChanged(state: Resource<SubscriptionCheckerQuery.Data>) {
        // Loading and other states are ignored. Only success and error reach the listener.
        when (state) {
            is Resource.Success -> state.data.notNull { handleSubscriptionStatus(this) }
            is Resource.Error -> listener.onFailed()
            else -> {}
        }
    }

    private fun handleSubscriptionStatus(data: SubscriptionCheckerQuery.Data) {
        // A null subscriber flag is not reported, so the listener gets no call at all.
        data.me?.isSubscriber.notNull { notifySubscribed(this) }
    }

    private fun notifySubscribed(subscribed: Boolean) {
        listener.onSubscriptionChanged(subscribed)
    }

    interface SubscriptionListener {
        fun onSubscriptionChanged(isSubscribed: Boolean)
        fun onFailed()
    }

    private class ViewModelInitializer(
        private val activity: AppCompatActivity,
        private val interceptor: SubscriptionStateObserver,
    ) : () -> SubscriptionStatusViewModel {

        override fun invoke(): SubscriptionStatusViewModel =
            ViewModelProvider(activity, ViewModelFactory(interceptor)).get(SubscriptionStatusViewModel::class.java)

        class ViewModelFactory(
            private val interceptor: SubscriptionStateObserver,
        ) : ViewModelProvider.Factory {

            // The requested class is ignored. This factory always builds a
            // SubscriptionStatusViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val creator = {
                    SubscriptionStatusViewModel(interceptor.objUtils)
                }
                @Suppress("UNCHECKED_CAST") return creator() as T
            }
        }
    }
}
