/*
 * Returns a CreateOrderViewModel built from the fragment's objUtils whatever class is requested,
 * so callers must request only that class.
 */
package com.prilaria.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order2.CreateOrderViewModel

class ObjUtilsViewModelFactory(private val fragment: OrderDetailsFragment) :
    ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        @Suppress("UNCHECKED_CAST")
        return CreateOrderViewModel(fragment.getObjUtils()) as U
    }
}
