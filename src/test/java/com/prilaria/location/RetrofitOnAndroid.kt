package com.prilaria.location

import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * On a device Retrofit hands its callbacks to the main thread (it sees the Dalvik VM); on this JVM it would call
 * them on OkHttp's thread, where the screens may not touch their views. Retrofit's platform is set up here as on
 * Android. Use with instrumentedPackages = ["retrofit2"].
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class RetrofitOnAndroid {
    companion object {
        @JvmStatic
        fun __staticInitializer__() {
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                ReflectionHelpers.callStaticMethod<Any>(Class.forName("retrofit2.Platform"), "__staticInitializer__")
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }
    }
}
