/*
 * Two-state result of a menu validation: success or an item error.
 */
package com.prilaria.bean

enum class MenuValidationStatus {
    SUCCESS,
    ITEM_ERROR
}
