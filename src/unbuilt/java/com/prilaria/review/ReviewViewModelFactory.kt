/*
 * Builds the ReviewViewModel for the review list screen, passing it the activity's objUtils and
 * the shop id the factory was given.
 */
package com.prilaria.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import w80.ReviewViewModel

class ReviewViewModelFactory(
    private val activity: ServiceReviewListActivityNew,
    private val shopId: String
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        ReviewViewModel(activity.objUtils, shopId) as T
}
