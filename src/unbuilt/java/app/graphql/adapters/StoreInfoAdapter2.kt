package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery.AnalyticsData
import app.graphql.HomeScreenQuery.Shop2
/**
 * Reads and writes Shop2; id and analyticsData are required, while menuType and storeType
 * may be JSON null.
 */
object StoreInfoAdapter2 : Adapter<Shop2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop2 {
        var id: String? = null
        var menuType: String? = null
        var storeType: String? = null
        var analyticsData: AnalyticsData? = null
        while (true) {
            // selectName returns the field's index in RESPONSE_NAMES, so the when branches must
            // follow that list's order; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> menuType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> storeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> analyticsData = ServiceTypeAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or analyticsData throws a NullPointerException here instead of building a
        // half-filled Shop2.
        id!!
        analyticsData!!
        return Shop2(id, menuType, storeType, analyticsData)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shop2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("menuType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.menuType)
        writer.name("storeType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeType)
        writer.name("analyticsData")
        ServiceTypeAdapter3.obj().toJson(writer, customScalarAdapters, value.analyticsData)
    }

    /**
     * Order must match the when branches in fromJson: "id" is index 0, "analyticsData" is index 3.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "menuType",
        "storeType",
        "analyticsData"
    )
}
