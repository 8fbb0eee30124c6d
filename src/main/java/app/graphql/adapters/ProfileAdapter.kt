/*
 * Converts the Buyer object of BuyerOrderDetailQuery: a required string id and an optional
 * profilePic string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.Buyer

internal object ProfileAdapter : Adapter<Buyer> {
    private val FIELD_NAMES: List<String> = listOf("id", "profilePic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Buyer {
        var id: String? = null
        var profilePic: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // profilePic may be a JSON null or missing altogether; either way it stays null in
                // the result.
                1 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is forced with !!. A Buyer without id throws NullPointerException, while one
        // without profilePic is still built.
        return Buyer(id!!, profilePic)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Buyer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("profilePic")
        // profilePic is written even when it is null, as a JSON null, so the output always carries
        // both names.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    }
}
