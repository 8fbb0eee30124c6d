/*
 * Builds a ComplaintViewModel on demand, scoped to owner, with a factory that passes in the
 * activity's objUtils.
 */
package com.prilaria.zendesk.complaint

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.ComplaintViewModel

class ComplaintViewModelLazy(
    private val owner: FragmentActivity, private val activity: CreateGeneralComplaintActivity
) : kotlin.Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // ViewModelProvider reuses the instance already stored for owner, so the factory runs only
        // on the first request.
        return ViewModelProvider(owner, ViewModelFactory(activity)).get(
            ComplaintViewModel::class.java
        )
    }

    private class ViewModelFactory(private val activity: CreateGeneralComplaintActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds ComplaintViewModel.
            @Suppress("UNCHECKED_CAST") return ComplaintViewModel(activity.objUtils) as T
        }
    }
}
