package app.serialization

import d40.m_2
import okhttp3.MediaType
import retrofit2.Converter

/**
 * Builds a Retrofit converter factory that sends request bodies with the given content type.
 */
public fun m_2.asConverterFactory(contentType: MediaType) : Converter.Factory =
    SerializationConverterFactory(contentType, Serializer.Kotlinx(this))
