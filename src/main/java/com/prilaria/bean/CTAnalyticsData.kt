/*
 * Holds the service type and main category attached to an order for analytics. Gson reads it from
 * snake_case keys, and it can be passed between Android components as Parcelable or java
 * Serializable. The getters read either part and fall back to 0 or an empty string when that part
 * is absent. Both mapTo overloads build a new instance from a GraphQL query result.
 */
package com.prilaria.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.graphql.BuyerOrderDetailQuery
import app.graphql.RecentOrdersQuery
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CTAnalyticsData(
    @SerializedName("service_type")
    val serviceType: ServiceType? = null,
    @SerializedName("main_category")
    val mainCategory: MainCategory? = null
) : Parcelable, java.io.Serializable {

    /**
     * Returns 0 when mainCategory is null, so callers see the same value for an absent category as
     * for an id of 0.
     */
    fun getMainCategoryId(): Int {
        return mainCategory?.id ?: 0
    }

    fun getMainCategoryName(): String {
        return mainCategory?.name ?: ""
    }

    fun getServiceId(): Int {
        return serviceType?.id ?: 0
    }

    fun getServiceName(): String {
        return serviceType?.name ?: ""
    }

    /**
     * Ignores the receiver's own fields and returns a fresh instance. A null id maps to 0 and a
     * null name maps to an empty string.
     */
    fun mapTo(analyticsData: RecentOrdersQuery.AnalyticsData): CTAnalyticsData {
        val serviceTypePair = analyticsData.serviceType
        val serviceType = ServiceType(serviceTypePair.id?.toInt() ?: 0, serviceTypePair.name ?: "")

        val mainCategoryPair = analyticsData.mainCategory
        val mainCategory =
            MainCategory(mainCategoryPair.id?.toInt() ?: 0, mainCategoryPair.name ?: "")

        return CTAnalyticsData(serviceType, mainCategory)
    }

    /**
     * Does the same conversion as the RecentOrdersQuery overload, for the order-detail query's
     * AnalyticsData type.
     */
    fun mapTo(analyticsData: BuyerOrderDetailQuery.AnalyticsData): CTAnalyticsData {
        val serviceTypePair = analyticsData.serviceType
        val serviceType = ServiceType(serviceTypePair.id?.toInt() ?: 0, serviceTypePair.name ?: "")

        val mainCategoryPair = analyticsData.mainCategory
        val mainCategory =
            MainCategory(mainCategoryPair.id?.toInt() ?: 0, mainCategoryPair.name ?: "")

        return CTAnalyticsData(serviceType, mainCategory)
    }
}
