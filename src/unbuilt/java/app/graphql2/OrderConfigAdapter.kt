package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.BundledAssignmentsAPIModel.Earning
import app.graphql2.BundledAssignmentsAPIModel.Labels
import app.graphql2.BundledAssignmentsAPIModel.Payment
/**
 * Maps the nineteen label, limit and timer keys onto Labels; only bonusMessage and
 * motivationMessage may be null.
 */
public object OrderConfigAdapter: Adapter<Labels> {
  /**
   * The order of this list fixes the indices in fromJson; inserting or moving a name shifts every
   * branch after it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("acceptTimerMessage", "acceptTimerTitle",
      "bonusMessage", "motivationMessage", "canReject", "earning", "payment", "rejectLimit",
      "rejectLimitBottom", "rejectBetween", "rejectCancel", "rejectDetails", "rejectLimitWarning",
      "rejectTimerLabel", "rejectTitle", "rejectTitleFull", "rejectedOrdersCount",
      "rejectedOrdersLimit", "secondsToAcceptOrder")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Labels {
    var acceptTimerMessage: String? = null
    var acceptTimerTitle: String? = null
    var bonusMessage: String? = null
    var motivationMessage: String? = null
    var canReject: Boolean? = null
    var earning: Earning? = null
    var payment: Payment? = null
    var rejectLimit: String? = null
    var rejectLimitBottom: String? = null
    var rejectBetween: String? = null
    var rejectCancel: String? = null
    var rejectDetails: String? = null
    var rejectLimitWarning: String? = null
    var rejectTimerLabel: String? = null
    var rejectTitle: String? = null
    var rejectTitleFull: String? = null
    var rejectedOrdersCount: Int? = null
    var rejectedOrdersLimit: Int? = null
    var secondsToAcceptOrder: Int? = null

    // selectName returns the index of the next matching key; any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> acceptTimerMessage = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> acceptTimerTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        // Branches 2 and 3 use NullableStringAdapter, so JSON null is accepted only for these two
        // strings.
        2 -> bonusMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> motivationMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // canReject goes through BooleanAdapter, which accepts only a JSON boolean.
        4 -> canReject = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // earning and payment are nested objects, parsed by EarningAdapter and AmountAdapter
        // through obj.
        5 -> earning = EarningAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> payment = AmountAdapter.obj().fromJson(reader, customScalarAdapters)
        7 -> rejectLimit = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> rejectLimitBottom = StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> rejectBetween = StringAdapter.fromJson(reader, customScalarAdapters)
        10 -> rejectCancel = StringAdapter.fromJson(reader, customScalarAdapters)
        11 -> rejectDetails = StringAdapter.fromJson(reader, customScalarAdapters)
        12 -> rejectLimitWarning = StringAdapter.fromJson(reader, customScalarAdapters)
        13 -> rejectTimerLabel = StringAdapter.fromJson(reader, customScalarAdapters)
        14 -> rejectTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        15 -> rejectTitleFull = StringAdapter.fromJson(reader, customScalarAdapters)
        // Branches 16 to 18 use IntAdapter, so these three values must be JSON numbers that fit in
        // an Int.
        16 -> rejectedOrdersCount = IntAdapter.fromJson(reader, customScalarAdapters)
        17 -> rejectedOrdersLimit = IntAdapter.fromJson(reader, customScalarAdapters)
        18 -> secondsToAcceptOrder = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! throws NullPointerException when its key never appeared, so all seventeen non-null
    // fields must be in the response.
    return Labels(
      acceptTimerMessage = acceptTimerMessage!!,
      acceptTimerTitle = acceptTimerTitle!!,
      bonusMessage = bonusMessage,
      motivationMessage = motivationMessage,
      canReject = canReject!!,
      earning = earning!!,
      payment = payment!!,
      rejectLimit = rejectLimit!!,
      rejectLimitBottom = rejectLimitBottom!!,
      rejectBetween = rejectBetween!!,
      rejectCancel = rejectCancel!!,
      rejectDetails = rejectDetails!!,
      rejectLimitWarning = rejectLimitWarning!!,
      rejectTimerLabel = rejectTimerLabel!!,
      rejectTitle = rejectTitle!!,
      rejectTitleFull = rejectTitleFull!!,
      rejectedOrdersCount = rejectedOrdersCount!!,
      rejectedOrdersLimit = rejectedOrdersLimit!!,
      secondsToAcceptOrder = secondsToAcceptOrder!!
    )
  }

  /**
   * Writes every key in the same order as RESPONSE_NAMES, the two nullable strings included even
   * when null.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Labels,
  ) {
    writer.name("acceptTimerMessage")
    StringAdapter.toJson(writer, customScalarAdapters, value.acceptTimerMessage)

    writer.name("acceptTimerTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.acceptTimerTitle)

    writer.name("bonusMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bonusMessage)

    writer.name("motivationMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.motivationMessage)

    writer.name("canReject")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canReject)

    writer.name("earning")
    EarningAdapter.obj().toJson(writer, customScalarAdapters, value.earning)

    writer.name("payment")
    AmountAdapter.obj().toJson(writer, customScalarAdapters, value.payment)

    writer.name("rejectLimit")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimit)

    writer.name("rejectLimitBottom")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimitBottom)

    writer.name("rejectBetween")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectBetween)

    writer.name("rejectCancel")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectCancel)

    writer.name("rejectDetails")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectDetails)

    writer.name("rejectLimitWarning")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimitWarning)

    writer.name("rejectTimerLabel")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectTimerLabel)

    writer.name("rejectTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectTitle)

    writer.name("rejectTitleFull")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectTitleFull)

    writer.name("rejectedOrdersCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.rejectedOrdersCount)

    writer.name("rejectedOrdersLimit")
    IntAdapter.toJson(writer, customScalarAdapters, value.rejectedOrdersLimit)

    writer.name("secondsToAcceptOrder")
    IntAdapter.toJson(writer, customScalarAdapters, value.secondsToAcceptOrder)
  }
}
