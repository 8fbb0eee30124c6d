/*
 * Feeds order details into a RecyclerView as saved-restaurant rows. ListAdapter diffs each
 * submitted list with BenefitDiffCallback, and every bind receives the adapter's context and
 * utils.
 */
package app.benefits

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.SavedRestaurantItemBinding
import app.common.Utils
import app.graphql.UserSubscriptionInfoQuery

class SubscriptionAdapter(
    private val context: Context,
    private val utils: Utils?
) : ListAdapter<UserSubscriptionInfoQuery.OrderDetail, BenefitViewHolder>(BenefitDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BenefitViewHolder {
        // Inflates against the parent so the row gets its layout params, but with attachToRoot
        // false, since RecyclerView attaches the row itself.
        val view = SavedRestaurantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitViewHolder(view)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val currentMateri = getItem(position)
        holder.bind(currentMateri, context, utils)
    }

    private val mItemList: ArrayList<Any> = ArrayList()
}
