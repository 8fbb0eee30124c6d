/*
 * Pairs a removed item's name with its detail text, both non-null.
 */
package com.prilaria.bean

data class RemovedItemDataModel(
    val name: String,
    val detail: String
)
