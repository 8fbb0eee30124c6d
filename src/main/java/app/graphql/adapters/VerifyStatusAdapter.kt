/*
 * Converts GetLatestResultQuery.FaceRecognition to and from JSON. It holds an optional latest
 * verify attempt, an object decoded by CheckoutResultAdapter, and a required count of attempts
 * left.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetLatestResultQuery

object VerifyStatusAdapter : Adapter<GetLatestResultQuery.FaceRecognition> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLatestResultQuery.FaceRecognition {
        var latestVerifyAttempt: GetLatestResultQuery.LatestVerifyAttempt? = null
        var verifyAttemptsLeft: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // This is wrapped in nullable(), so a JSON null or an absent field leaves
                // latestVerifyAttempt null, which the constructor accepts.
                0 -> latestVerifyAttempt = CheckoutResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // verifyAttemptsLeft is read with IntAdapter and is required: with no such field
                // the !! below throws, so a count of 0 must be sent explicitly rather than
                // omitted.
                1 -> verifyAttemptsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetLatestResultQuery.FaceRecognition(
            latestVerifyAttempt = latestVerifyAttempt,
            verifyAttemptsLeft = verifyAttemptsLeft!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLatestResultQuery.FaceRecognition) {
        writer.name("latestVerifyAttempt")
        // The nullable() wrapper writes a JSON null when latestVerifyAttempt is null.
        CheckoutResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestVerifyAttempt)
        writer.name("verifyAttemptsLeft")
        IntAdapter.toJson(writer, customScalarAdapters, value.verifyAttemptsLeft)
    }

    private val RESPONSE_FIELDS = listOf("latestVerifyAttempt", "verifyAttemptsLeft")
}
