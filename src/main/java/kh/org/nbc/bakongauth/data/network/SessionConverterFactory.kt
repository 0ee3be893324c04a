/*
 * Hands Retrofit's body conversion to a Gson converter factory built around the injected Gson.
 * Both overrides pass their arguments through unchanged, so any type that Gson can read or write
 * is accepted.
 */
package kh.org.nbc.bakongauth.data.network

import com.google.gson.Gson
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Converts request bodies and the BaseResponse envelopes with the app's Gson. Error envelopes
 * never get here: ErrorHandlerInterceptor turns them into exceptions first.
 */
@Singleton
class SessionConverterFactory @Inject constructor(gson: Gson) : Converter.Factory() {

    /**
     * Made once in the constructor and reused for every body this instance converts.
     */
    private val gsonConverterFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = gsonConverterFactory.responseBodyConverter(type, annotations, retrofit)

    /**
     * Request bodies go through the same Gson as responses, so both directions share one naming
     * and type setup.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
