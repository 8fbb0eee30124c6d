/*
 * Closed set of two types, each tied to a lowercase string code.
 */
package app.search

sealed class LaasType(val value: String) {
    object LaasStacked : LaasType("laas_stacked")
    object LaasStackedItem : LaasType("laas_stacked_item")

    companion object {
        fun fromValue(constance: String): LaasType? =
            when (constance.lowercase()) {
                LaasStacked.value -> LaasStacked
                LaasStackedItem.value -> LaasStackedItem
                else -> null
            }
    }
}
