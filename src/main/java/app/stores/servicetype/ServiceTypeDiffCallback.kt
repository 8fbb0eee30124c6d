/*
 * Tells DiffUtil how to compare ServiceTypeHolder rows. Two rows are the same row when their
 * service type ids match, and have the same contents only when all holder fields are equal.
 */
package app.stores.servicetype

import androidx.recyclerview.widget.DiffUtil

class ServiceTypeDiffCallback : DiffUtil.ItemCallback<ServiceTypeHolder>() {
    override fun areItemsTheSame(oldItem: ServiceTypeHolder, newItem: ServiceTypeHolder): Boolean {
        return oldItem.serviceType.id == newItem.serviceType.id
    }

    override fun areContentsTheSame(oldItem: ServiceTypeHolder, newItem: ServiceTypeHolder): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ServiceTypeHolder, newItem: ServiceTypeHolder): Any? {
        // A change in expand state yields a partial-update payload even if other fields changed
        // too. Otherwise the default null payload means a full rebind.
        if (oldItem.isExpanded != newItem.isExpanded) {
            return ServiceTypePayload.PayloadExpandState(newItem.isExpanded)
        }
        return super.getChangePayload(oldItem, newItem)
    }
}
