/*
 * The counterpart to MessageAdapter's read is its write, which emits the message key with
 * StringAdapter. Any other field RefFragment may carry is never read or written here.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Reads and writes only the message field of RefFragment; fromJson throws if
 * message never appears, since it is non-null.
 */
internal object MessageAdapter : Adapter<RefFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RefFragment {
        var message: String? = null
        while (true) {
            // Index 0 is the only match. Any other result builds the RefFragment from what has
            // been read so far.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return RefFragment(
                    message = message!!,
                )
            }
        }
    }

    /**
     * Writes only the message key and value inside an object the caller has already opened.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RefFragment,
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
