/*
 * Reads and writes the top-level data of FaceRecognitionVerifyMutation: a single nullable
 * "faceRecognition" object whose contents VerifyAdapter handles.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.FaceRecognitionVerifyMutation
import java.io.IOException

object FaceRecognitionAdapter: Adapter<FaceRecognitionVerifyMutation.Data> {
    private val RESPONSE_NAMES = listOf("faceRecognition")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaceRecognitionVerifyMutation.Data {
        var faceRecognition: FaceRecognitionVerifyMutation.FaceRecognition? = null
        // Each "faceRecognition" key replaces the previous value. If the key never appears, the
        // result holds null instead of failing.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            faceRecognition = VerifyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return FaceRecognitionVerifyMutation.Data(faceRecognition)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FaceRecognitionVerifyMutation.Data,
    ) {
        writer.name("faceRecognition")
        // obj() wraps VerifyAdapter's output in the object's begin and end. nullable() writes JSON
        // null when value.faceRecognition is null.
        VerifyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.faceRecognition)
    }
}
