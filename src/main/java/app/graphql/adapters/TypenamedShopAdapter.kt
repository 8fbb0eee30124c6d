/*
 * Converts the starting point of a booked shift between JSON and StartingPoint, pairing its
 * __typename with a fragment that LocationAdapter parses from the same object. The reader is
 * scanned once for __typename and then rewound so the fragment sees every field. On write,
 * __typename comes first and the fragment's fields follow inside the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinBookedShiftByIdQuery.StartingPoint
import app.graphql2.LocationAdapter

object TypenamedShopAdapter : Adapter<StartingPoint> {

    private val RESPONSE_NAMES = listOf(
        "__typename",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartingPoint {
        var typename: String? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // Runs only after the rewind. Called earlier, it would start at the end of the object the
        // loop consumed.
        val startingPointDetailsModel = LocationAdapter.fromJson(reader, customScalarAdapters)

        // If __typename was absent, typename!! throws NullPointerException and the parsed location
        // is discarded.
        return StartingPoint(
            __typename = typename!!,
            startingPointDetailsModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartingPoint) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No separate key is written for the fragment, so its fields sit beside __typename.
        LocationAdapter.toJson(writer, customScalarAdapters, value.startingPointDetailsModel)
    }


}
