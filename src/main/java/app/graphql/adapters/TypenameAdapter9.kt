/*
 * Converts a Support object made of its __typename plus fields that ComplaintDataAdapter reads
 * from the same JSON object. fromJson picks out __typename, then rewinds and lets
 * ComplaintDataAdapter read the object again. toJson writes both parts into one object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetOrderSupportQuery.Support
import app.graphql2.ComplaintDataAdapter

object TypenameAdapter9 : Adapter<Support> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Support {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again from its start for the fragment fields
        reader.rewind()
        // This second pass depends on the rewind above; without it, ComplaintDataAdapter would
        // start past the object's last name.
        val supportResponseModel = ComplaintDataAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException if the object has no __typename key.
        return Support(typename!!, supportResponseModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Support) {
        with(writer) {
            name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ComplaintDataAdapter.toJson(writer, customScalarAdapters, value.supportResponseModel)
        }
    }

    private val FIELD_NAMES = listOf("__typename")
}
