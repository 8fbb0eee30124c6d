/*
 * Decodes and encodes the CancelReasonQuery.CancelReasons object, whose eight fields are all
 * required. fromJson stores each field in a local as its key turns up, in any order, and hands
 * nested objects to other adapters wrapped by obj(). It builds the result once the reader reports
 * no further listed name. toJson writes the same eight keys in the fixed order of RESPONSE_NAMES
 * and leaves the enclosing braces to whatever obj() wrapper calls it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CancelReasonQuery
import java.io.IOException

object AlertDialogAdapter : Adapter<CancelReasonQuery.CancelReasons> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.CancelReasons {
        // Each local starts null so that a key missing from the response can be detected; a key
        // seen twice simply overwrites the earlier value.
        var positiveButton: CancelReasonQuery.PositiveButton? = null
        var reasonColor: CancelReasonQuery.ReasonColor? = null
        var title: CancelReasonQuery.Title? = null
        var iconUrl: String? = null
        var subHeader: CancelReasonQuery.SubHeader? = null
        var negativeButton: CancelReasonQuery.NegativeButton? = null
        var header: CancelReasonQuery.Header? = null
        var bestOfferTitle: CancelReasonQuery.BestOfferTitle? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // object
                    positiveButton = ColorSchemeAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // object
                    reasonColor = ColorsAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // object
                    title = BadgeAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                // iconUrl is the only plain string field here; every other key holds a nested
                // object decoded by its own adapter.
                3 -> iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> {
                    // object
                    subHeader = LabelColorAdapter3.obj().fromJson(reader, customScalarAdapters)
                }
                5 -> {
                    // object
                    negativeButton = BadgeStyleAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                6 -> {
                    // object
                    header = LabelStyleAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                7 -> {
                    // object
                    bestOfferTitle = LabelColorAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // Every field is asserted with !!, so a response lacking any one of the eight
                    // keys, for example one without "bestOfferTitle", fails here with
                    // NullPointerException rather than producing a partial object.
                    return CancelReasonQuery.CancelReasons(
                        positiveButton = positiveButton!!,
                        reasonColor = reasonColor!!,
                        title = title!!,
                        iconUrl = iconUrl!!,
                        subHeader = subHeader!!,
                        negativeButton = negativeButton!!,
                        header = header!!,
                        bestOfferTitle = bestOfferTitle!!)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.CancelReasons) {
        // The key and adapter pairs here must match those in fromJson, or output written by toJson
        // could not be read back by fromJson.
        writer.name("positiveButton")
        // object
        ColorSchemeAdapter.obj().toJson(writer, customScalarAdapters, value.positiveButton)
        writer.name("reasonColor")
        // object
        ColorsAdapter.obj().toJson(writer, customScalarAdapters, value.reasonColor)
        writer.name("title")
        // object
        BadgeAdapter.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("iconUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("subHeader")
        // object
        LabelColorAdapter3.obj().toJson(writer, customScalarAdapters, value.subHeader)
        writer.name("negativeButton")
        // object
        BadgeStyleAdapter.obj().toJson(writer, customScalarAdapters, value.negativeButton)
        writer.name("header")
        // object
        LabelStyleAdapter.obj().toJson(writer, customScalarAdapters, value.header)
        writer.name("bestOfferTitle")
        // object
        LabelColorAdapter.obj().toJson(writer, customScalarAdapters, value.bestOfferTitle)
    }

    /**
     * The position of each name is the index that selectName returns, so this order must line up
     * with the numbered branches in fromJson: "iconUrl" at position 3 goes to branch 3.
     */
    private val RESPONSE_NAMES = listOf("positiveButton",
        "reasonColor",
        "title",
        "iconUrl",
        "subHeader",
        "negativeButton",
        "header",
        "bestOfferTitle")
}
