package app.serialization

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Encodes request values and decodes response bodies for the Retrofit converters with a
 * kotlinx.serialization format.
 */
sealed class Serializer {
    abstract fun <T> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody

    abstract fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T

    /** The strategy the format's serializers module holds for the declared Retrofit type. */
    abstract fun serializerFor(type: Type): KSerializer<Any>

    /** A text format (JSON): bodies are read and written as strings. */
    class Kotlinx(private val format: StringFormat) : Serializer() {
        override fun <T> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody =
            format.encodeToString(saver, value).toRequestBody(contentType)

        override fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T =
            format.decodeFromString(loader, body.string())

        override fun serializerFor(type: Type): KSerializer<Any> = format.serializersModule.serializer(type)
    }
}
