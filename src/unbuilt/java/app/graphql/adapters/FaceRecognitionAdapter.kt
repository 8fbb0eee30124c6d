package app.graphql.adapters

import app.graphql.FaceRecognitionVerifyMutation
import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * faceRecognition is optional, so a response without it yields Data2 holding null instead of
 * failing.
 */
object FaceRecognitionAdapter: Adapter<FaceRecognitionVerifyMutation.Data2> {
    private val RESPONSE_NAMES = listOf("faceRecognition")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaceRecognitionVerifyMutation.Data2 {
        var faceRecognition: FaceRecognitionVerifyMutation.FaceRecognition? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj() reads the nested object; nullable() lets an explicit JSON null through.
            faceRecognition = VerifyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return FaceRecognitionVerifyMutation.Data2(faceRecognition)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FaceRecognitionVerifyMutation.Data2,
    ) {
        writer.name("faceRecognition")
        VerifyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.faceRecognition)
    }
}
