/*
 * Reads and writes a JSON object with one required orderStatus string as
 * LaasParentModel.ScreenLabels.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object OrderStatusAdapter3 : Adapter<LaasParentModel.ScreenLabels> {
    private val RESPONSE_NAMES: List<String> = listOf("orderStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.ScreenLabels {
        var orderStatus: String? = null

        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> orderStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // orderStatus is required: if the key is absent, the variable stays null and !! throws
        // NullPointerException.
        return LaasParentModel.ScreenLabels(
                orderStatus = orderStatus!!
        )
    }

    /**
     * Only the name and value are written; the enclosing braces come from an obj() wrapper at the
     * call site.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.ScreenLabels) {
        writer.name("orderStatus")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderStatus)
    }
}
