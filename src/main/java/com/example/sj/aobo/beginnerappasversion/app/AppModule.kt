/*
 * Registers four Koin singletons: Moshi, an OkHttpClient built from ServerSetting (so the
 * app.server redirect applies if that property is set when the client is first built), the
 * Retrofit ApiService, and AccountStore.
 */
package com.example.sj.aobo.beginnerappasversion.app

import api.AccountStore
import api.ApiService
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The services the view models get from Koin. */
val appModule = module {
    single { Moshi.Builder().build() }
    single { ServerSetting.builder().build() }
    // The client and Moshi singletons above are resolved here, and the RxJava 2 adapter lets
    // endpoints return RxJava types.
    single<ApiService> {
        Retrofit.Builder()
            .baseUrl(ServerSetting.BASE_URL)
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    single { AccountStore(androidContext(), get()) }
}
