/*
 * Reads and writes a Buyer as one fullName string field, with the same shape as FullNameAdapter
 * but for SubOrderDetailModel.Buyer.
 */
package app.graphql2





import app.graphql2.SubOrderDetailModel.Buyer
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object UserNameAdapter : Adapter<Buyer> {
    private val RESPONSE_NAMES: List<String> =
        listOf("fullName")

    /**
     * fullName may come anywhere among the keys. If it never appears or is null, the !! throws.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Buyer {
        var fullName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return Buyer(
                    fullName = fullName!!,
                )
            }
        }
    }

    /**
     * Writes only the fullName key and value; the caller opens and closes the enclosing object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Buyer,
    ) {
        writer.name("fullName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
    }
}
