/*
 * Serializes the variables of UpdateOrderReceivingModeMutation. toJson writes a single input key,
 * and ReceivingModeInputAdapter, wrapped in obj(), supplies that key's object body. Reading is not
 * supported.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateOrderReceivingModeMutation
import app.graphql.adapter.ReceivingModeInputAdapter

object InputAdapter3 : Adapter<UpdateOrderReceivingModeMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateOrderReceivingModeMutation {
        // fromJson has no parsing path, so every call throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateOrderReceivingModeMutation) {
        writer.name("input")
        ReceivingModeInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
