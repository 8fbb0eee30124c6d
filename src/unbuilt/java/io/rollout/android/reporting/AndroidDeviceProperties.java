/*
 * Collects Android device, locale and app facts into one string map that the client reports. The
 * constructor fills the map at once through initProperties, and getQueryStringParts fills it again
 * before returning it, so later readers see refreshed values such as the current locale or display
 * size. The getters read single entries from that map, and getCustomProperties republishes a
 * subset under "rox."-prefixed keys with types for targeting.
 */
package io.rollout.android.reporting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import io.rollout.android.client.RoxOptions;
import io.rollout.properties.CustomProperty;
import io.rollout.reporting.DeviceProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AndroidDeviceProperties implements DeviceProperties {

  /**
   * options must be non-null here, because initProperties runs before the constructor returns and
   * calls options.getPlatform() without a check.
   */
  public AndroidDeviceProperties(String rolloutKey, Context context, RoxOptions options) {
    this.context = context;
    this.rolloutKey = rolloutKey;
    this.options = options;
    this.properties = new HashMap<>();
    initProperties();
  }

  /**
   * These are Android-only keys; each constant's toString() yields the lowercase key stored in the
   * properties map, e.g. SCREEN_WIDTH gives "screen_width".
   */
  public enum AndroidProperty
  {
    MANUFACTURER("manufacturer"),
    OS_VER("os_version"),
    MODEL("model"),
    DEVICE_NAME("device_name"),
    SCREEN_HEIGHT("screen_height"),
    SCREEN_WIDTH("screen_width"),
    LANG("language"),
    COUNTRY("country");

    private final String value;

    AndroidProperty(String value) {
      this.value = value;
    }

    @Override
    public final String toString() {
      return value;
    }

  }

  private final String platform = "Android";
  private Context context;
  private String rolloutKey;
  /**
   * Created once and reused: every initProperties call overwrites the same keys, and
   * getAllProperties hands out this same instance rather than a copy.
   */
  private Map<String, String> properties;
  private final RoxOptions options;

  private void putProperty(String propertyName, String value) {
    properties.put(propertyName, value);
  }

  @Override
  public Map<String, String> getAllProperties() {
    return this.properties;
  }

  @Override
  public String getApiVersion() {
    return properties.get(PropertyType.API.toString());
  }

  /**
   * Builds a new list of ten properties on each call, reading values from the map at that moment.
   * Keys are prefixed by toRoxKey, and three of them add an extra "internal." segment. The
   * distinct id appears twice, once plain and once internal. Screen sizes are typed INT although
   * the map stores them as decimal strings.
   */
  @Override
  public List<CustomProperty<?>> getCustomProperties() {
    return Arrays.asList(new CustomProperty<String>(toRoxKey(AndroidDeviceProperties.AndroidProperty.OS_VER.toString()), CustomProperty.Type.SEMVER, properties.get(AndroidDeviceProperties.AndroidProperty.OS_VER.toString())),
            new CustomProperty<String>(toRoxKey(PropertyType.APP_RELEASE.toString()), CustomProperty.Type.SEMVER,properties.get(PropertyType.APP_RELEASE.toString())),
            new CustomProperty<String>(toRoxKey(PropertyType.DISTINCT_ID.toString()), CustomProperty.Type.STRING,properties.get(PropertyType.DISTINCT_ID.toString())),
            new CustomProperty<String>(toRoxKey("internal." +PropertyType.DISTINCT_ID.toString()), CustomProperty.Type.STRING,properties.get(PropertyType.DISTINCT_ID.toString())),
            new CustomProperty<String>(toRoxKey("internal." +PropertyType.LIB.toString()), CustomProperty.Type.SEMVER,properties.get(PropertyType.LIB.toString())),
            new CustomProperty<String>(toRoxKey("internal." +PropertyType.API.toString()), CustomProperty.Type.SEMVER,properties.get(PropertyType.API.toString())),
            new CustomProperty<String>(toRoxKey(PropertyType.PLATFORM.toString()), CustomProperty.Type.STRING,properties.get(PropertyType.PLATFORM.toString())),
            new CustomProperty<String>(toRoxKey(PropertyType.LANG.toString()), CustomProperty.Type.STRING,properties.get(PropertyType.LANG.toString())),
            new CustomProperty<String>(toRoxKey(AndroidDeviceProperties.AndroidProperty.SCREEN_HEIGHT.toString()), CustomProperty.Type.INT,properties.get(AndroidDeviceProperties.AndroidProperty.SCREEN_HEIGHT.toString())),
            new CustomProperty<String>(toRoxKey(AndroidDeviceProperties.AndroidProperty.SCREEN_WIDTH.toString()), CustomProperty.Type.INT,properties.get(AndroidDeviceProperties.AndroidProperty.SCREEN_WIDTH.toString()))

  );
  }

  @Override
  public String getDistinctId() {
    return getProperty(PropertyType.DISTINCT_ID);
  }

  @Override
  public String getLibVersion() {
    return getProperty(PropertyType.LIB);
  }

  @Override
  public String getOriginalPlatform() {
    return platform;
  }

  /**
   * Refreshes every entry before returning, so callers building a request get current values; the
   * returned map is the shared one that getAllProperties also returns.
   */
  @Override
  public Map<String, String> getQueryStringParts() {
        initProperties();
        return getAllProperties();
  }

  @Override
  public String getRolloutKey() {
    return rolloutKey;
  }

  private String getProperty(PropertyType property) {
    return properties.get(property.toString());
  }

  private void initProperties() {
    // A platform set in the options overrides the built-in "Android".
    putProperty(PropertyType.PLATFORM.toString(), options.getPlatform() != null ? options.getPlatform() : platform);
    putProperty(PropertyType.APP_RELEASE.toString(), getAppVersion());
    putProperty(PropertyType.APP_KEY.toString(), rolloutKey);
    putProperty(PropertyType.LANG.toString(), Locale.getDefault().getLanguage());
    // The Android ID is stored as the distinct id, which getDistinctId returns.
    String android_id = Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    putProperty(PropertyType.DISTINCT_ID.toString(), android_id);

    // Dimensions come from the default display's metrics in pixels and are stored as strings, e.g.
    // 1080 becomes "1080".
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);

    putProperty(AndroidProperty.SCREEN_HEIGHT.toString(), Integer.toString(displayMetrics.heightPixels));
    putProperty(AndroidProperty.SCREEN_WIDTH.toString(), Integer.toString(displayMetrics.widthPixels));
    putProperty(AndroidProperty.MANUFACTURER.toString(), Build.MANUFACTURER);
    putProperty(AndroidProperty.MODEL.toString(), Build.MODEL);
    putProperty(AndroidProperty.DEVICE_NAME.toString(), Build.PRODUCT);
    putProperty(AndroidProperty.COUNTRY.toString(), Locale.getDefault().getCountry());
    putProperty(AndroidProperty.OS_VER.toString(), Build.VERSION.RELEASE);
    // The library and API versions are fixed strings and are not read from the device.
    putProperty(PropertyType.LIB.toString(), "5.0.12");
    putProperty(PropertyType.API.toString(), "1.8.0");
  }

  /**
   * Resolution order is a non-null version from the options, then the package's versionName, then
   * the empty string when versionName is null. A missing package becomes a RuntimeException rather
   * than a fallback.
   */
  private String getAppVersion() {
    if (options != null) {
      String version2 = options.getVersion();
      if (version2 != null) {
        return version2;
      }
    }
            String version = null;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException("Rox: could not get version name", e);
            }
            if (version != null) {
                return version;
            }
    else {
      return "";
    }

  }

  /**
   * For example, "os_version" becomes "rox.os_version".
   */
  private static String toRoxKey(String key) {
    return "rox." + key;
  }

}
