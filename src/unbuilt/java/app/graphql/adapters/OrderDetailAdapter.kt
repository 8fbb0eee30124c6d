package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DispatcherOrderDetailsQuery
import app.graphql2.StackedAdapter2

/**
 * Reads the dispatcher order details, then reads the same object a second time through
 * StackedAdapter2 to fill stackedItems.
 */
object OrderDetailAdapter : Adapter<DispatcherOrderDetailsQuery.Details> {
  /**
   * Index order matters: each branch number below must match this list's position, for example
   * index 9 is "shop" and 19 is "isLaas".
   */
  private val RESPONSE_NAMES = listOf("__typename", "pickupInstruction", "courierToPickupDistance", "customerNotes", "dropoffAddress", "dropoffLocation", "pickupAddress", "pickupLocation", "pickupToDropoffDistance", "shop", "paymentInfo", "orderItems", "bonus", "minDeliveryCost", "isM4b", "description", "offerAmounts", "laasOrderDetail", "prilariaDirect", "isLaas")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DispatcherOrderDetailsQuery.Details {
    var typename: String? = null
    var pickupInstruction: DispatcherOrderDetailsQuery.PickupInstruction? = null
    var courierToPickupDistance: Double? = null
    var customerNotes: DispatcherOrderDetailsQuery.CustomerNotes? = null
    var dropoffAddress: String? = null
    var dropoffLocation: DispatcherOrderDetailsQuery.DropoffLocation? = null
    var pickupAddress: String? = null
    var pickupLocation: DispatcherOrderDetailsQuery.PickupLocation? = null
    var pickupToDropoffDistance: Double? = null
    var shop: DispatcherOrderDetailsQuery.Shop? = null
    var paymentInfo: DispatcherOrderDetailsQuery.PaymentInfo? = null
    var orderItems: DispatcherOrderDetailsQuery.OrderItems? = null
    var bonus: DispatcherOrderDetailsQuery.Bonus? = null
    var minDeliveryCost: Double? = null
    var isM4b: Boolean? = null
    var description: String? = null
    var offerAmounts: List<Double>? = null
    var laasOrderDetail: DispatcherOrderDetailsQuery.LaasOrderDetail? = null
    var prilariaDirect: Boolean? = null
    var isLaas: Boolean? = null
    // Fields not in RESPONSE_NAMES end the loop, which is why the reader is rewound afterward for
    // the stacked pass.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pickupInstruction = InstructionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> courierToPickupDistance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> customerNotes = ImagesNoteAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> dropoffAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> dropoffLocation = CoordinatesAdapter2.obj().fromJson(reader, customScalarAdapters)
        6 -> pickupAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> pickupLocation = LocationAdapter.obj().fromJson(reader, customScalarAdapters)
        // This distance is read with a different scalar adapter than courierToPickupDistance and
        // is required, while the other is optional.
        8 -> pickupToDropoffDistance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> shop = BusinessAdapter.obj().fromJson(reader, customScalarAdapters)
        10 -> paymentInfo = PaymentSummaryAdapter2.obj().fromJson(reader, customScalarAdapters)
        11 -> orderItems = CartItemAdapter6.obj().fromJson(reader, customScalarAdapters)
        12 -> bonus = BonusSelectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        13 -> minDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        14 -> isM4b = BooleanAdapter.fromJson(reader, customScalarAdapters)
        15 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // offerAmounts is a nullable list of non-null doubles; a null inside the list is not
        // accepted by this inner adapter.
        16 -> offerAmounts = DoubleAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        17 -> laasOrderDetail = ShopNameDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        18 -> prilariaDirect = BooleanAdapter.fromJson(reader, customScalarAdapters)
        19 -> isLaas = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the stacked fields can be read from it again
    reader.rewind()
    // This must come after the rewind; without it the stacked adapter would begin at the end of
    // the object and see no fields.
    val stackedItems = StackedAdapter2.fromJson(reader, customScalarAdapters)
    // Required fields are typename, dropoffLocation, pickupLocation, pickupToDropoffDistance,
    // shop, paymentInfo, orderItems, isM4b, prilariaDirect and isLaas; if any is absent the read
    // throws.
    return DispatcherOrderDetailsQuery.Details(
      __typename = typename!!,
      pickupInstruction = pickupInstruction,
      courierToPickupDistance = courierToPickupDistance,
      customerNotes = customerNotes,
      dropoffAddress = dropoffAddress,
      dropoffLocation = dropoffLocation!!,
      pickupAddress = pickupAddress,
      pickupLocation = pickupLocation!!,
      pickupToDropoffDistance = pickupToDropoffDistance!!,
      shop = shop!!,
      paymentInfo = paymentInfo!!,
      orderItems = orderItems!!,
      bonus = bonus,
      minDeliveryCost = minDeliveryCost,
      isM4b = isM4b!!,
      description = description,
      offerAmounts = offerAmounts,
      laasOrderDetail = laasOrderDetail,
      prilariaDirect = prilariaDirect!!,
      isLaas = isLaas!!
      ,stackedItems = stackedItems)
  }

  /**
   * Writes the base fields and then lets StackedAdapter2 add its own fields to the same object, so
   * the keys from both end up in one JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DispatcherOrderDetailsQuery.Details) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("pickupInstruction")
    InstructionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pickupInstruction)

    writer.name("courierToPickupDistance")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.courierToPickupDistance)

    writer.name("customerNotes")
    ImagesNoteAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.customerNotes)

    writer.name("dropoffAddress")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.dropoffAddress)

    writer.name("dropoffLocation")
    CoordinatesAdapter2.obj().toJson(writer, customScalarAdapters, value.dropoffLocation)

    writer.name("pickupAddress")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupAddress)

    writer.name("pickupLocation")
    LocationAdapter.obj().toJson(writer, customScalarAdapters, value.pickupLocation)

    writer.name("pickupToDropoffDistance")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.pickupToDropoffDistance)

    writer.name("shop")
    BusinessAdapter.obj().toJson(writer, customScalarAdapters, value.shop)

    writer.name("paymentInfo")
    PaymentSummaryAdapter2.obj().toJson(writer, customScalarAdapters, value.paymentInfo)

    writer.name("orderItems")
    CartItemAdapter6.obj().toJson(writer, customScalarAdapters, value.orderItems)

    writer.name("bonus")
    BonusSelectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bonus)

    writer.name("minDeliveryCost")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minDeliveryCost)

    writer.name("isM4b")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isM4b)

    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("offerAmounts")
    DoubleAdapter.list().nullable().toJson(writer, customScalarAdapters, value.offerAmounts)

    writer.name("laasOrderDetail")
    ShopNameDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.laasOrderDetail)

    writer.name("prilariaDirect")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.prilariaDirect)

    writer.name("isLaas")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)

    // Written last, with no key of its own, so it must stay inside the object opened by the
    // caller.
    StackedAdapter2.toJson(writer, customScalarAdapters, value.stackedItems)
  }
}
