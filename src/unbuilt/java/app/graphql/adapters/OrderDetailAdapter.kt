package app.graphql.adapters

import app.graphql.DispatcherOrderDetailsQuery
import app.graphql2.StackedAdapter2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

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
    var shop: DispatcherOrderDetailsQuery.Shop2? = null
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
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> pickupInstruction = Adapters.b(Adapters.c(InstructionAdapter, false)).fromJson(reader, customScalarAdapters)
        2 -> courierToPickupDistance = Adapters.j.fromJson(reader, customScalarAdapters)
        3 -> customerNotes = Adapters.b(Adapters.c(ImagesNoteAdapter2, false)).fromJson(reader, customScalarAdapters)
        4 -> dropoffAddress = Adapters.i.fromJson(reader, customScalarAdapters)
        5 -> dropoffLocation = Adapters.c(CoordinatesAdapter2, false).fromJson(reader, customScalarAdapters)
        6 -> pickupAddress = Adapters.i.fromJson(reader, customScalarAdapters)
        7 -> pickupLocation = Adapters.c(LocationAdapter, false).fromJson(reader, customScalarAdapters)
        // This distance is read with a different scalar adapter than courierToPickupDistance and
        // is required, while the other is optional.
        8 -> pickupToDropoffDistance = Adapters.c.fromJson(reader, customScalarAdapters)
        9 -> shop = Adapters.c(BusinessAdapter, false).fromJson(reader, customScalarAdapters)
        10 -> paymentInfo = Adapters.c(PaymentSummaryAdapter2, false).fromJson(reader, customScalarAdapters)
        11 -> orderItems = Adapters.c(CartItemAdapter6, false).fromJson(reader, customScalarAdapters)
        12 -> bonus = Adapters.b(Adapters.c(BonusSelectionAdapter, false)).fromJson(reader, customScalarAdapters)
        13 -> minDeliveryCost = Adapters.j.fromJson(reader, customScalarAdapters)
        14 -> isM4b = Adapters.f.fromJson(reader, customScalarAdapters)
        15 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
        // offerAmounts is a nullable list of non-null doubles; a null inside the list is not
        // accepted by this inner adapter.
        16 -> offerAmounts = Adapters.b(Adapters.a(Adapters.c)).fromJson(reader, customScalarAdapters)
        17 -> laasOrderDetail = Adapters.b(Adapters.c(ShopNameDataAdapter, false)).fromJson(reader, customScalarAdapters)
        18 -> prilariaDirect = Adapters.f.fromJson(reader, customScalarAdapters)
        19 -> isLaas = Adapters.f.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the stacked fields can be read from it again
    reader.L()
    // This must come after the rewind; without it the stacked adapter would begin at the end of
    // the object and see no fields.
    val stackedItems = StackedAdapter2.fromJson(reader, customScalarAdapters)
    // Required fields are typename, dropoffLocation, pickupLocation, pickupToDropoffDistance,
    // shop, paymentInfo, orderItems, isM4b, prilariaDirect and isLaas; if any is absent the read
    // throws.
    return DispatcherOrderDetailsQuery.Details(
      typename = typename!!,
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
    writer.Y("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)

    writer.Y("pickupInstruction")
    Adapters.b(Adapters.c(InstructionAdapter, false)).toJson(writer, customScalarAdapters, value.pickupInstruction)

    writer.Y("courierToPickupDistance")
    Adapters.j.toJson(writer, customScalarAdapters, value.courierToPickupDistance)

    writer.Y("customerNotes")
    Adapters.b(Adapters.c(ImagesNoteAdapter2, false)).toJson(writer, customScalarAdapters, value.customerNotes)

    writer.Y("dropoffAddress")
    Adapters.i.toJson(writer, customScalarAdapters, value.dropoffAddress)

    writer.Y("dropoffLocation")
    Adapters.c(CoordinatesAdapter2, false).toJson(writer, customScalarAdapters, value.dropoffLocation)

    writer.Y("pickupAddress")
    Adapters.i.toJson(writer, customScalarAdapters, value.pickupAddress)

    writer.Y("pickupLocation")
    Adapters.c(LocationAdapter, false).toJson(writer, customScalarAdapters, value.pickupLocation)

    writer.Y("pickupToDropoffDistance")
    Adapters.c.toJson(writer, customScalarAdapters, value.pickupToDropoffDistance)

    writer.Y("shop")
    Adapters.c(BusinessAdapter, false).toJson(writer, customScalarAdapters, value.shop)

    writer.Y("paymentInfo")
    Adapters.c(PaymentSummaryAdapter2, false).toJson(writer, customScalarAdapters, value.paymentInfo)

    writer.Y("orderItems")
    Adapters.c(CartItemAdapter6, false).toJson(writer, customScalarAdapters, value.orderItems)

    writer.Y("bonus")
    Adapters.b(Adapters.c(BonusSelectionAdapter, false)).toJson(writer, customScalarAdapters, value.bonus)

    writer.Y("minDeliveryCost")
    Adapters.j.toJson(writer, customScalarAdapters, value.minDeliveryCost)

    writer.Y("isM4b")
    Adapters.f.toJson(writer, customScalarAdapters, value.isM4b)

    writer.Y("description")
    Adapters.i.toJson(writer, customScalarAdapters, value.description)

    writer.Y("offerAmounts")
    Adapters.b(Adapters.a(Adapters.c)).toJson(writer, customScalarAdapters, value.offerAmounts)

    writer.Y("laasOrderDetail")
    Adapters.b(Adapters.c(ShopNameDataAdapter, false)).toJson(writer, customScalarAdapters, value.laasOrderDetail)

    writer.Y("prilariaDirect")
    Adapters.f.toJson(writer, customScalarAdapters, value.prilariaDirect)

    writer.Y("isLaas")
    Adapters.f.toJson(writer, customScalarAdapters, value.isLaas)

    // Written last, with no key of its own, so it must stay inside the object opened by the
    // caller.
    StackedAdapter2.toJson(writer, customScalarAdapters, value.stackedItems)
  }
}
