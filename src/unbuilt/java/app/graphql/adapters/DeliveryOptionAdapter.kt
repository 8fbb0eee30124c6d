package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery

/**
 * Offer mixes required fields (order, courier, isNearToPickup, courierDistanceFromPickup,
 * isBestOffer) with optional ones (id, deliveryCost, discountCost).
 */
object DeliveryOptionAdapter : Adapter<BuyerOrderDetailQuery.Offer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Offer {
      var id: String? = null
      var order: BuyerOrderDetailQuery.OrderRef? = null
      var courier: BuyerOrderDetailQuery.CourierSummary? = null
      var isNearToPickup: Boolean? = null
      var courierDistanceFromPickup: Double? = null
      var deliveryCost: Double? = null
      var discountCost: Double? = null
      var isBestOffer: Boolean? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // id uses the nullable adapter, so an offer without an id is still accepted.
          0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> order = Adapters.obj(IdOnlyAdapter).fromJson(reader, customScalarAdapters)
          2 -> courier = Adapters.obj(UserProfileAdapter4).fromJson(reader, customScalarAdapters)
          // BooleanAdapter and DoubleAdapter reject JSON null, unlike the Nullable variants used
          // for the cost fields.
          3 -> isNearToPickup = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> courierDistanceFromPickup = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          // deliveryCost and discountCost may be null, for example an offer with no discount sends
          // discountCost as null and the Offer keeps it null.
          5 -> deliveryCost = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> discountCost = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> isBestOffer = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any of the five required fields missing from the response makes its !! throw and the whole
      // Offer fails to parse.
      return BuyerOrderDetailQuery.Offer(
        id = id,
        order = order!!,
        courier = courier!!,
        isNearToPickup = isNearToPickup!!,
        courierDistanceFromPickup = courierDistanceFromPickup!!,
        deliveryCost = deliveryCost,
        discountCost = discountCost,
        isBestOffer = isBestOffer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Offer) {
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("order")
      Adapters.obj(IdOnlyAdapter).toJson(writer, customScalarAdapters, value.order)

      writer.name("courier")
      Adapters.obj(UserProfileAdapter4).toJson(writer, customScalarAdapters, value.courier)

      writer.name("isNearToPickup")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isNearToPickup)

      writer.name("courierDistanceFromPickup")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.courierDistanceFromPickup)

      writer.name("deliveryCost")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.deliveryCost)

      writer.name("discountCost")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountCost)

      writer.name("isBestOffer")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isBestOffer)
    }

    /**
     * Index order here must match the when branches above: 0 is id through 7 is isBestOffer.
     */
    private val NAMES: List<String> = listOf("id", "order", "courier", "isNearToPickup", "courierDistanceFromPickup", "deliveryCost", "discountCost", "isBestOffer")
  }
