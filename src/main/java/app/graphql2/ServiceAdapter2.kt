/*
 * Converts a secondary support reason between JSON and SupportResponseModel.SecondaryReason. id
 * and name are plain strings. service is read and written through DateAdapter as a SupportService.
 * fromJson stores each value by its NAMES index and builds the model after the loop. toJson writes
 * the three names in the same order. All three fields are required.
 */
package app.graphql2




import app.graphql.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.SupportService
object ServiceAdapter2 : Adapter<SupportResponseModel.SecondaryReason> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): SupportResponseModel.SecondaryReason {
        // Each local remains null if its key never appears. A duplicate key replaces the earlier
        // value.
        var id: String? = null
        var name: String? = null
        var service: SupportService? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The service value goes through DateAdapter rather than a plain string
                // adapter, so it comes back as a SupportService.
                2 -> service = DateAdapter.fromJson(
                        reader, customScalarAdapters
                )
                else -> {
                    // The !! on id, name and service means any one of them missing throws when the
                    // object is built.
                    return SupportResponseModel.SecondaryReason(
                            id!!, name!!,
                            service!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SupportResponseModel.SecondaryReason
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("service")
        // Writing goes through the same DateAdapter used for reading, so the JSON form of service
        // matches what fromJson expects.
        DateAdapter.toJson(
                writer,
                customScalarAdapters,
                value.service
        )
    }

    /**
     * Index 2, "service", is the branch that calls DateAdapter.
     */
    private val NAMES: List<String> = listOf("id", "name", "service")
}
