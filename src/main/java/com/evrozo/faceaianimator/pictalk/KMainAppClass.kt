/*
 * Application entry point. After BaseApplication's own setup, it starts Koin with the application
 * context and one module, then initialises the mobile ads SDK and reports completion to
 * AdInitListener.instance.
 */
package com.evrozo.faceaianimator.pictalk

import app.di.AdInitListener
import app.di.BaseApplication
import app.di.TokenStoreDefinition
import app.firestore.TokenStore
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The application: BaseApplication builds the AppComponent graph; here Koin gets the TokenStore
 * and the ads SDK is started.
 */
open class KMainAppClass : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@KMainAppClass)
            modules(module {
                @Suppress("UNCHECKED_CAST")
                single(definition = TokenStoreDefinition(this@KMainAppClass) as Definition<TokenStore>)
            })
        }
        MobileAds.initialize(this, AdInitListener.instance)
    }
}
