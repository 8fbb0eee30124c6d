/*
 * Tells the list differ how to compare review nodes. Both checks use whole-value equality, so any
 * changed field makes a node count as a different item.
 */
package app.rating

import androidx.recyclerview.widget.DiffUtil
import app.graphql.ServiceReviewsQuery

class ReviewDiffCallback :
    DiffUtil.ItemCallback<ServiceReviewsQuery.Node>() {
    override fun areItemsTheSame(
        oldItem: ServiceReviewsQuery.Node,
        newItem: ServiceReviewsQuery.Node,
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ServiceReviewsQuery.Node,
        newItem: ServiceReviewsQuery.Node,
    ): Boolean = oldItem == newItem
}
