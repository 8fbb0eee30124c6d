/*
 * Retrofit response converter: each response body goes to the Serializer with its deserialization
 * strategy, and the decoded value, which may be null, is returned.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

public class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: Serializer,
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        return serializer.deserialize(loader, value)
    }
}
