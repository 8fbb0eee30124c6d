package app.graphql.adapters

import app.graphql.GetCancelLabelsAndReasonsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Serializes the query's variables, which only go out to the server, so reading them back is
 * unsupported.
 */
object ScreenNameInputAdapter : Adapter<GetCancelLabelsAndReasonsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCancelLabelsAndReasonsQuery {
        // Throws at once because these variables never appear in a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCancelLabelsAndReasonsQuery) {
        // Writes screenName only when it is Present; an Absent value leaves the key out entirely,
        // unlike an explicit null.
        if (value.screenName is Optional.Present) {
            writer.name("screenName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.screenName)
        }
    }
}
