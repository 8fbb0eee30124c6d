package com.prilaria.newBean

import com.google.gson.annotations.SerializedName
import app.graphql.ServiceTypeDetailQuery

data class ServiceType(
    @SerializedName("id") var id: Int? = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("name_en") var nameENG: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("categories") var categories: ArrayList<StoreCategoryBean>? = null,
    var tags: List<TagFilter>? = null
) {

    /**
     * Maps a GraphQL service type detail into this bean; the id arrives as a string and toInt
     * throws if it is not numeric.
     */
    constructor(serviceTypeDetail: ServiceTypeDetailQuery.ServiceType) : this() {
        this.id = serviceTypeDetail.id.toInt()
        this.image = serviceTypeDetail.icon
        this.nameENG = serviceTypeDetail.nameEn
        this.name = serviceTypeDetail.name
        // A null category or tag list becomes empty, so categories and tags are never null after
        // this constructor.
        this.categories = (serviceTypeDetail.shopCategories
            ?: mutableListOf()).mapTo(ArrayList()) { StoreCategoryBean.from(it) }
        this.tags = (serviceTypeDetail.tags
            ?: mutableListOf()).map { TagFilter(it) }
    }

    companion object {
        val EMPTY = ServiceType()
    }
}
