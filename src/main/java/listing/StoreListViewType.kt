/*
 * Selects a list or a card layout for showing stores.
 */
package listing

enum class StoreListViewType {
    LIST,
    CARD
}
