/*
 * Creates ButlerOnboardingViewModel, which needs no constructor arguments, for ViewModelProvider;
 * a request for any other class throws IllegalArgumentException.
 */
package app.butler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ButlerOnboardingViewModelFactory :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ButlerOnboardingViewModel::class.java)) {
            ButlerOnboardingViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
