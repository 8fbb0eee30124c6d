/*
 * Reads and writes a Complainee as a single fullName string field. The field must be present and
 * non-null on read, or fromJson throws at the !!.
 */
package app.graphql2





import app.graphql2.SupportResponseModel.Complainee
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object FullNameAdapter : Adapter<Complainee> {
    private val RESPONSE_NAMES: List<String> =
        listOf("fullName")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Complainee {
        var fullName: String? = null
        while (true) {
            // Only fullName matches. Any other result, including the end of the object, returns
            // straight away.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return Complainee(
                    fullName = fullName!!,
                )
            }
        }
    }

    /**
     * Writes just the key and value; the surrounding object is opened and closed by the caller, as
     * obj() does from ComplaintAdapter2.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Complainee,
    ) {
        writer.name("fullName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
    }
}
