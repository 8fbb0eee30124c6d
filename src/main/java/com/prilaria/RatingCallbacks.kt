package com.prilaria

import com.prilaria.bean.RatingReasonBean

/** How the home host's service rating dialog (HomeActivity.showRatingReviewDialog) ends. */
interface RatingCallbacks {

    interface RatingListener {
        /** The dialog was closed without a choice (back or outside). */
        fun onClose()

        /** The user skipped the rating. */
        fun onCancel()

        /** The rating reached the server. */
        fun onSubmit(rating: Int, details: String, ratingReasons: MutableList<RatingReasonBean>)
    }
}
