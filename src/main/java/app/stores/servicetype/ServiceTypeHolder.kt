/*
 * One service type row with its rank and expanded flag. Data-class equality compares all three
 * fields.
 */
package app.stores.servicetype

import com.prilaria.stores.model.ServiceTypeItem
import com.prilaria.stores.services.ServiceRowType

data class ServiceTypeHolder(
    val serviceType: ServiceTypeItem,
    val displayRank: ServiceRowType,
    val isExpanded: Boolean
)
