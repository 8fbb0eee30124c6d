/*
 * Converts the active track order of the drop-off-location query, which has a required id and
 * optional details. fromJson fills both from whichever keys arrive. toJson writes details first,
 * then id.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetDropOffLocationQuery

object DetailsAndIdAdapter : Adapter<GetDropOffLocationQuery.ActiveTrackOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDropOffLocationQuery.ActiveTrackOrder {
        var _details: GetDropOffLocationQuery.Details? = null
        var _id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null for details come back as null. Otherwise obj() reads
                // the nested object through DropoffLocationAdapter.
                0 -> _details = DropoffLocationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is checked here. If id is absent, the !! throws, whereas missing details simply
        // stays null.
        return GetDropOffLocationQuery.ActiveTrackOrder(
                details = _details,
                id = _id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDropOffLocationQuery.ActiveTrackOrder) {
        writer.name("details")
        DropoffLocationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf(
            "details",
            "id"
    )
}
