package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.ShopUniversalLinkQuery.MenuType
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * Every field of MenuType is nullable, so an object with none of these keys still yields
 * MenuType(null, null, null, null).
 */
object MenuTypeAdapter : Adapter3<MenuType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuType {
        var menuType: String? = null
        var storeType: String? = null
        var type: String? = null
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 corresponds to "menuType" in RESPONSE_NAMES; the four branches follow
                // that list in order.
                0 -> menuType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> storeType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> typeName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MenuType(menuType, storeType, type, typeName)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuType) {
        writer.name("menuType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
        writer.name("storeType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
        writer.name("type")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("typeName")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeName)
    }

    /**
     * "type" and "typeName" are separate keys at indexes 2 and 3; swapping them would mix up the
     * two values.
     */
    private val RESPONSE_NAMES = CollectionUtils.listOf(
        "menuType",
        "storeType",
        "type",
        "typeName"
    )
}
