/*
 * Reads and writes BureauLogLoginEventMutation.Error as a "__typename" string plus fields that
 * MessageAdapter handles from the same JSON object. fromJson makes two passes over that object:
 * the first for the type name, the second for the fragment's fields after rewinding.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.MessageAdapter
import app.graphql.BureauLogLoginEventMutation

object NodeRefAdapter : Adapter<BureauLogLoginEventMutation.Error> {
    private val NODE_REF_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauLogLoginEventMutation.Error {
        var typename: String? = null

        // Only "__typename" is listed, so all other keys are passed over during this first pass.
        while (true) {
            when (reader.selectName(NODE_REF_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()

        // errorModel is taken exactly as MessageAdapter returns it, with no null check here.
        val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)

        // A missing "__typename" throws NullPointerException at the !!.
        return BureauLogLoginEventMutation.Error(typename!!, errorModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauLogLoginEventMutation.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object right after __typename, not under a key of
        // their own.
        MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
    }
}
