/*
 * Reads a GetCityZonesQuery.Node by taking its __typename and then handing the same whole object
 * to StartingPointsZoneAdapter, whose result becomes cityZoneModel. The object is therefore read
 * twice, with the reader rewound between the two passes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetCityZonesQuery
import app.graphql2.StartingPointsZoneAdapter

object TypenameDataAdapter : Adapter<GetCityZonesQuery.Node> {
    /**
     * Only __typename is listed, so the first pass picks out that key and leaves every other field
     * to the fragment adapter.
     */
    private val `fieldNames` = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.GetCityZonesQuery.Node {
        var typename: String? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val cityZoneModel = StartingPointsZoneAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required: if it is absent, !! throws NullPointerException, even though the
        // fragment has already been parsed.
        return app.graphql.GetCityZonesQuery.Node(typename!!,
            cityZoneModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.GetCityZonesQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written straight after __typename with no key of their own, so
        // they share one JSON object with it, the same flat layout that fromJson reads.
        StartingPointsZoneAdapter.toJson(writer, customScalarAdapters, value.cityZoneModel)
    }
}
