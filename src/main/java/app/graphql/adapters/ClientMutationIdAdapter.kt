/*
 * Converts the update-order-receiving-mode mutation result between JSON and
 * UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode, which carries one optional
 * clientMutationId string. fromJson walks the object's fields by name and toJson writes the same
 * field back. Neither method opens or closes the enclosing JSON object, so the caller must do that
 * around both calls.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateOrderReceivingModeMutation

object ClientMutationIdAdapter: Adapter<UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode> {
    /**
     * The position in this list is the index selectName returns, so index 0 means
     * clientMutationId.
     */
    private val RESPONSE_NAMES = listOf("clientMutationId")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode {
        var clientMutationId: String? = null
        
        // Each pass reads one field, and any result other than 0 ends the loop. clientMutationId
        // has no !! check, so it stays null when the field is absent or JSON null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode(
            clientMutationId = clientMutationId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateOrderReceivingModeMutation.UpdateOrderReceivingMode
    ) {
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    }

}
