/*
 * Maps a JSON object with required identifier and value strings to
 * UpdateNotificationStatusAPIModel.Node and back. IdentifierValueNodesAdapter uses it for each
 * entry of its nodes list.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object IdentifierValueAdapter : Adapter<UpdateNotificationStatusAPIModel.Node> {

    /**
     * Index 0 is identifier and 1 is value, matching the when branches below; reordering one means
     * reordering the other.
     */
    private val RESPONSE_NAMES = listOf(
        "identifier",
            "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationStatusAPIModel.Node {
        var identifier: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either key never appears, its !! throws, so an object like
        // {"identifier":"a"} fails instead of producing a Node with a null value.
        return UpdateNotificationStatusAPIModel.Node(
            identifier = identifier!!,
            value = value!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationStatusAPIModel.Node) {
        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)

    }
}
