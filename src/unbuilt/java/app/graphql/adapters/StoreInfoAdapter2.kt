package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.HomeScreenQuery.AnalyticsData
import app.graphql.HomeScreenQuery.ShopAnalytics
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes ShopAnalytics; id and analyticsData are required, while menuType and storeType
 * may be JSON null.
 */
object StoreInfoAdapter2 : Adapter3<ShopAnalytics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopAnalytics {
        var id: String? = null
        var menuType: String? = null
        var storeType: String? = null
        var analyticsData: AnalyticsData? = null
        while (true) {
            // selectName returns the field's index in RESPONSE_NAMES, so the when branches must
            // follow that list's order; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> menuType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> storeType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> analyticsData = Adapters.obj(ServiceTypeAdapter3).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or analyticsData throws a NullPointerException here instead of building a
        // half-filled ShopAnalytics.
        id!!
        analyticsData!!
        return ShopAnalytics(id, menuType, storeType, analyticsData)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopAnalytics) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("menuType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
        writer.name("storeType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
        writer.name("analyticsData")
        Adapters.obj(ServiceTypeAdapter3).toJson(writer, customScalarAdapters, value.analyticsData)
    }

    /**
     * Order must match the when branches in fromJson: "id" is index 0, "analyticsData" is index 3.
     */
    private val RESPONSE_NAMES = CollectionUtils.listOf(
        "id",
        "menuType",
        "storeType",
        "analyticsData"
    )
}
