/*
 * Turns the JSON object of the captcha query into Data and writes Data back out as the same single
 * field. fromJson loops over the names of an already-open object, and toJson emits only the name
 * and value, so whoever calls it must open and close the enclosing object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CaptchaQuery.Captcha
import app.graphql.CaptchaQuery.Data

/**
 * Maps the "captcha" response field to Data, with ShowAdapter reading and writing the nested
 * object.
 */
object CaptchaAdapter : Adapter<Data> {
    /**
     * The position in this list is the index selectName returns, and it is matched by the branches
     * in fromJson.
     */
    private val RESPONSE_NAMES = listOf("captcha")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _captcha: Captcha? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _captcha = ShowAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A response without "captcha" leaves _captcha null, and the !! throws
        // NullPointerException.
        return Data(
            captcha = _captcha!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("captcha")
        ShowAdapter.obj().toJson(writer, customScalarAdapters, value.captcha)
    }
}
