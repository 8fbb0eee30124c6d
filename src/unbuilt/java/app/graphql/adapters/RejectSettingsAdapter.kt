package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * All fifteen fields are required. If any is missing or null, fromJson throws when the object is
 * built, after the whole loop has been read.
 */
object RejectSettingsAdapter : Adapter3<ViewCourierAssignmentMutation.DispatcherLabels> {
  /**
   * The branch numbers below are indexes into this list. For example, "secondsToAcceptOrder" is 10
   * and "acceptTimerMessage" is 14. Adding, removing or reordering an entry means renumbering
   * every when branch after it.
   */
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "canReject",
    "rejectBetween",
    "rejectCancel",
    "rejectDetails",
    "rejectLimit",
    "rejectLimitBottom",
    "rejectLimitWarning",
    "rejectTimerLabel",
    "rejectTitle",
    "rejectTitleFull",
    "secondsToAcceptOrder",
    "rejectedOrdersCount",
    "rejectedOrdersLimit",
    "acceptTimerTitle",
    "acceptTimerMessage"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      ViewCourierAssignmentMutation.DispatcherLabels {
    var canReject: Boolean? = null
    var rejectBetween: String? = null
    var rejectCancel: String? = null
    var rejectDetails: String? = null
    var rejectLimit: String? = null
    var rejectLimitBottom: String? = null
    var rejectLimitWarning: String? = null
    var rejectTimerLabel: String? = null
    var rejectTitle: String? = null
    var rejectTitleFull: String? = null
    var secondsToAcceptOrder: Int? = null
    var rejectedOrdersCount: Int? = null
    var rejectedOrdersLimit: Int? = null
    var acceptTimerTitle: String? = null
    var acceptTimerMessage: String? = null
    // Keys may come in any order. A repeated key keeps its last value, and the first name not in
    // the list ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Indexes 0 to 14 must each line up with the position of the same name in RESPONSE_NAMES.
        0 -> canReject = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> rejectBetween = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> rejectCancel = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        3 -> rejectDetails = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        4 -> rejectLimit = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        5 -> rejectLimitBottom = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        6 -> rejectLimitWarning = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        7 -> rejectTimerLabel = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        8 -> rejectTitle = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        9 -> rejectTitleFull = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // Indexes 10 to 12 are read as Int. A non-integer JSON number at these keys fails inside
        // intAdapter, not here.
        10 -> secondsToAcceptOrder = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        11 -> rejectedOrdersCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        12 -> rejectedOrdersLimit = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        13 -> acceptTimerTitle = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        14 -> acceptTimerMessage = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws on the first missing field in argument order. Only that field is reported,
    // even when several are absent.
    return ViewCourierAssignmentMutation.DispatcherLabels(
      canReject = canReject!!, 
      rejectBetween = rejectBetween!!, 
      rejectCancel = rejectCancel!!, 
      rejectDetails = rejectDetails!!, 
      rejectLimit = rejectLimit!!, 
      rejectLimitBottom = rejectLimitBottom!!, 
      rejectLimitWarning = rejectLimitWarning!!, 
      rejectTimerLabel = rejectTimerLabel!!, 
      rejectTitle = rejectTitle!!, 
      rejectTitleFull = rejectTitleFull!!, 
      secondsToAcceptOrder = secondsToAcceptOrder!!, 
      rejectedOrdersCount = rejectedOrdersCount!!, 
      rejectedOrdersLimit = rejectedOrdersLimit!!, 
      acceptTimerTitle = acceptTimerTitle!!, 
      acceptTimerMessage = acceptTimerMessage!!
    )
  }

  /**
   * The fields are written in the same order as RESPONSE_NAMES, so the output can be read back in
   * the order the list expects.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.DispatcherLabels) {
    writer.name("canReject")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.canReject)
    writer.name("rejectBetween")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectBetween)
    writer.name("rejectCancel")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectCancel)
    writer.name("rejectDetails")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectDetails)
    writer.name("rejectLimit")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectLimit)
    writer.name("rejectLimitBottom")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectLimitBottom)
    writer.name("rejectLimitWarning")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectLimitWarning)
    writer.name("rejectTimerLabel")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectTimerLabel)
    writer.name("rejectTitle")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectTitle)
    writer.name("rejectTitleFull")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rejectTitleFull)
    writer.name("secondsToAcceptOrder")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.secondsToAcceptOrder)
    writer.name("rejectedOrdersCount")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rejectedOrdersCount)
    writer.name("rejectedOrdersLimit")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rejectedOrdersLimit)
    writer.name("acceptTimerTitle")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.acceptTimerTitle)
    writer.name("acceptTimerMessage")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.acceptTimerMessage)
  }
}
