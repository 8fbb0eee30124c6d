/*
 * Carries the sub-order identifier and image file path a confirmation needs.
 */
package app.order

data class ConfirmActionDependency(val subOrderId: String,
                                   val imageFilePath: String)
