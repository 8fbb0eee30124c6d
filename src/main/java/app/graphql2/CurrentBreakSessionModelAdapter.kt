/*
 * Converts a flat JSON object with id, durationSeconds and durationSecondsLeft to and from
 * CurrentBreakSessionModel. fromJson loops over the keys, stores each listed one by its index in
 * RESPONSE_NAMES, stops once no listed name remains, and then requires all three. toJson writes
 * the same three keys in list order without opening or closing the object, which is left to an
 * obj() wrapper.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object CurrentBreakSessionModelAdapter : Adapter<CurrentBreakSessionModel> {
    /**
     * Index order here must match the when branches in fromJson: 0 is id, 1 is durationSeconds and
     * 2 is durationSecondsLeft.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "durationSeconds", "durationSecondsLeft")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentBreakSessionModel {
        var id: String? = null
        var durationSeconds: Int? = null
        var durationSecondsLeft: Int? = null

        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> durationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> durationSecondsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every field is required: if durationSecondsLeft never appears, its variable stays null
        // and !! throws NullPointerException. A key repeated in the input overwrites the earlier
        // value.
        return CurrentBreakSessionModel(
                id = id!!,
                durationSeconds = durationSeconds!!,
                durationSecondsLeft = durationSecondsLeft!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentBreakSessionModel) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("durationSeconds")
        IntAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)

        writer.name("durationSecondsLeft")
        IntAdapter.toJson(writer, customScalarAdapters, value.durationSecondsLeft)
    }
}
