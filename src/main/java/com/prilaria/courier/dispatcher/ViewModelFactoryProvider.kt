/*
 * Hands out the activity's default ViewModel factory, read each time it is invoked rather than at
 * construction.
 */
package com.prilaria.courier.dispatcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
