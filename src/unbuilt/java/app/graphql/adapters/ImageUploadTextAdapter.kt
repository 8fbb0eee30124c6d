package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

/**
 * Reads and writes AttachInvoiceLabels as a JSON object whose nine keys are all required.
 */
object ImageUploadTextAdapter : Adapter<CaltaVanDetailsQuery.AttachInvoiceLabels> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CaltaVanDetailsQuery.AttachInvoiceLabels {
    var _addImage: String? = null
    var _addMoreImages: String? = null
    var _attachment: String? = null
    var _attachmentInstruction: String? = null
    var _body1: String? = null
    var _body2: String? = null
    var _confirmationBtn: String? = null
    var _invoiceImageMaxLimit: Int? = null
    var _title: String? = null
    // selectName returns the index of the next key in RESPONSE_NAMES, so each branch number must
    // match that list's order; any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _addImage = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _addMoreImages = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _attachment = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _attachmentInstruction = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _body1 = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _body2 = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> _confirmationBtn = StringAdapter.fromJson(reader, customScalarAdapters)
        // invoiceImageMaxLimit is the only Int field; it goes through intAdapter, not
        // stringAdapter.
        7 -> _invoiceImageMaxLimit = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is non-null in the model, so a key missing from the response throws
    // NullPointerException here instead of yielding a partial object.
    return CaltaVanDetailsQuery.AttachInvoiceLabels(
      addImage = _addImage!!,
      addMoreImages = _addMoreImages!!,
      attachment = _attachment!!,
      attachmentInstruction = _attachmentInstruction!!,
      body1 = _body1!!,
      body2 = _body2!!,
      confirmationBtn = _confirmationBtn!!,
      invoiceImageMaxLimit = _invoiceImageMaxLimit!!,
      title = _title!!
    )
  }

  /**
   * Writes the keys in the same order as RESPONSE_NAMES, so output read back by fromJson maps each
   * key to its branch.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CaltaVanDetailsQuery.AttachInvoiceLabels
  ) {
    writer.name("addImage")
    StringAdapter.toJson(writer, customScalarAdapters, value.addImage)

    writer.name("addMoreImages")
    StringAdapter.toJson(writer, customScalarAdapters, value.addMoreImages)

    writer.name("attachment")
    StringAdapter.toJson(writer, customScalarAdapters, value.attachment)

    writer.name("attachmentInstruction")
    StringAdapter.toJson(writer, customScalarAdapters, value.attachmentInstruction)

    writer.name("body1")
    StringAdapter.toJson(writer, customScalarAdapters, value.body1)

    writer.name("body2")
    StringAdapter.toJson(writer, customScalarAdapters, value.body2)

    writer.name("confirmationBtn")
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmationBtn)

    writer.name("invoiceImageMaxLimit")
    IntAdapter.toJson(writer, customScalarAdapters, value.invoiceImageMaxLimit)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  /**
   * Order matters: the index of each name is the branch number used in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "addImage",
    "addMoreImages",
    "attachment",
    "attachmentInstruction",
    "body1",
    "body2",
    "confirmationBtn",
    "invoiceImageMaxLimit",
    "title"
  )
}
