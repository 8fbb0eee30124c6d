/*
 * Pairs an image path with a nullable caption that callers may omit.
 */
package com.prilaria.bean

data class OrderImage(
    val caption: String? = "",
    val path: String
)
