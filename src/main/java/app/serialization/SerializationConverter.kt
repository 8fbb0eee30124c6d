/*
 * Extension that wraps any kotlinx StringFormat in a Retrofit converter factory for the given
 * media type.
 */
package app.serialization

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

public fun StringFormat.asConverterFactory(contentType: MediaType) : Converter.Factory =
    SerializationConverterFactory(contentType, Serializer.Kotlinx(this))
