/*
 * Serializes the variables of CancelOrderMutation by writing its input under the name input, and
 * refuses to deserialize.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CancelOrderMutation
import app.graphql.adapter.CancelOrderInputAdapter

object InputTypeAdapter2 : Adapter<CancelOrderMutation> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CancelOrderMutation {
        // error throws an IllegalStateException on every call, so this adapter can only be used
        // for writing.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CancelOrderMutation,
    ) {
        writer.name("input")
        // obj() around CancelOrderInputAdapter opens and closes the nested JSON object that holds
        // the input's fields.
        CancelOrderInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
