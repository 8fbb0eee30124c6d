package brisatix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.api.MainApi
import app.network.api.PayinApi
import app.payment.platform.PaymentManager

/**
 * Factory for BrisatixViewModel with required dependencies
 */
class BrisatixViewModelFactory(
    private val prilariaApi: MainApi,
    private val prilariaPaymentApi: PayinApi,
    private val paymentManager: PaymentManager
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of BrisatixViewModel.
        if (modelClass.isAssignableFrom(BrisatixViewModel::class.java)) {
            return (BrisatixViewModel(prilariaApi, prilariaPaymentApi, paymentManager) as T)
        }
        // Only BrisatixViewModel is supported; any other class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
