/*
 * Builds the HTTP stack the remote layer calls through. One lazily built OkHttp client, ok3,
 * carries the Stetho, logging and RequestAuthInterceptor interceptors. Both lazy Retrofit
 * instances share it, so they share its connection pool, timeouts and interceptors. retrofit
 * parses JSON with a default Gson, while retrofitNewApi, which API() returns, uses the gson below
 * for Joda DateTime values. getClient is a separate path on its own five-minute-timeout client and
 * keeps only the first instance it builds.
 */
package com.at.botw.remote

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonDeserializer
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiClient {

    private var retrofitSms: Retrofit? = null
    /**
     * Only getClient uses this client, and it is built as soon as ApiClient is first touched,
     * unlike the lazy ok3.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.MINUTES)
        .writeTimeout(5, TimeUnit.MINUTES)
        .readTimeout(5, TimeUnit.MINUTES)
        .build()


    /**
     * ok3 applies this value with TimeUnit.SECONDS, so connections wait up to 20 seconds; the read
     * value likewise gives 60 seconds.
     */
    private const val CONNECT_TIMEOUT_MILLIS = 20
    private const val READ_TIMEOUT_MILLIS = 60
    private val loggerInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * Application interceptors run in the order they are added, so loggerInterceptor logs each
     * request before RequestAuthInterceptor handles it.
     */
    private val ok3 by lazy {
         OkHttpClient.Builder()
                .addNetworkInterceptor(StethoInterceptor())
                .addNetworkInterceptor(HttpLoggingInterceptor())
                .addInterceptor(loggerInterceptor)
                .addInterceptor(RequestAuthInterceptor())
                .readTimeout(READ_TIMEOUT_MILLIS.toLong(), TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_MILLIS.toLong(), TimeUnit.SECONDS)
                .build()
    }

    val retrofit by lazy {
        Retrofit.Builder()
            .client(ok3)
            .baseUrl("https://old-api.service.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val retrofitNewApi by lazy {
        Retrofit.Builder()
            .client(ok3)
            .baseUrl("https://new-api.service.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, JsonSerializer<DateTime> { src, _, _ ->
                JsonPrimitive(ISODateTimeFormat.dateTime().print(src))
            })
            .registerTypeAdapter(DateTime::class.java, JsonDeserializer<DateTime> { json, _, _ ->
                DateTime(
                    json.asString?.toDouble()?.roundToLong() ?: 0,
                    DateTimeZone.UTC
                )
            }).create()
    }

    /**
     * The first call fixes the base URL: after getClient(a), a later getClient(b) returns the
     * instance built for a. Only the default call adapter is registered, so services built from it
     * can't return Flowable.
     */
    fun getClient(baseUrl: String): Retrofit {
        if (retrofitSms == null) {
            val client = ApiClient.client

            retrofitSms = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(ApiClient.client)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofitSms!!

    }

    fun API(): Retrofit {
        return retrofitNewApi
    }
}
