/*
 * Retrofit converter factory that accepts every request and response type. For each type, it asks
 * the Serializer for a strategy matching the reflected type and builds the matching converter
 * around that strategy. All converters it creates share the same media type and Serializer
 * instance.
 */
package app.serialization

import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: Serializer
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The cast to Any erases the element type, so one converter class serves every body type.
        return RequestBodyConverter(
            contentType,
            serializer.serializerFor(type) as SerializationStrategy<Any>,
            serializer
        )

    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        return ResponseBodyConverter(
            serializer.serializerFor(type) as DeserializationStrategy<Any>,
            serializer
        )

    }
}
