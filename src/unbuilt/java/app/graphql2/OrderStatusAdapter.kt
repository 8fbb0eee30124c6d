package app.graphql2




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.input.OrderStatus2
import app.graphql.adapter.RefundMethodAdapter

/**
 * id and status are required; details may be null or absent.
 */
object OrderStatusAdapter : Adapter<LaasParentModel.Order1> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "status", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LaasParentModel.Order1 {
        var id: String? = null
        var status: OrderStatus2? = null
        var details: LaasParentModel.Details? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // status is read through RefundMethodAdapter, which produces an OrderStatus2
                // value.
                1 -> status = RefundMethodAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null become a null details instead of failing in
                // MenuStateAdapter.
                2 -> details = MenuStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or status throws a NullPointerException; a missing details becomes null.
        return LaasParentModel.Order1(
                id = id!!,
                status = status!!,
                details = details
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LaasParentModel.Order1
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        // Uses the same adapter as fromJson so status can be read back in the same form.
        RefundMethodAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("details")
        // A null details is written as an explicit JSON null.
        MenuStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}
