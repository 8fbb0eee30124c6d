package services

import com.prilaria.stores.model.ServiceTypeItem

/**
 * The host of ServiceTypesFragment (its parent fragment): opens what a tapped service type cell
 * names, by the cell's type ("Stores", "Web view", "Service types").
 */
interface DropoffGuide {
    fun openStore(item: ServiceTypeItem)
    fun openWebView(item: ServiceTypeItem)
    fun openServiceType(item: ServiceTypeItem)
}
