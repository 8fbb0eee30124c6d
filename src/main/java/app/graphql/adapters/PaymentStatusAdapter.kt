/*
 * Converts the subscription detail object of a manage subscription response, which has three
 * optional nested objects: status, validity and nextPayment. Each one is delegated to its own
 * adapter wrapped in obj() for the nested braces and in nullable(), so a JSON null becomes a
 * Kotlin null and back. No field is required, so fromJson has no !! check on a missing field.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ManageSubscriptionQuery.Detail
import app.graphql.ManageSubscriptionQuery.NextPayment
import app.graphql.ManageSubscriptionQuery.Status
import app.graphql.ManageSubscriptionQuery.Validity

object PaymentStatusAdapter : Adapter<Detail> {
  private val RESPONSE_NAMES = listOf("status", "validity", "nextPayment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Detail {
    var status: Status? = null
    var validity: Validity? = null
    var nextPayment: NextPayment? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> status = LabelValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> validity = ColorLabelValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> nextPayment = ColorOptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // Detail is built positionally, so the argument order must match its constructor: status,
    // validity, nextPayment. A field absent from the response stays null.
    return Detail(status, validity, nextPayment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Detail) {
    writer.name("status")
    LabelValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("validity")
    ColorLabelValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.validity)
    writer.name("nextPayment")
    ColorOptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.nextPayment)
  }
}
