package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object FlagsModelAdapter : Adapter<FlagsModel> {
    private val RESPONSE_NAMES = listOf(
        "showShiftPenaltyPopup",
    )
    /**
     * The loop form matches the multi-field adapters even though there is only one key.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FlagsModel {
        var showShiftPenaltyPopup: Boolean? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> showShiftPenaltyPopup = Adapters.f.fromJson(reader, customScalarAdapters)
                else -> return FlagsModel(showShiftPenaltyPopup!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlagsModel) {
        writer.Y("showShiftPenaltyPopup")
        Adapters.f.toJson(writer, customScalarAdapters, value.showShiftPenaltyPopup)
    }
}
