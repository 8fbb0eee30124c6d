/*
 * Converts SubOrderDetailModel.ParentOrder, whose single details field is an optional nested
 * object handled by StackedAdapter. nullable() lets a JSON null pass through as a null details and
 * writes null back out. Unlike the required fields elsewhere, the result is not checked with !!.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object DetailsAdapter : Adapter<SubOrderDetailModel.ParentOrder> {
  private val RESPONSE_NAMES: List<String> = listOf("details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubOrderDetailModel.ParentOrder {
    var details: SubOrderDetailModel.Details1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> details = StackedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing details key also yields details = null, the same as an explicit JSON null.
    return SubOrderDetailModel.ParentOrder(
        details = details
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubOrderDetailModel.ParentOrder
  ) {
    writer.name("details")
    StackedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
  }
}
