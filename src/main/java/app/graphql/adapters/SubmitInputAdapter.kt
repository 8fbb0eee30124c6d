/*
 * Serializes the variables of ChangeCourierMutation, writing its input object under "input" with
 * ChangeCourierInputAdapter wrapped in obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ChangeCourierMutation
import app.graphql.adapter.ChangeCourierInputAdapter

public object SubmitInputAdapter : Adapter<ChangeCourierMutation> {
    public override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ChangeCourierMutation {
        // Reading is not supported for this type; every call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeCourierMutation,
    ) {
        writer.name("input")
        // obj() opens and closes the nested input object, while the outer object belongs to the
        // caller.
        ChangeCourierInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
