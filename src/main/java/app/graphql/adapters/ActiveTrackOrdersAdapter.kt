/*
 * Converts the Me object of GetDropOffLocationQuery to and from JSON, holding just the
 * activeTrackOrders list whose entries DetailsAndIdAdapter reads and writes. Neither method opens
 * or closes braces itself, so fromJson expects the reader to be inside the object already and
 * toJson expects the same of the writer.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetDropOffLocationQuery

object ActiveTrackOrdersAdapter : Adapter<GetDropOffLocationQuery.Me> {
    private val RESPONSE_NAMES = listOf(
        "activeTrackOrders",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDropOffLocationQuery.Me {
        var activeTrackOrders: List<GetDropOffLocationQuery.ActiveTrackOrder>? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No !! check follows, so a missing key and an explicit null both leave
                // activeTrackOrders null. Inside a present list, each entry must be a non-null
                // object.
                0 -> activeTrackOrders = 
                        DetailsAndIdAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetDropOffLocationQuery.Me(
        activeTrackOrders = activeTrackOrders
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDropOffLocationQuery.Me) {
        writer.name("activeTrackOrders")
        DetailsAndIdAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.activeTrackOrders)
    }

}
