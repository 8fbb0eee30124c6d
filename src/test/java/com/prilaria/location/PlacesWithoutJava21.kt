package com.prilaria.location

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Places 6's client is built with Java 21 classes (java.lang.MatchException) that the Java 17 test JVM lacks, so
 * Places.createClient fails here; the location screens get a client that answers no request (their place search
 * is not what these tests drive). Use with instrumentedPackages = ["com.google.android.libraries.places.api"].
 */
@Implements(Places::class)
class PlacesWithoutJava21 {
    companion object {
        @JvmStatic
        @Implementation
        fun createClient(context: Context): PlacesClient =
            Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, _, _ -> null } as PlacesClient
    }
}
