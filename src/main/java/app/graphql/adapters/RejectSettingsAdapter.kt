/*
 * Converts the dispatcher-labels object of ViewCourierAssignmentMutation between JSON and Kotlin:
 * one flag, three integer counters and eleven strings, all of them required. fromJson gathers the
 * fifteen fields into nullable locals keyed by their position in RESPONSE_NAMES and checks them
 * all at the end. toJson writes them back in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation
object RejectSettingsAdapter : Adapter<ViewCourierAssignmentMutation.DispatcherLabels> {
  /**
   * Each name's index is its case number in fromJson; for example, "secondsToAcceptOrder" at index
   * 10 is read with IntAdapter. Inserting a name shifts every later case, so this list and the
   * when must change together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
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
    // Every local starts as null, so a field missing from the response is still null when the loop
    // ends and is caught by the !! checks below.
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
    // The JSON may list the fields in any order. Each pass reads one value, a repeated key
    // overwrites the earlier one, and any index outside 0 to 14 breaks out of the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // BooleanAdapter expects a JSON true or false here.
        0 -> canReject = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> rejectBetween = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> rejectCancel = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> rejectDetails = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> rejectLimit = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> rejectLimitBottom = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> rejectLimitWarning = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> rejectTimerLabel = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> rejectTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> rejectTitleFull = StringAdapter.fromJson(reader, customScalarAdapters)
        // The three counters go through IntAdapter, so they are read as JSON numbers into Int
        // values.
        10 -> secondsToAcceptOrder = IntAdapter.fromJson(reader, customScalarAdapters)
        11 -> rejectedOrdersCount = IntAdapter.fromJson(reader, customScalarAdapters)
        12 -> rejectedOrdersLimit = IntAdapter.fromJson(reader, customScalarAdapters)
        // The accept-timer strings come last in the list, at indices 13 and 14, after the integer
        // fields.
        13 -> acceptTimerTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        14 -> acceptTimerMessage = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each of the fifteen !! throws NullPointerException if its field was absent or null, so one
    // missing label fails the whole object.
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
   * Writes the fields in RESPONSE_NAMES order without opening or closing an object, which the
   * caller's wrapper does. Each value goes through the same non-null adapter fromJson used to read
   * it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.DispatcherLabels) {
    writer.name("canReject")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canReject)
    writer.name("rejectBetween")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectBetween)
    writer.name("rejectCancel")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectCancel)
    writer.name("rejectDetails")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectDetails)
    writer.name("rejectLimit")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimit)
    writer.name("rejectLimitBottom")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimitBottom)
    writer.name("rejectLimitWarning")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectLimitWarning)
    writer.name("rejectTimerLabel")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectTimerLabel)
    writer.name("rejectTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectTitle)
    writer.name("rejectTitleFull")
    StringAdapter.toJson(writer, customScalarAdapters, value.rejectTitleFull)
    // The integers are written with IntAdapter, mirroring how fromJson reads them, so a round trip
    // keeps the numbers unchanged.
    writer.name("secondsToAcceptOrder")
    IntAdapter.toJson(writer, customScalarAdapters, value.secondsToAcceptOrder)
    writer.name("rejectedOrdersCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.rejectedOrdersCount)
    writer.name("rejectedOrdersLimit")
    IntAdapter.toJson(writer, customScalarAdapters, value.rejectedOrdersLimit)
    writer.name("acceptTimerTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.acceptTimerTitle)
    writer.name("acceptTimerMessage")
    StringAdapter.toJson(writer, customScalarAdapters, value.acceptTimerMessage)
  }
}
