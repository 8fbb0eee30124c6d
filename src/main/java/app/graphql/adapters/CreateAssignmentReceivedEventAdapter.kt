/*
 * Reads and writes the mutation's single object field createAssignmentReceivedEvent and delegates
 * its contents to ValidationErrorsAdapter wrapped in obj(), which supplies the braces of the
 * nested object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogAssignmentReceivedEventMutation.BureauField
import app.graphql.BureauLogAssignmentReceivedEventMutation.CreateAssignmentReceivedEventField

object CreateAssignmentReceivedEventAdapter : Adapter<BureauField> {
  private val RESPONSE_NAMES = listOf("createAssignmentReceivedEvent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BureauField {
    var createAssignmentReceivedEvent: CreateAssignmentReceivedEventField? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createAssignmentReceivedEvent = ValidationErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // If the response never contained createAssignmentReceivedEvent, the !! throws
    // NullPointerException instead of building a BureauField with a missing field.
    return BureauField(
      createAssignmentReceivedEvent = createAssignmentReceivedEvent!!
    )
  }

  /**
   * Writes only the field name and the nested object; the caller opens the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BureauField) {
    writer.name("createAssignmentReceivedEvent")
    ValidationErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.createAssignmentReceivedEvent)
  }
}
