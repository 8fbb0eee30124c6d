package app.graphql.adapters

import app.graphql.UserSubscriptionInfoQuery.SubscriptionDetail
import app.graphql.UserSubscriptionInfoQuery.SubscriptionLogo
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Parses SubscriptionDetail. Every field except discountedPrice is required, and a missing one
 * throws NullPointerException when the object is built.
 */
object PlanAdapter : Adapter<SubscriptionDetail> {
  /**
   * Eleven names map to indices 0 to 10. Inserting or reordering an entry shifts every branch
   * below it.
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
    var planName: String? = null
    var planNameEn: String? = null
    var planId: String? = null
    var id: String? = null
    var subscriptionName: String? = null
    var subscriptionLogo: SubscriptionLogo? = null
    var endDate: String? = null
    var discountedPrice: Double? = null
    var actualPrice: Double? = null
    var currency: String? = null
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> planName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> planNameEn = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> planId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> subscriptionName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // subscriptionLogo is a non-null nested object read by IdUrlAdapter3. A JSON null here
        // fails.
        5 -> subscriptionLogo =
            Adapters.obj(IdUrlAdapter3).fromJson(reader, customScalarAdapters)
        6 -> endDate = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // discountedPrice is the only nullable field, so it may be absent or null. actualPrice is
        // required.
        7 -> discountedPrice = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        8 -> actualPrice = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> currency = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        10 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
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

  /**
   * Writes all eleven keys in list order. discountedPrice may be written as JSON null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionDetail
  ) {
    writer.name("planName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.planName)
    writer.name("planNameEn")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.planNameEn)
    writer.name("planId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.planId)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("subscriptionName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionName)
    writer.name("subscriptionLogo")
    Adapters.obj(IdUrlAdapter3).toJson(writer, customScalarAdapters, value.subscriptionLogo)
    writer.name("endDate")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    writer.name("discountedPrice")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountedPrice)
    writer.name("actualPrice")
    Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.actualPrice)
    writer.name("currency")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("description")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
