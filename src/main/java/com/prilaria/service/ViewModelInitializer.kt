/*
 * Returns the owner-scoped BonusViewModel, reusing a stored instance or creating one through the
 * bonus ViewModelFactory.
 */
package com.prilaria.service

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order.bonus.BonusViewModel

class ViewModelInitializer(
    private val owner: Fragment,
    private val fragment: OrderDetailsFragment
) : () -> ViewModel {
    override fun invoke(): ViewModel = ViewModelProvider(
        owner, ViewModelFactory(fragment)
    )[BonusViewModel::class.java]
}
