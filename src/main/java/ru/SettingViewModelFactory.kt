/*
 * Builds SettingViewModel with a Context, which the default factory cannot supply; a request for
 * any other class raises IllegalArgumentException.
 */
package ru

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SettingViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(SettingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SettingViewModel(context) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
