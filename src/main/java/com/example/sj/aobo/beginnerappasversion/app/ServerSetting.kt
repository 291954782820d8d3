package com.example.sj.aobo.beginnerappasversion.app

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Where the app's requests go. Without the system property [PROPERTY] the hosts written in the
 * code stand; with it (e.g. `-Dapp.server=http://127.0.0.1:8080/`) every request keeps its path
 * but goes to that scheme, host and port.
 */
object ServerSetting {
    const val PROPERTY = "app.server"

    /** Base URL of the relative `*.action` endpoints. */
    const val BASE_URL = "https://business.example:7702/aobo/"

    /** A client builder that applies the setting as read now. */
    @JvmStatic
    fun builder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // With no property this returns a plain builder. A value that is not an http or https URL
        // makes toHttpUrl throw.
        val server = System.getProperty(PROPERTY)?.toHttpUrl() ?: return builder
        return builder.addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
