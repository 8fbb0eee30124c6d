/*
 * Exposes the shared SecurityClient instance as the 3DS2 service constant.
 */
package app.guard;

import com.nsoftware.ipworks3ds.sdk.ThreeDS2Service;

public interface ThreeDS2Holder extends ThreeDS2Service {

    public static final ThreeDS2Holder INSTANCE = SecurityClient.instance;
}
