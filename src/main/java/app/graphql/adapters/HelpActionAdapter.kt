/*
 * Wraps the required helpAction object of HelpActionQuery.OrderDetails. The nested fields are
 * delegated to OrderActionsAdapter through obj(), which handles the nested object's braces.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.HelpActionQuery

object HelpActionAdapter : Adapter<HelpActionQuery.OrderDetails> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HelpActionQuery.OrderDetails {
    var helpAction: HelpActionQuery.HelpAction? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> helpAction = OrderActionsAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing helpAction makes !! throw, so OrderDetails is never built with a null field.
    return HelpActionQuery.OrderDetails(
      helpAction = helpAction!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HelpActionQuery.OrderDetails
  ) {
    writer.name("helpAction")
    // Writing goes through the same adapter chain used for reading, so the output has the shape
    // fromJson accepts.
    OrderActionsAdapter.obj().toJson(writer, customScalarAdapters,
        value.helpAction)
  }

  private val RESPONSE_NAMES: List<String> = listOf("helpAction")
}
