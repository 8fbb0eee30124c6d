package app.graphql.adapters

import app.graphql.CancelReasonQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * Every one of the eight CancelReasons fields is required, and each nested object has its own
 * adapter.
 */
object AlertDialogAdapter : Adapter<CancelReasonQuery.CancelReasons> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.CancelReasons {
        var positiveButton: CancelReasonQuery.PositiveButton? = null
        var reasonColor: CancelReasonQuery.ReasonColor? = null
        var title: CancelReasonQuery.Title? = null
        var iconUrl: String? = null
        var subHeader: CancelReasonQuery.SubHeader? = null
        var negativeButton: CancelReasonQuery.NegativeButton? = null
        var header: CancelReasonQuery.Header? = null
        var bestOfferTitle: CancelReasonQuery.BestOfferTitle? = null
        while (true) {
            // The index matches the position in RESPONSE_NAMES. Reordering that list without
            // renumbering these branches would put values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // object
                    positiveButton = Adapters.obj(PositiveButtonAdapter).fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // object
                    reasonColor = Adapters.obj(ReasonColorAdapter).fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // object
                    title = Adapters.obj(TitleAdapter).fromJson(reader, customScalarAdapters)
                }
                // iconUrl is a plain string, unlike the other fields, which are nested objects.
                3 -> iconUrl = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> {
                    // object
                    subHeader = Adapters.obj(SubHeaderAdapter).fromJson(reader, customScalarAdapters)
                }
                5 -> {
                    // object
                    negativeButton = Adapters.obj(NegativeButtonAdapter).fromJson(reader, customScalarAdapters)
                }
                6 -> {
                    // object
                    header = Adapters.obj(HeaderAdapter).fromJson(reader, customScalarAdapters)
                }
                7 -> {
                    // object
                    bestOfferTitle = Adapters.obj(BestOfferTitleAdapter).fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // If any one of the eight keys is missing or null, a NullPointerException is
                    // thrown. Nothing partial is returned.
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

    /**
     * Writes the keys in the same order as RESPONSE_NAMES.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.CancelReasons) {
        writer.name("positiveButton")
        // object
        Adapters.obj(PositiveButtonAdapter).toJson(writer, customScalarAdapters, value.positiveButton)
        writer.name("reasonColor")
        // object
        Adapters.obj(ReasonColorAdapter).toJson(writer, customScalarAdapters, value.reasonColor)
        writer.name("title")
        // object
        Adapters.obj(TitleAdapter).toJson(writer, customScalarAdapters, value.title)
        writer.name("iconUrl")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("subHeader")
        // object
        Adapters.obj(SubHeaderAdapter).toJson(writer, customScalarAdapters, value.subHeader)
        writer.name("negativeButton")
        // object
        Adapters.obj(NegativeButtonAdapter).toJson(writer, customScalarAdapters, value.negativeButton)
        writer.name("header")
        // object
        Adapters.obj(HeaderAdapter).toJson(writer, customScalarAdapters, value.header)
        writer.name("bestOfferTitle")
        // object
        Adapters.obj(BestOfferTitleAdapter).toJson(writer, customScalarAdapters, value.bestOfferTitle)
    }

    private val RESPONSE_NAMES = listOf("positiveButton",
        "reasonColor",
        "title",
        "iconUrl",
        "subHeader",
        "negativeButton",
        "header",
        "bestOfferTitle")
}
