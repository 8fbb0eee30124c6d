/*
 * Reads and writes the StaticLabels2 group, which holds five nested label objects, each handled by
 * its own adapter: ImageUploadTextAdapter, PinConfirmationAdapter, PincodeScreenAdapter,
 * InstructionAdapter2 and WarningAdapter. fromJson dispatches each key by its position in
 * FIELD_NAMES, stores the parsed object, and builds the result once no known key remains. toJson
 * writes the five keys back in that same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

object PinLabelsAdapter : Adapter<CaltaVanDetailsQuery.StaticLabels2> {
  /**
   * Positions in this list are the branch numbers in fromJson; for example, "wrongPinCodeLabels"
   * at index 3 goes to InstructionAdapter2. Inserting a name shifts every later branch.
   */
  private val FIELD_NAMES: List<String> = listOf("attachInvoiceLabels",
      "enterPinCodeLabels", "find3dSecurePinCodeLabels", "wrongPinCodeLabels", "editBillLabels")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.StaticLabels2 {
    var attachInvoiceLabels: CaltaVanDetailsQuery.AttachInvoiceLabels? = null
    var enterPinCodeLabels: CaltaVanDetailsQuery.EnterPinCodeLabels? = null
    var find3dSecurePinCodeLabels: CaltaVanDetailsQuery.Find3dSecurePinCodeLabels? = null
    var wrongPinCodeLabels: CaltaVanDetailsQuery.WrongPinCodeLabels? = null
    var editBillLabels: CaltaVanDetailsQuery.EditBillLabels? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() wraps each nested adapter so that the inner object's braces are read around its
        // fields. Because there is no nullable(), a JSON null for any of these keys fails instead
        // of yielding null.
        0 -> attachInvoiceLabels = ImageUploadTextAdapter.obj().fromJson(reader,
            customScalarAdapters)
        1 -> enterPinCodeLabels = PinConfirmationAdapter.obj().fromJson(reader,
            customScalarAdapters)
        2 -> find3dSecurePinCodeLabels = PincodeScreenAdapter.obj().fromJson(reader,
            customScalarAdapters)
        3 -> wrongPinCodeLabels = InstructionAdapter2.obj().fromJson(reader,
            customScalarAdapters)
        4 -> editBillLabels = WarningAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // All five groups are required. The first missing one makes !! throw NullPointerException, and
    // no partial StaticLabels2 is returned.
    return CaltaVanDetailsQuery.StaticLabels2(attachInvoiceLabels!!, enterPinCodeLabels!!,
        find3dSecurePinCodeLabels!!, wrongPinCodeLabels!!, editBillLabels!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CaltaVanDetailsQuery.StaticLabels2,
  ) {
    // Each value is non-null by type, so every key is always written.
    writer.name("attachInvoiceLabels")
    ImageUploadTextAdapter.obj().toJson(writer, customScalarAdapters,
        value.attachInvoiceLabels)
    writer.name("enterPinCodeLabels")
    PinConfirmationAdapter.obj().toJson(writer, customScalarAdapters,
        value.enterPinCodeLabels)
    writer.name("find3dSecurePinCodeLabels")
    PincodeScreenAdapter.obj().toJson(writer, customScalarAdapters,
        value.find3dSecurePinCodeLabels)
    writer.name("wrongPinCodeLabels")
    InstructionAdapter2.obj().toJson(writer, customScalarAdapters,
        value.wrongPinCodeLabels)
    writer.name("editBillLabels")
    WarningAdapter.obj().toJson(writer, customScalarAdapters, value.editBillLabels)
  }
}
