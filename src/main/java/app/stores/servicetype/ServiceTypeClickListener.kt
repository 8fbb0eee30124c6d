/*
 * Callbacks for selecting, expanding or collapsing, and removing a service type item.
 */
package app.stores.servicetype

import com.prilaria.stores.model.ServiceTypeItem

interface ServiceTypeClickListener {
    fun onItemSelected(item: ServiceTypeItem)
    fun onItemExpandToggle(item: ServiceTypeItem)
    fun onItemRemoved(item: ServiceTypeItem)
}
