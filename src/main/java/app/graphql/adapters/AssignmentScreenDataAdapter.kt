/*
 * Converts the WaitingForOffers object of BuyerOrderDetailQuery between JSON and its Kotlin form.
 * fromJson stores each field in a local nullable variable as the reader hands out names, in
 * whatever order they arrive, and keeps going until selectName returns an index outside 0 to 14;
 * it then builds WaitingForOffers. toJson writes the same fields back in the fixed FIELD_NAMES
 * order. The two nested objects go to AnimationConfigAdapter and OfferSummaryAdapter through
 * obj(), and the remaining thirteen fields are scalars.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery.AssignmentScreenData
import app.graphql.BuyerOrderDetailQuery.PricingComponents
import app.graphql.BuyerOrderDetailQuery.WaitingForOffers

/**
 * Stateless singleton, so it can be reused by any caller. Neither method calls beginObject or
 * endObject, so the reader or writer must already be inside the object. obj() supplies that
 * wrapping, as this file does for its own nested objects.
 */
internal object AssignmentScreenDataAdapter : Adapter<WaitingForOffers> {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order. Inserting or moving a name shifts every index after it: for
     * example, "tooltipVisible" sits at 12 and is the one field read as a Boolean.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "assignmentScreenData",
        "pricingComponents",
        "autoAcceptDisabledBubbleSubtitle",
        "autoAcceptDisabledBubbleTitle",
        "autoAcceptEnabledBubbleSubtitle",
        "autoAcceptEnabledBubbleTitle",
        "autoAcceptHint",
        "estimatedOfferLabel",
        "estimatedOfferRange",
        "toogleButtonDisabled",
        "toogleButtonEnabled",
        "waiting",
        "tooltipVisible",
        "tooltipValue",
        "strikedEstimatedOfferRange"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WaitingForOffers {
        // Every field starts as null so the code can tell after the loop whether the JSON supplied
        // it. A name that appears twice keeps the last value read.
        var assignmentScreenData: AssignmentScreenData? = null
        var pricingComponents: PricingComponents? = null
        var autoAcceptDisabledBubbleSubtitle: String? = null
        var autoAcceptDisabledBubbleTitle: String? = null
        var autoAcceptEnabledBubbleSubtitle: String? = null
        var autoAcceptEnabledBubbleTitle: String? = null
        var autoAcceptHint: String? = null
        var estimatedOfferLabel: String? = null
        var estimatedOfferRange: String? = null
        var toogleButtonDisabled: String? = null
        var toogleButtonEnabled: String? = null
        var waiting: String? = null
        var tooltipVisible: Boolean? = null
        var tooltipValue: String? = null
        var strikedEstimatedOfferRange: String? = null

        // No fixed count: the loop reads as many listed names as the object holds and leaves
        // through the else branch.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() begins the inner JSON object, runs the delegate's own field loop and ends
                // the object again, leaving the reader ready for the next name here.
                0 -> assignmentScreenData =
                    AnimationConfigAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> pricingComponents =
                    OfferSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
                // StringAdapter expects a non-null string. Only index 14 goes through
                // NullableStringAdapter, which also accepts a JSON null.
                2 -> autoAcceptDisabledBubbleSubtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> autoAcceptDisabledBubbleTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> autoAcceptEnabledBubbleSubtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> autoAcceptEnabledBubbleTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> autoAcceptHint = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> estimatedOfferLabel = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> estimatedOfferRange = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> toogleButtonDisabled = StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> toogleButtonEnabled = StringAdapter.fromJson(reader, customScalarAdapters)
                11 -> waiting = StringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter needs a JSON true or false here, and a missing name leaves
                // tooltipVisible null until the !! below.
                12 -> tooltipVisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                13 -> tooltipValue = StringAdapter.fromJson(reader, customScalarAdapters)
                // strikedEstimatedOfferRange is the only optional field: whether it is absent or
                // null in the JSON, it stays null.
                14 -> strikedEstimatedOfferRange = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field except the last is forced with !!, so one missing required name throws
        // NullPointerException here instead of producing a partial object. The arguments follow
        // FIELD_NAMES order.
        return WaitingForOffers(
            assignmentScreenData!!,
            pricingComponents!!,
            autoAcceptDisabledBubbleSubtitle!!,
            autoAcceptDisabledBubbleTitle!!,
            autoAcceptEnabledBubbleSubtitle!!,
            autoAcceptEnabledBubbleTitle!!,
            autoAcceptHint!!,
            estimatedOfferLabel!!,
            estimatedOfferRange!!,
            toogleButtonDisabled!!,
            toogleButtonEnabled!!,
            waiting!!,
            tooltipVisible!!,
            tooltipValue!!,
            strikedEstimatedOfferRange
        )
    }

    /**
     * Writes each name before its value, in FIELD_NAMES order. strikedEstimatedOfferRange is still
     * written as a JSON null when it is null, so a round trip keeps all fifteen names present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WaitingForOffers) {
        writer.name("assignmentScreenData")
        AnimationConfigAdapter.obj().toJson(writer, customScalarAdapters, value.assignmentScreenData)
        writer.name("pricingComponents")
        OfferSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.pricingComponents)
        writer.name("autoAcceptDisabledBubbleSubtitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.autoAcceptDisabledBubbleSubtitle)
        writer.name("autoAcceptDisabledBubbleTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.autoAcceptDisabledBubbleTitle)
        writer.name("autoAcceptEnabledBubbleSubtitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.autoAcceptEnabledBubbleSubtitle)
        writer.name("autoAcceptEnabledBubbleTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.autoAcceptEnabledBubbleTitle)
        writer.name("autoAcceptHint")
        StringAdapter.toJson(writer, customScalarAdapters, value.autoAcceptHint)
        writer.name("estimatedOfferLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.estimatedOfferLabel)
        writer.name("estimatedOfferRange")
        StringAdapter.toJson(writer, customScalarAdapters, value.estimatedOfferRange)
        writer.name("toogleButtonDisabled")
        StringAdapter.toJson(writer, customScalarAdapters, value.toogleButtonDisabled)
        writer.name("toogleButtonEnabled")
        StringAdapter.toJson(writer, customScalarAdapters, value.toogleButtonEnabled)
        writer.name("waiting")
        StringAdapter.toJson(writer, customScalarAdapters, value.waiting)
        writer.name("tooltipVisible")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.tooltipVisible)
        writer.name("tooltipValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.tooltipValue)
        writer.name("strikedEstimatedOfferRange")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.strikedEstimatedOfferRange)
    }
}
