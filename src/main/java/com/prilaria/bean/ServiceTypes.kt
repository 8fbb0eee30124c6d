package com.prilaria.bean

/**
 * Data class basically for service types
 */
data class ServiceTypes(
    var categoryName: String = "",
    var icon: String = ""
)
