/*
 * A heading paired with its description text, used as entries in a content item's optional points
 * list.
 */
package com.prilaria.mrsooldirect.model

data class Point(
    val description: String,
    val heading: String
)
