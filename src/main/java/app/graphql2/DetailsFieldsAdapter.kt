/*
 * Converts a JSON object with a required id and an optional nested details object into
 * SupportComplaintModel.Order and back. The nested object goes through ShopLaasAdapter, wrapped by
 * obj(), which adds the braces, and by nullable(), which maps a JSON null to null. An absent
 * details key also leaves details null.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object DetailsFieldsAdapter : Adapter<SupportComplaintModel.Order> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintModel.Order {
        var id: String? = null
        var details: SupportComplaintModel.Details? = null

        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> details = ShopLaasAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only id is forced with !!, so a response lacking it throws NullPointerException, while
        // one lacking details still builds an Order.
        return SupportComplaintModel.Order(
                id = id!!,
                details = details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportComplaintModel.Order) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("details")
        ShopLaasAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}
