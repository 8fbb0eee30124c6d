/*
 * Parses the top-level data of the create-order-call-record mutation, which holds one required
 * createOrderCallRecord object. MutationResultAdapter handles the nested object's fields. It is
 * wrapped with obj() so it reads and writes the braces around them.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateOrderCallRecordMutation

object CreateOrderCallRecordAdapter : Adapter<CreateOrderCallRecordMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderCallRecordMutation.Data {
        var _createOrderCallRecord: CreateOrderCallRecordMutation.CreateOrderCallRecord? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _createOrderCallRecord = MutationResultAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without this key leaves the variable null, and the !! then throws. As a
        // result, a Data object is never built with the mutation result missing.
        return CreateOrderCallRecordMutation.Data(
                createOrderCallRecord = _createOrderCallRecord!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderCallRecordMutation.Data) {
        writer.name("createOrderCallRecord")
        MutationResultAdapter.obj().toJson(writer, customScalarAdapters, value.createOrderCallRecord)
    }

    private val RESPONSE_NAMES = listOf("createOrderCallRecord")
}
