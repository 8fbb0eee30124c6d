/*
 * Converts a complaint reason between a JSON object holding one string "name" and
 * SupportResponseModel.ComplaintReason.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object NameAdapter2 : Adapter<SupportResponseModel.ComplaintReason> {
    private val RESPONSE_NAMES = listOf("name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportResponseModel.ComplaintReason {
        var name: String? = null
        // Each "name" key overwrites the previous value, so a duplicated key keeps the last one;
        // the loop ends at the first result other than 0, and a name never seen makes !! throw.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return SupportResponseModel.ComplaintReason(name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportResponseModel.ComplaintReason) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
