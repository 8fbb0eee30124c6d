/*
 * Writes the update-location mutation's variables as one input key, whose value comes from
 * LocationInputAdapter wrapped in obj(). Reading is refused.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserLocationMutation
import app.graphql.adapter.LocationInputAdapter

object InputWrapperAdapter : Adapter<UpdateUserLocationMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserLocationMutation {
        // Always throws, since these variables are only sent and never parsed from a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserLocationMutation) {
        writer.name("input")
        LocationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
