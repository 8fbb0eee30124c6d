package com.prilaria

import com.prilaria.bean.RatingReasonBean

/**
 * A screen that shows the buyer's service-rating form (stars, a comment, submit and skip) and
 * hears how it ends.
 */
interface RatingViewHost {

    interface RatingListener {
        /** The buyer touched the stars for the first time. */
        fun onRatingStarted()

        fun onRatingSkipped()

        /** The rating reached the server. */
        fun onRatingSubmitted(rating: Int, details: String?, ratingReasons: List<RatingReasonBean>)
    }
}
