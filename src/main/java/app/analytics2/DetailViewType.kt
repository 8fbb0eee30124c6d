/*
 * Enumerates two detail view kinds: a bonus view and courier detail.
 */
package app.analytics2

enum class DetailViewType {
    BONUS_VIEW, COURIER_DETAIL
}
