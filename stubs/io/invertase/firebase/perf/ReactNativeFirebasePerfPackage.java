// Stand-in for the React Native package ReactNativeFirebasePerfPackage of the npm package @react-native-firebase/perf (its Android
// sources ship only inside the npm tarball; no Maven registry serves them). It registers no native
// modules and no view managers, so the React host starts without them.
package io.invertase.firebase.perf;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ReactNativeFirebasePerfPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
