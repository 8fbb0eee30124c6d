package com.prilaria.newBean

import app.graphql.ServiceTypeDetailQuery

data class TagFilter(
    var id: Int? = 0,
    var name: String? = null,
    var nameEn: String? = null,
    var iconPath: String? = null,
    var isSelected: Boolean = false,
    var isSubscription: Boolean? = null,
) {
    /**
     * A null icon path is stored as an empty string, while a null subscription flag stays null.
     */
    constructor(tag: ServiceTypeDetailQuery.Tag2) : this() {
        this.id = tag.id.toInt()
        this.name = tag.name
        this.nameEn = tag.nameEn
        this.iconPath = tag.image ?: ""
        this.isSubscription = tag.isSubscription
    }
}
