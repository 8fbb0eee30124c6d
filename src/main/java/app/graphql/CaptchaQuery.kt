/*
 * Defines a GraphQL query that sends one phone number and reads back whether a captcha should be
 * shown. serializeVariables hands the phone to PhoneInputAdapter, and adapter() parses the
 * response into Data, which holds a Captcha. document(), id() and name() describe the operation to
 * the Apollo client.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CaptchaAdapter
import app.graphql.adapters.PhoneInputAdapter
import java.io.IOException

/**
 * phone is non-null, matching the String! declaration of the phone variable in document(), so a
 * query can't be built without it.
 */
data class CaptchaQuery(
    val phone: String,
) : Query<CaptchaQuery.Data> {

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PhoneInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return CaptchaAdapter.obj()
    }

    override fun document(): String = Companion.document()

    override fun id(): String {
        return "ab5ed5eac26d205e6150024e413be07d4694c6c30351a038b01119e78c53a77b"
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name(): String {
        return "ShowCaptcha"
    }

    companion object {
        fun document(): String {
            return "query ShowCaptcha(${'$'}phone: String!) { captcha(phone: ${'$'}phone) { show } }"
        }
    }

    data class Data(
        val captcha: Captcha
    ) : Query.Data {
        /**
         * Equality and hashCode depend only on captcha, so two responses with the same show flag
         * are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (captcha != other.captcha) return false

            return true
        }

        override fun hashCode(): Int {
            return captcha.hashCode()
        }
    }

    data class Captcha(
        val show: Boolean
    )
}
