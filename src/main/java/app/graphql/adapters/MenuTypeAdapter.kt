/*
 * Converts a JSON object of four optional strings to MenuType and back. Every field goes through
 * NullableStringAdapter, so fromJson has no required-field checks and returns a MenuType whenever
 * the object is read to its end.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ShopUniversalLinkQuery.MenuType
object MenuTypeAdapter : Adapter<MenuType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuType {
        var menuType: String? = null
        var storeType: String? = null
        var type: String? = null
        var typeName: String? = null
        while (true) {
            // The index is the key's position in RESPONSE_NAMES; any other value ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> menuType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> storeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> typeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Absent keys and explicit JSON nulls both leave their field null. For example,
        // {"type":"a"} yields MenuType(null, null, "a", null).
        return MenuType(menuType, storeType, type, typeName)
    }

    /**
     * A null field is written as JSON null rather than left out, so the output always carries all
     * four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuType) {
        writer.name("menuType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
        writer.name("storeType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("typeName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeName)
    }

    private val RESPONSE_NAMES = listOf(
        "menuType",
        "storeType",
        "type",
        "typeName"
    )
}
