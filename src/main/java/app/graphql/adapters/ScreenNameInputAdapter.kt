/*
 * Writes the variables of GetCancelLabelsAndReasonsQuery as JSON. Only the toJson direction is
 * usable, since fromJson always throws IllegalStateException.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.GetCancelLabelsAndReasonsQuery

object ScreenNameInputAdapter : Adapter<GetCancelLabelsAndReasonsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCancelLabelsAndReasonsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCancelLabelsAndReasonsQuery) {
        // An absent screenName writes no key at all, while a present one is written even if it
        // holds null, in which case it becomes JSON null.
        if (value.screenName is Optional.Present) {
            writer.name("screenName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.screenName)
        }
    }
}
