/*
 * Reads and writes the OrderDispatcher object of CancelReasonQuery. Its only field, cancelReasons,
 * is handed to AlertDialogAdapter wrapped in obj(), so the nested object's braces are consumed and
 * emitted around it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CancelReasonQuery

object CancelReasonsAdapter2 : Adapter<CancelReasonQuery.OrderDispatcher> {
  private val FIELD_NAMES = listOf("cancelReasons")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.OrderDispatcher {
    var cancelReasons: CancelReasonQuery.CancelReasons? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> cancelReasons = AlertDialogAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the cancelReasons key never appeared, the !! below throws, so a response without it fails
    // to parse rather than yielding a partial object.
    return CancelReasonQuery.OrderDispatcher(
        cancelReasons = cancelReasons!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.OrderDispatcher) {
    writer.name("cancelReasons")
    AlertDialogAdapter.obj().toJson(writer, customScalarAdapters, value.cancelReasons)
  }
}
