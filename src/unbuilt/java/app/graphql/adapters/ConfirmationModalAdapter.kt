package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

/**
 * Reads and writes the dropoff guide: button text, image, instruction list and title, all
 * required.
 */
object ConfirmationModalAdapter : Adapter<CaltaVanDetailsQuery.DropoffGuide> {
  private val RESPONSE_NAMES: List<String> = listOf("confirmationBtn", "image", "instructions",
      "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.DropoffGuide {
    var _confirmationBtn: String? = null
    var _image: String? = null
    var _instructions: List<CaltaVanDetailsQuery.DetailInstruction>? = null
    var _title: String? = null
    while(true) {
      // selectName returns the index of the key in RESPONSE_NAMES, so the branch numbers must
      // match that list's order.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _confirmationBtn = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _image = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _instructions = DetailIconAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any of the four keys missing from the response makes the matching !! throw
    // NullPointerException.
    return CaltaVanDetailsQuery.DropoffGuide(
      confirmationBtn = _confirmationBtn!!,
      image = _image!!,
      instructions = _instructions!!,
      title = _title!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CaltaVanDetailsQuery.DropoffGuide
  ) {
    writer.name("confirmationBtn")
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmationBtn)
    writer.name("image")
    StringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("instructions")
    // Instructions are written as a JSON array, each element through DetailIconAdapter2.
    DetailIconAdapter2.obj().list().toJson(writer, customScalarAdapters, value.instructions)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
