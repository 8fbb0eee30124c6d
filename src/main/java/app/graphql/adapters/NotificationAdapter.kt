/*
 * Converts the payment part of a courier assignment view mutation between JSON and
 * ViewCourierAssignmentMutation.Payment. message is optional and goes through the nullable string
 * adapter, while showAmount is a required boolean. toJson writes both keys in that order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation
import java.io.IOException

object NotificationAdapter : Adapter<ViewCourierAssignmentMutation.Payment> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Payment {
        var message: String? = null
        var showAmount: Boolean? = null

        loop@ while (true) {
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> showAmount = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // A response like {"message":null,"showAmount":false} yields Payment(null, false); if
        // showAmount never appears, its variable stays null and the !! throws.
        return ViewCourierAssignmentMutation.Payment(
          message, 
          showAmount!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewCourierAssignmentMutation.Payment,
    ) {
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("showAmount")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showAmount)
    }

    /**
     * Positions 0 and 1 here are the branch numbers used in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "message",
      "showAmount"
    )
}
