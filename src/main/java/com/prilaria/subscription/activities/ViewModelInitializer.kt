/*
 * Function object that fetches CancelSubscriptionViewModel from a ViewModelProvider scoped to
 * owner, with ViewModelFactory doing the creation. The activity passes it to lazy, so the lookup
 * runs once, on first access.
 */
package com.prilaria.subscription.activities

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import app.subscription.CancelSubscriptionViewModel

class ViewModelInitializer(
    private val owner: FragmentActivity,
    private val activity: CancellationConfirmationActivity
) : () -> CancelSubscriptionViewModel {
    override fun invoke() = ViewModelProvider(owner, ViewModelFactory(activity)).get(
        CancelSubscriptionViewModel::class.java
    )
}
