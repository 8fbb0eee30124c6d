package app.graphql.adapters

import app.graphql.PredefinedDeliveryRangeQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the cart price summary fields onto PredefinedDeliveryRange; the JSON keys come from
 * FIELD_NAMES, whose order must match the decode branches.
 */
object CartPriceSummaryAdapter : Adapter<PredefinedDeliveryRangeQuery.PredefinedDeliveryRange> {
    /**
     * Decode [PredefinedDeliveryRangeQuery.PredefinedDeliveryRange] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredefinedDeliveryRangeQuery.PredefinedDeliveryRange {
      var actualOfferVal: Double? = null
      var actualTotalItemVal: Double? = null
      var actualTotalVal: Double? = null
      var currency: String? = null
      var message: String? = null
      var strikeOfferVal: Double? = null
      var strikeTotalItemVal: Double? = null
      var strikeTotalVal: Double? = null
      var walletDiscountAmount: Double? = null
      var walletMessage: String? = null
      var bonusAmountVal: Double? = null
      var newAdvancePaidButlerOrder: Boolean? = null
      var verticalType: String? = null
      var advancePaymentMessage: String? = null
      var banner: Any? = null

      while (true) {
        // selectName returns the index of the key in FIELD_NAMES, so the branch numbers are tied
        // to that list's order; reordering the list without renumbering assigns values to the
        // wrong fields.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> actualOfferVal = Adapters.c.fromJson(reader, customScalarAdapters)
          1 -> actualTotalItemVal = Adapters.c.fromJson(reader, customScalarAdapters)
          2 -> actualTotalVal = Adapters.c.fromJson(reader, customScalarAdapters)
          3 -> currency = Adapters.a.fromJson(reader, customScalarAdapters)
          4 -> message = Adapters.a.fromJson(reader, customScalarAdapters)
          5 -> strikeOfferVal = Adapters.c.fromJson(reader, customScalarAdapters)
          6 -> strikeTotalItemVal = Adapters.c.fromJson(reader, customScalarAdapters)
          7 -> strikeTotalVal = Adapters.c.fromJson(reader, customScalarAdapters)
          8 -> walletDiscountAmount = Adapters.c.fromJson(reader, customScalarAdapters)
          9 -> walletMessage = Adapters.a.fromJson(reader, customScalarAdapters)
          // bonusAmountVal is read with a different adapter from the other amounts and stays
          // nullable in the result.
          10 -> bonusAmountVal = Adapters.j.fromJson(reader, customScalarAdapters)
          11 -> newAdvancePaidButlerOrder = Adapters.f.fromJson(reader, customScalarAdapters)
          12 -> verticalType = Adapters.a.fromJson(reader, customScalarAdapters)
          13 -> advancePaymentMessage = Adapters.a.fromJson(reader, customScalarAdapters)
          14 -> banner = Adapters.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field except bonusAmountVal and banner must have been present; a missing one throws
      // NullPointerException at its !! rather than producing a partial object.
      return PredefinedDeliveryRangeQuery.PredefinedDeliveryRange(
          actualOfferVal = actualOfferVal!!,
          actualTotalItemVal = actualTotalItemVal!!,
          actualTotalVal = actualTotalVal!!,
          currency = currency!!,
          message = message!!,
          strikeOfferVal = strikeOfferVal!!,
          strikeTotalItemVal = strikeTotalItemVal!!,
          strikeTotalVal = strikeTotalVal!!,
          walletDiscountAmount = walletDiscountAmount!!,
          walletMessage = walletMessage!!,
          bonusAmountVal = bonusAmountVal,
          newAdvancePaidButlerOrder = newAdvancePaidButlerOrder!!,
          verticalType = verticalType!!,
          advancePaymentMessage = advancePaymentMessage!!,
          banner = banner
      )
    }

    /**
     * Encode [PredefinedDeliveryRangeQuery.PredefinedDeliveryRange] to [writer].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PredefinedDeliveryRangeQuery.PredefinedDeliveryRange
    ) {
        // Keys are written in the same order as FIELD_NAMES, so output read back by fromJson fills
        // every branch.
        writer.Y("actualOfferVal")
        Adapters.c.toJson(writer, customScalarAdapters, value.actualOfferVal)
        writer.Y("actualTotalItemVal")
        Adapters.c.toJson(writer, customScalarAdapters, value.actualTotalItemVal)
        writer.Y("actualTotalVal")
        Adapters.c.toJson(writer, customScalarAdapters, value.actualTotalVal)
        writer.Y("currency")
        Adapters.a.toJson(writer, customScalarAdapters, value.currency)
        writer.Y("message")
        Adapters.a.toJson(writer, customScalarAdapters, value.message)
        writer.Y("strikeOfferVal")
        Adapters.c.toJson(writer, customScalarAdapters, value.strikeOfferVal)
        writer.Y("strikeTotalItemVal")
        Adapters.c.toJson(writer, customScalarAdapters, value.strikeTotalItemVal)
        writer.Y("strikeTotalVal")
        Adapters.c.toJson(writer, customScalarAdapters, value.strikeTotalVal)
        writer.Y("walletDiscountAmount")
        Adapters.c.toJson(writer, customScalarAdapters, value.walletDiscountAmount)
        writer.Y("walletMessage")
        Adapters.a.toJson(writer, customScalarAdapters, value.walletMessage)
        writer.Y("bonusAmountVal")
        Adapters.j.toJson(writer, customScalarAdapters, value.bonusAmountVal)
        writer.Y("newAdvancePaidButlerOrder")
        Adapters.f.toJson(writer, customScalarAdapters, value.newAdvancePaidButlerOrder)
        writer.Y("verticalType")
        Adapters.a.toJson(writer, customScalarAdapters, value.verticalType)
        writer.Y("advancePaymentMessage")
        Adapters.a.toJson(writer, customScalarAdapters, value.advancePaymentMessage)
        // banner is written even when null, so the key always appears in the output.
        writer.Y("banner")
        Adapters.m.toJson(writer, customScalarAdapters, value.banner)
    }

    /**
     * Holds all field names for this type adapter.
     */
    private val FIELD_NAMES = listOf(
        "actualOfferVal",
        "actualTotalItemVal",
        "actualTotalVal",
        "currency",
        "message",
        "strikeOfferVal",
        "strikeTotalItemVal",
        "strikeTotalVal",
        "walletDiscountAmount",
        "walletMessage",
        "bonusAmountVal",
        "newAdvancePaidButlerOrder",
        "verticalType",
        "advancePaymentMessage",
        "banner",
    )
}
