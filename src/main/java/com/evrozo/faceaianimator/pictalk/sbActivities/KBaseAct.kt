/*
 * Base activity that creates a PrefManager and the FirebaseAnalytics instance in onCreate, for
 * subclasses to use for preferences and event logging, and offers a connectivity check. Subclasses
 * must call super.onCreate before using either field, since both are lateinit and would throw if
 * read earlier.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities

import android.net.ConnectivityManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics

import app.network.PrefManager

open class KBaseAct : AppCompatActivity() {

    //-------------Global Variables-------------//
    lateinit var vpSharePreferences: PrefManager
    // The screens read the preferences under this name too
    val sharePreferences: PrefManager get() = vpSharePreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logSelectContent(id: String, name: String, contentType: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        // The item name doubles as the event name, so each distinct name is logged as a separate
        // event, with id, name and content type attached as parameters.
        firebaseAnalytics.logEvent(name, bundle)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vpSharePreferences = PrefManager(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    //-------------Check internet connection is available or not-------------//
    fun isNetworkConnected(): Boolean {
        try {
            val cm = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
        } catch (ex: NullPointerException) {
        }
        // Reached only when the lookup throws a NullPointerException, so that case reports a
        // connection.
        return true
    }
}
