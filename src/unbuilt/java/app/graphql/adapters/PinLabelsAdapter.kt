package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads the five label groups of the static labels object, each through its own nested adapter.
 */
object PinLabelsAdapter : b_2<CaltaVanDetailsQuery.StaticLabels2> {
  private val FIELD_NAMES: List<String> = listOf("attachInvoiceLabels",
      "enterPinCodeLabels", "find3dSecurePinCodeLabels", "wrongPinCodeLabels", "editBillLabels")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      CaltaVanDetailsQuery.StaticLabels2 {
    var attachInvoiceLabels: CaltaVanDetailsQuery.AttachInvoiceLabels? = null
    var enterPinCodeLabels: CaltaVanDetailsQuery.EnterPinCodeLabels? = null
    var find3dSecurePinCodeLabels: CaltaVanDetailsQuery.Find3dSecurePinCodeLabels? = null
    var wrongPinCodeLabels: CaltaVanDetailsQuery.WrongPinCodeLabels? = null
    var editBillLabels: CaltaVanDetailsQuery.EditBillLabels? = null
    loop@ while (true) {
      // Branch numbers 0 to 4 must match the positions in FIELD_NAMES; inserting a name in the
      // middle shifts every later branch.
      when (reader.a3(FIELD_NAMES)) {
        0 -> attachInvoiceLabels = d_2.d(ImageUploadTextAdapter, false, 1, null).a(reader,
            customScalarAdapters)
        1 -> enterPinCodeLabels = d_2.d(PinConfirmationAdapter, false, 1, null).a(reader,
            customScalarAdapters)
        2 -> find3dSecurePinCodeLabels = d_2.d(PincodeScreenAdapter, false, 1, null).a(reader,
            customScalarAdapters)
        3 -> wrongPinCodeLabels = d_2.d(InstructionAdapter2, false, 1, null).a(reader,
            customScalarAdapters)
        4 -> editBillLabels = d_2.d(WarningAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Every label group is required; if the response omits any of the five, the non-null assertion
    // throws and no partial object is built.
    return CaltaVanDetailsQuery.StaticLabels2(attachInvoiceLabels!!, enterPinCodeLabels!!,
        find3dSecurePinCodeLabels!!, wrongPinCodeLabels!!, editBillLabels!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CaltaVanDetailsQuery.StaticLabels2,
  ) {
    // Keys are written in the same order as FIELD_NAMES so reading back the output yields the same
    // object.
    writer.Y("attachInvoiceLabels")
    d_2.d(ImageUploadTextAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.attachInvoiceLabels)
    writer.Y("enterPinCodeLabels")
    d_2.d(PinConfirmationAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.enterPinCodeLabels)
    writer.Y("find3dSecurePinCodeLabels")
    d_2.d(PincodeScreenAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.find3dSecurePinCodeLabels)
    writer.Y("wrongPinCodeLabels")
    d_2.d(InstructionAdapter2, false, 1, null).b(writer, customScalarAdapters,
        value.wrongPinCodeLabels)
    writer.Y("editBillLabels")
    d_2.d(WarningAdapter, false, 1, null).b(writer, customScalarAdapters, value.editBillLabels)
  }
}
