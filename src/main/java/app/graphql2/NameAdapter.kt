/*
 * Reads and writes a JSON object with a single required name string as
 * SupportComplaintModel.OrderComplaintReason.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object NameAdapter : Adapter<SupportComplaintModel.OrderComplaintReason> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintModel.OrderComplaintReason {
        var name: String? = null

        // The loop ends through the else branch once selectName reports no further listed key.
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If name never appeared, !! throws NullPointerException instead of building a reason with
        // no name.
        return SupportComplaintModel.OrderComplaintReason(
                name = name!!
        )
    }

    /**
     * Writes only the key and value; the surrounding braces come from the obj() wrapper of whoever
     * calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportComplaintModel.OrderComplaintReason) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
