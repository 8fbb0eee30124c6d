/*
 * Tells the list adapter how to compare order details between submitted lists: items count as the
 * same only when the whole objects are equal, and contents count as the same when their ids match.
 */
package app.benefits

import androidx.recyclerview.widget.DiffUtil
import app.graphql.UserSubscriptionInfoQuery

object BenefitDiffCallback : DiffUtil.ItemCallback<UserSubscriptionInfoQuery.OrderDetail>() {

    override fun areItemsTheSame(
        oldItem: UserSubscriptionInfoQuery.OrderDetail,
        newItem: UserSubscriptionInfoQuery.OrderDetail
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: UserSubscriptionInfoQuery.OrderDetail,
        newItem: UserSubscriptionInfoQuery.OrderDetail
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
