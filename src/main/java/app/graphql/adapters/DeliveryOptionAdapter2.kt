/*
 * Maps one payment option of a payment options response to and from JSON. Of its seven fields only
 * id is required: it is read with StringAdapter and asserted with !!. The other six use the
 * nullable Boolean and String adapters and stay null when the response omits them or sends null.
 * fromJson accepts fields in any order, and toJson always writes all seven names in the order of
 * RESPONSE_NAMES, emitting JSON null for absent optional values.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PaymentOptionsQuery.PaymentOptionsOption

object DeliveryOptionAdapter2 : Adapter<PaymentOptionsOption> {
  /**
   * The index of each name is the branch number in fromJson's when, so reordering or inserting a
   * name here needs the same change there.
   */
  private val RESPONSE_NAMES = listOf("id", "isDefault", "optionName", "paymentIconUrl", "showInNewOrder", "showOption", "typeCode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentOptionsOption {
    var id: String? = null
    var isDefault: Boolean? = null
    var optionName: String? = null
    var paymentIconUrl: String? = null
    var showInNewOrder: Boolean? = null
    var showOption: Boolean? = null
    var typeCode: String? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> optionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> paymentIconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> showInNewOrder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> showOption = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> typeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // Only id can fail here, because a response lacking id throws NullPointerException. For
    // example, a response with just id and typeCode yields five null fields.
    return PaymentOptionsOption(
      id = id!!,
      isDefault = isDefault,
      optionName = optionName,
      paymentIconUrl = paymentIconUrl,
      showInNewOrder = showInNewOrder,
      showOption = showOption,
      typeCode = typeCode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentOptionsOption) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("isDefault")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
    writer.name("optionName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionName)
    writer.name("paymentIconUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentIconUrl)
    writer.name("showInNewOrder")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showInNewOrder)
    writer.name("showOption")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showOption)
    writer.name("typeCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeCode)
  }
}
