package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetOrderSupportQuery

/**
 * id and support are required, while details may be absent or a JSON null.
 */
object DetailsSupportAdapter : Adapter<GetOrderSupportQuery.Order> {
  private val RESPONSE_NAMES = listOf("id", "details", "support")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSupportQuery.Order {
    var id: String? = null
    var details: GetOrderSupportQuery.Details? = null
    var support: GetOrderSupportQuery.Support? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> details = LaasShopAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The true passed to obj is forwarded to TypenameAdapter and used on both read and write,
        // so the two calls must keep the same argument.
        2 -> support = TypenameAdapter9.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id or support throws NullPointerException through !!, whereas details passes
    // through as null.
    return GetOrderSupportQuery.Order(
      id = id!!,
      details = details,
      support = support!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSupportQuery.Order) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("details")
    // A null details is written as a JSON null, so fromJson reads it back as null.
    LaasShopAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)

    writer.name("support")
    TypenameAdapter9.obj(true).toJson(writer, customScalarAdapters, value.support)
  }

}
