package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes a pickup confirmation image; all three fields are nullable strings, so any may
 * be absent without failing the parse.
 */
object CaptionNotePathAdapter : b_2<SubOrderDetailModel.PickupConfirmationImage> {
    private val FIELD_NAMES = listOf("caption", "note", "path")

    override fun a(reader: f_2, customScalarAdapters: q_2): SubOrderDetailModel.PickupConfirmationImage {
        var caption: String? = null
        var note: String? = null
        var path: String? = null
        while (true) {
            // Each matched index fills the slot of that position in FIELD_NAMES; any other result
            // ends the object.
            when (reader.a3(FIELD_NAMES)) {
                0 -> caption = d_2.i.a(reader, customScalarAdapters)
                1 -> note = d_2.i.a(reader, customScalarAdapters)
                2 -> path = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubOrderDetailModel.PickupConfirmationImage(caption, note, path)
    }

    /**
     * Writes fields in the same order as FIELD_NAMES, nulls included.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: SubOrderDetailModel.PickupConfirmationImage) {
        writer.Y("caption")
        d_2.i.b(writer, customScalarAdapters, value.caption)
        writer.Y("note")
        d_2.i.b(writer, customScalarAdapters, value.note)
        writer.Y("path")
        d_2.i.b(writer, customScalarAdapters, value.path)
    }
}
