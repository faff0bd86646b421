package unnamed

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/*
 * Retrofit's kotlinx-serialization converter (com.squareup.retrofit2:converter-kotlinx-serialization)
 * under the code's obfuscated names: ju1(contentType, serializer) is its converter Factory, mr4 its
 * string-format serializer over a Json instance. Both hand on to Json.asConverterFactory.
 */
class mr4(val format: Json)

fun ju1(contentType: MediaType, serializer: mr4): Converter.Factory = serializer.format.asConverterFactory(contentType)
