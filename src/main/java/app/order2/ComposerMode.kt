/*
 * The two presentation modes an order composer can switch between.
 */
package app.order2

enum class ComposerMode {
    LIST_MODE,
    TEXT_AREA_MODE
}
