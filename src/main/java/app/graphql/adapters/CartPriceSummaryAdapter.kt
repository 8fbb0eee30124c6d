/*
 * Reads the price summary of PredefinedDeliveryRangeQuery into a PredefinedDeliveryRange and
 * writes one back. fromJson keeps one nullable local per field and fills each from the adapter
 * chosen by the key's index in FIELD_NAMES. It enforces which fields are required only at the end.
 * toJson writes all fifteen keys in FIELD_NAMES order. The when branches, FIELD_NAMES and the
 * constructor arguments must stay aligned: inserting a name in the middle of FIELD_NAMES shifts
 * every later index, so each branch after it would store the wrong value.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PredefinedDeliveryRangeQuery

object CartPriceSummaryAdapter : Adapter<PredefinedDeliveryRangeQuery.PredefinedDeliveryRange> {
    /**
     * Decode [PredefinedDeliveryRangeQuery.PredefinedDeliveryRange] from [reader].
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredefinedDeliveryRangeQuery.PredefinedDeliveryRange {
      // Every local starts null so that a key never seen can be told apart from one that was read.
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

      // The loop ends as soon as selectName returns a value outside 0..14; keys before that may
      // come in any order, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> actualOfferVal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> actualTotalItemVal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> actualTotalVal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> strikeOfferVal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> strikeTotalItemVal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> strikeTotalVal = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> walletDiscountAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> walletMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          // bonusAmountVal is the one number that may be JSON null; the others go through
          // DoubleAdapter and expect a number.
          10 -> bonusAmountVal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // newAdvancePaidButlerOrder must be a JSON boolean and is also required below.
          11 -> newAdvancePaidButlerOrder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> verticalType = StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> advancePaymentMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          // banner goes through NullableAnyAdapter, so any JSON value, or null, is kept untyped as
          // Any.
          14 -> banner = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Thirteen fields are required here. For example, a reply that carries every key but
      // currency reaches currency!! with null and throws a NullPointerException, while an absent
      // bonusAmountVal or banner just stays null.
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
        // Values are written in the same order as FIELD_NAMES, with no beginObject or endObject,
        // so the caller must have opened the object on writer.
        writer.name("actualOfferVal")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.actualOfferVal)
        writer.name("actualTotalItemVal")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.actualTotalItemVal)
        writer.name("actualTotalVal")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.actualTotalVal)
        writer.name("currency")
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("strikeOfferVal")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.strikeOfferVal)
        writer.name("strikeTotalItemVal")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.strikeTotalItemVal)
        writer.name("strikeTotalVal")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.strikeTotalVal)
        writer.name("walletDiscountAmount")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.walletDiscountAmount)
        writer.name("walletMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.walletMessage)
        writer.name("bonusAmountVal")
        // A null bonusAmountVal is written as JSON null rather than omitted.
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bonusAmountVal)
        writer.name("newAdvancePaidButlerOrder")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.newAdvancePaidButlerOrder)
        writer.name("verticalType")
        StringAdapter.toJson(writer, customScalarAdapters, value.verticalType)
        writer.name("advancePaymentMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.advancePaymentMessage)
        writer.name("banner")
        // banner is written back through the same untyped adapter it was read with.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.banner)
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
