/*
 * Builds a CancelSubscriptionViewModel from the activity's objUtils for any requested class and
 * casts it unchecked to the requested type.
 */
package com.prilaria.subscription.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.subscription.CancelSubscriptionViewModel

class ViewModelFactory(private val activity: CancellationConfirmationActivity) : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U =
        CancelSubscriptionViewModel(activity.objUtils) as U
}
