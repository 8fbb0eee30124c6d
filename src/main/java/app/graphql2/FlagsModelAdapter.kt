/*
 * Maps a JSON object with the boolean showShiftPenaltyPopup to FlagsModel and back, reading and
 * writing the value through BooleanAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object FlagsModelAdapter : Adapter<FlagsModel> {
    private val RESPONSE_NAMES = listOf(
        "showShiftPenaltyPopup",
    )
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FlagsModel {
        var showShiftPenaltyPopup: Boolean? = null
        while (true) {
            // Index 0 stores the flag and the loop goes on; any other result builds the model, so
            // an absent flag makes !! throw NullPointerException instead of defaulting to false.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> showShiftPenaltyPopup = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return FlagsModel(showShiftPenaltyPopup!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlagsModel) {
        writer.name("showShiftPenaltyPopup")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showShiftPenaltyPopup)
    }
}
