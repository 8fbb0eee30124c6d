package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CaptchaQuery.Captcha
import app.graphql.CaptchaQuery.Data2

/**
 * Maps the "captcha" response field to Data2, with ShowAdapter reading and writing the nested
 * object.
 */
object CaptchaAdapter : Adapter<Data2> {
    private val RESPONSE_NAMES = listOf("captcha")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var _captcha: Captcha? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _captcha = ShowAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // captcha is required, so a response lacking it throws NullPointerException here.
        return Data2(
            captcha = _captcha!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("captcha")
        ShowAdapter.obj().toJson(writer, customScalarAdapters, value.captcha)
    }
}
