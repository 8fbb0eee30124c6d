/*
 * Converts UserSubscriptionInfoQuery's SubscriptionDetail between JSON and the model. fromJson
 * scans the object's keys into eleven local variables, then builds the model, requiring every
 * field except discountedPrice. subscriptionLogo is a nested object, read through IdUrlAdapter3
 * under obj(). toJson writes the same eleven keys in list order, so its output matches the shape
 * fromJson reads.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UserSubscriptionInfoQuery.SubscriptionDetail
import app.graphql.UserSubscriptionInfoQuery.SubscriptionLogo

object PlanAdapter : Adapter<SubscriptionDetail> {
  /**
   * The position in this list is the number selectName returns: for an incoming "actualPrice" key
   * it returns 8, and branch 8 reads it with DoubleAdapter. Inserting a name shifts every later
   * index, so the branches must be renumbered to match.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "planName",
    "planNameEn",
    "planId",
    "id",
    "subscriptionName",
    "subscriptionLogo",
    "endDate",
    "discountedPrice",
    "actualPrice",
    "currency",
    "description"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SubscriptionDetail {
    // Every local starts as null, so the end-of-object branch can tell which keys never arrived;
    // keys may come in any order, and a repeated key keeps its last value.
    var planName: String? = null
    var planNameEn: String? = null
    var planId: String? = null
    var id: String? = null
    var subscriptionName: String? = null
    var subscriptionLogo: SubscriptionLogo? = null
    // endDate stays the raw string from the response; no date parsing happens here.
    var endDate: String? = null
    // This is the only field that may stay null: a missing or null discountedPrice yields a model
    // with discountedPrice = null, while a missing actualPrice makes its !! throw.
    var discountedPrice: Double? = null
    var actualPrice: Double? = null
    var currency: String? = null
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> planName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> planNameEn = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> planId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> subscriptionName = StringAdapter.fromJson(reader, customScalarAdapters)
        // The key is required, since the final construction applies !!; obj() opens and closes the
        // nested object around IdUrlAdapter3.
        5 -> subscriptionLogo =
            IdUrlAdapter3.obj().fromJson(reader, customScalarAdapters)
        6 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableDoubleAdapter turns a JSON null into null, matching the nullable model field.
        7 -> discountedPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        8 -> actualPrice = DoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        10 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return SubscriptionDetail(
          planName = planName!!,
          planNameEn = planNameEn!!,
          planId = planId!!,
          id = id!!,
          subscriptionName = subscriptionName!!,
          subscriptionLogo = subscriptionLogo!!,
          endDate = endDate!!,
          discountedPrice = discountedPrice,
          actualPrice = actualPrice!!,
          currency = currency!!,
          description = description!!
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionDetail
  ) {
    writer.name("planName")
    StringAdapter.toJson(writer, customScalarAdapters, value.planName)
    writer.name("planNameEn")
    StringAdapter.toJson(writer, customScalarAdapters, value.planNameEn)
    writer.name("planId")
    StringAdapter.toJson(writer, customScalarAdapters, value.planId)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("subscriptionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionName)
    writer.name("subscriptionLogo")
    IdUrlAdapter3.obj().toJson(writer, customScalarAdapters, value.subscriptionLogo)
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    writer.name("discountedPrice")
    // A null discountedPrice is written as an explicit JSON null, not left out.
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountedPrice)
    writer.name("actualPrice")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.actualPrice)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
