/*
 * Serializes the variables of UpdateUserOnResumeMutation as one "input" key whose value
 * LocationStatusInputAdapter writes as an object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserOnResumeMutation
import app.graphql.adapter.LocationStatusInputAdapter

object InputWrapperAdapter2 : Adapter<UpdateUserOnResumeMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserOnResumeMutation {
        // Decoding is not supported, and calling fromJson always throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserOnResumeMutation) {
        writer.name("input")
        // There is no nullable() wrapper, so value.input is written as a required object inside an
        // object the caller has already opened.
        LocationStatusInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)    }
}
