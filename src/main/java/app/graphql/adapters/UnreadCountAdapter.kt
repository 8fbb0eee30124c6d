/*
 * Converts the messages block of the courier-status query, which carries only the required
 * unreadCount integer.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object UnreadCountAdapter : Adapter<CourierStatusQuery.Messages> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Messages {
        var _unreadCount: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _unreadCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without unreadCount leaves the variable null and the !! throws, so no default
        // of 0 is used.
        return CourierStatusQuery.Messages(
                unreadCount = _unreadCount!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.Messages) {
        writer.name("unreadCount")
        // The count is written under the same key and through the same adapter that fromJson
        // reads, so a value round-trips unchanged.
        IntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)
    }

    private val RESPONSE_NAMES = listOf("unreadCount")
}
