package com.google.android.apps.gmm.util.webimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.google.android.libraries.navigation.internal.analytics.EventLogger;
import com.google.android.libraries.navigation.internal.analytics.EventLoggerComponent;
import com.google.android.libraries.navigation.internal.analytics.ImpressionLogging;
import com.google.android.libraries.navigation.internal.analytics.ImpressionLoggingComponent;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.StringChecks;
import com.google.android.libraries.navigation.internal.elements.UiElements;
import com.google.android.libraries.navigation.internal.events.EventBuilder;
import com.google.android.libraries.navigation.internal.events.Impression;
import com.google.android.libraries.navigation.internal.fife.FifeOptions;
import com.google.android.libraries.navigation.internal.fife.FifeUrlChecks;
import com.google.android.libraries.navigation.internal.inject.Components;
import com.google.android.libraries.navigation.internal.logging.ClassLogger;
import com.google.android.libraries.navigation.internal.logging.StackTraceSize;
import com.google.android.libraries.navigation.internal.logs.ClientVisibility;
import com.google.android.libraries.navigation.internal.logs.EventIds;
import com.google.android.libraries.navigation.internal.metrics.TimerMetric;
import com.google.android.libraries.navigation.internal.res.ViewTags;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.SettingsComponent;
import com.google.android.libraries.navigation.internal.stats.MetricsRecorder;
import com.google.android.libraries.navigation.internal.theme.Theme;
import com.google.android.libraries.navigation.internal.theme.ThemeProvider;
import com.google.android.libraries.navigation.internal.timers.TimerNames;
import com.google.android.libraries.navigation.internal.urlconfig.UrlSettingsComponent;
import com.google.android.libraries.navigation.internal.urls.UrlSettings;

import imageloading.BitmapLoadCallback;
import imageloading.BitmapLoadingOptions;
import imageloading.DynamicImageSources;
import imageloading.ImageLoader;
import imageloading.ImageSource;
import imageloading.ImageSourceTypes;
import imageloading.UrlImageSource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.Duration;
import org.joda.time.Instant;

/**
 * An ImageView that loads its image from a URL through an image loader.
 */
public class BaseWebImageView extends ImageView {
  /** An alternate URL transformation. */
  public interface UrlTransform {
    /** Transform a URL into a loadable format. */
    String transformUrl(String url, int width, int height, ScaleType scaleType);
  }

  /** A listener that is provided callbacks about Bitmap loads. */
  public interface LoadListener {
    void onLoadStart(BaseWebImageView view);
    void onLoadClear(BaseWebImageView view);
    void onLoadSuccess(BaseWebImageView view, Bitmap image);
    void onLoadError(BaseWebImageView view);
  }

  /**
   * Built-in URL transforms. FULLY_QUALIFIED loads a URL exactly as provided.
   */
  public enum FifeVariant implements UrlTransform {
    FIFE,
    FIFE_MERGE,
    FIFE_GOOD_QUALITY,
    FIFE_LOWER_QUALITY,
    FIFE_LOW_QUALITY,
    FIFE_GOOD_QUALITY_NO_EXPERIMENT_LOGGING,
    FIFE_LOWER_QUALITY_NO_EXPERIMENT_LOGGING,
    FIFE_LOW_QUALITY_NO_EXPERIMENT_LOGGING,
    FIFE_REPLACEMENT,
    FIFE_SMART_CROP,
    FIFE_SMART_CROP_MERGE,
    FIFE_MONOGRAM_CIRCLE_CROP,
    FIFE_MONOGRAM_CIRCLE_CROP_GREYSCALE,
    FIFE_CIRCLE_CROP_NOT_USER_PROFILE,
    FIFE_MONOGRAM,
    FIFE_BLUR_80,
    FIFE_BLUR_AND_LIGHTEN,
    FIFE_BLUR_AND_ZOOM,
    @Deprecated
    FIFE_ROUNDED_BORDER_COLOR,
    FIFE_ROUNDED_BORDER_COLOR_LIGHT,
    FIFE_ROUNDED_BORDER_COLOR_DARK,
    PANORAMIO,
    PANORAMIO_LIMIT_LARGE,
    ALLEYCAT,
    ALLEYCAT_LIMIT_LARGE,
    FULLY_QUALIFIED,
    PAINT_FE_SCALE1,
    PAINT_FE_SCALE2;

    @Override
    public final String transformUrl(String url, int width, int height, ScaleType st) {
      ThemeProvider themeProvider = Components.get(ThemeProvider.class);
      Theme theme = null;

      switch (this) {
        case FIFE:
          return FifeUrls.buildUrl(FifeUrls.optionsForSize(width, height, -1, st), url);
        case FIFE_MERGE:
          // Options are parsed from the incoming URL, so options it already carries are kept and
          // merged with the size. FIFE, by contrast, builds its options from the size alone.
          FifeOptions merge = FifeUrls.parseOptions(url);
          merge.enableMerge();
          return FifeUrls.buildUrl(FifeUrls.withSize(merge, width, height, -1, st), url);
        case FIFE_GOOD_QUALITY:
        case FIFE_GOOD_QUALITY_NO_EXPERIMENT_LOGGING:
          return FifeUrls.buildUrl(FifeUrls.optionsForSize(width, height, 1, st), url);
        case FIFE_LOWER_QUALITY:
        case FIFE_LOWER_QUALITY_NO_EXPERIMENT_LOGGING:
          return FifeUrls.buildUrl(FifeUrls.optionsForSize(width, height, 2, st), url);
        case FIFE_LOW_QUALITY:
        case FIFE_LOW_QUALITY_NO_EXPERIMENT_LOGGING:
          return FifeUrls.buildUrl(FifeUrls.optionsForSize(width, height, 3, st), url);
        case FIFE_REPLACEMENT:
          return applyFifeVariables(width, height, url);
        case FIFE_SMART_CROP:
          FifeOptions smartCrop = FifeUrls.optionsForSize(width, height, -1, null);
          smartCrop.setSmartCrop(true, false);
          return FifeUrls.buildUrl(smartCrop, url);
        case FIFE_SMART_CROP_MERGE:
          FifeOptions smartCropMerge = FifeUrls.parseOptions(url);
          smartCropMerge.setSmartCrop(true, false);
          smartCropMerge.enableMerge();
          return FifeUrls.buildUrl(FifeUrls.withSize(smartCropMerge, width, height, -1, null), url);
        case FIFE_MONOGRAM_CIRCLE_CROP:
          FifeOptions monogram = FifeUrls.optionsForSize(width, height, -1, null);
          monogram.setCircleCrop(true, false);
          monogram.setBorderColor(0, false);
          monogram.setCrop(true, false);
          monogram.setMonogram(true, false);
          return FifeUrls.buildUrl(monogram, url);
        case FIFE_MONOGRAM_CIRCLE_CROP_GREYSCALE:
          FifeOptions monogramGreyscale = FifeUrls.optionsForSize(width, height, -1, null);
          monogramGreyscale.setCircleCrop(true, false);
          monogramGreyscale.setBorderColor(0, false);
          monogramGreyscale.setCrop(true, false);
          monogramGreyscale.setMonogram(true, false);
          // Make image greyscale by invoking 'bw=1' filter.
          monogramGreyscale.setFilter("bw=1", false);
          return FifeUrls.buildUrl(monogramGreyscale, url);
        case FIFE_CIRCLE_CROP_NOT_USER_PROFILE:
          FifeOptions circleCropNotUserProfile = FifeUrls.optionsForSize(width, height, -1, null);
          circleCropNotUserProfile.setCircleCrop(true, false);
          circleCropNotUserProfile.setBorderColor(0, false);
          circleCropNotUserProfile.setCrop(true, false);
          return FifeUrls.buildUrl(circleCropNotUserProfile, url);
        case FIFE_MONOGRAM:
          FifeOptions monogramFifeOptions = FifeUrls.optionsForSize(width, height, -1, st);
          monogramFifeOptions.setMonogram(true, false);
          return FifeUrls.buildUrl(monogramFifeOptions, url);
        case FIFE_BLUR_80:
          FifeOptions blurOptions = FifeUrls.optionsForSize(width, height, -1, st);
          blurOptions.setFilter("Soften=1,80,0", false);
          return FifeUrls.buildUrl(blurOptions, url);
        case FIFE_BLUR_AND_LIGHTEN:
          FifeOptions blurAndLighten = FifeUrls.optionsForSize(width, height, -1, st);
          blurAndLighten.setFilter("Soften=1,300,0:backlight=1,0.5:BasicTint=1,50,ffffff", false);
          return FifeUrls.buildUrl(blurAndLighten, url);
        case FIFE_BLUR_AND_ZOOM:
          // Requests a quarter-size image. For example, a 400x300 view asks for 100x75. Integer
          // division rounds down, so a dimension under 4 becomes 0.
          FifeOptions blurAndZoom = FifeUrls.optionsForSize(width / 4, height / 4, -1, st);
          blurAndZoom.setFilter("Soften=1,300,0:crop64=1,55555555AAAAAAAA", false);
          return FifeUrls.buildUrl(blurAndZoom, url);
        // The border color follows the current theme. With no provider, or no current theme, the
        // light color is used.
        case FIFE_ROUNDED_BORDER_COLOR:
          FifeOptions roundedolor = FifeUrls.optionsForSize(width, height, -1, st);
          roundedolor.setCornerRadius(20, false);
          roundedolor.setBorderWidth(4, false);
          if (themeProvider != null) {
            theme = themeProvider.currentTheme();
          }
          // The border color follows the current theme.
          if (theme != null && theme.isDark()) {
            roundedolor.setBorderColor(0x5F6368, false);
          } else {
            roundedolor.setBorderColor(0xDADCE0, false);
          }
          return FifeUrls.buildUrl(roundedolor, url);
        case FIFE_ROUNDED_BORDER_COLOR_LIGHT:
        case FIFE_ROUNDED_BORDER_COLOR_DARK:
          FifeOptions roundedolorLight = FifeUrls.optionsForSize(width, height, -1, st);
          roundedolorLight.setCornerRadius(20, false);
          roundedolorLight.setBorderWidth(4, false);
          if (this == FIFE_ROUNDED_BORDER_COLOR_DARK) {
            roundedolorLight.setBorderColor(0x5F6368, false);
          } else {
            roundedolorLight.setBorderColor(0xDADCE0, false);
          }
          return FifeUrls.buildUrl(roundedolorLight, url);
        case PANORAMIO:
          return rewritePhotoUrl(width, height, url, false /* Don't limit large size. */);
        case PANORAMIO_LIMIT_LARGE:
          return rewritePhotoUrl(width, height, url, true /* Limit large size. */);
        case ALLEYCAT:
          return cropCbkUrl(width, height, url, false /* Don't limit large sizes. */);
        case ALLEYCAT_LIMIT_LARGE:
          return cropCbkUrl(width, height, url, true /* Limit large sizes. */);
        case PAINT_FE_SCALE1:
          return buildScaledUrl(url, width, height, 1);
        case PAINT_FE_SCALE2:
          return buildScaledUrl(url, width, height, 2);
        case FULLY_QUALIFIED:
        default:
          // No transformation.
      }

      return url;
    }

    /**
     * appendQueryParameter adds after any parameters the URL already has. A URL that already
     * carries w, h or scale ends up with duplicates.
     */
    private static String buildScaledUrl(String url, int width, int height, int scale) {
      Uri uri = Uri.parse(url);
      Uri.Builder builder = uri.buildUpon();
      // Each dimension is divided by the scale and capped. With scale 2 the cap is 1024: width
      // 3000 gives min(1024, 1500) = 1024, and width 500 gives 250.
      int maxSize = 2048 / scale;
      int w = Math.min(maxSize, width / scale);
      int h = Math.min(maxSize, height / scale);
      builder.appendQueryParameter("w", String.valueOf(w));
      builder.appendQueryParameter("h", String.valueOf(h));
      builder.appendQueryParameter("scale", String.valueOf(scale));
      return builder.toString();
    }
  }

  /**
   * Bitmap loading callback.
   */
  final class LoadCallback extends BitmapLoadCallback {
    private final LoadListener listener;

    LoadCallback(LoadListener listener) {
      this.listener = listener;
    }

    @Override
    public final void onStarted() {
      listener.onLoadStart(BaseWebImageView.this);
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
      listener.onLoadSuccess(BaseWebImageView.this, bitmap);
      // False marks that the last load of this view succeeded. onFailed sets it to true.
      setTag(LOADING_TAG_KEY, false);
      // Record how long ago the last failed load was.
      reportViewport();
    }

    @Override
    public final void onFailed() {
      // The failure time feeds reportViewport on the next success. Impression logging is
      // rate-limited across all views.
      listener.onLoadError(BaseWebImageView.this);
      setTag(LOADING_TAG_KEY, true);
      lastFrameTime = Instant.now();
      logImpression();
    }
  }

  private static final ClassLogger logger = ClassLogger.forClassName("com/google/android/apps/gmm/util/webimageview/BaseWebImageView");
  private static final LoadListener DEFAULT_LISTENER = new DefaultLoadListener();
  /**
   * This is static, so the impression-logging window in isRecentlyChecked is shared by every
   * instance.
   */
  private static Instant lastCheckTime = Instant.EPOCH;

  // View tag key recording whether the last load of this view failed.
  public static final int LOADING_TAG_KEY = ViewTags.LOAD_FAILED;

  /** An image loader that loads the Bitmap data. */
  private final ImageLoader imageLoader;

  /** Pattern used to match replacement variables. */
  private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$(.)");

  /** Client settings. */
  private ClientSettings settings;
  private EventLogger networkConfig;
  private Drawable placeholder;
  private LoadCallback currentRequest;
  private LoadCallback pendingRequest;

  private ImpressionLogging fifeSettings;
  private UrlSettings urlSettings;
  private MetricsRecorder experimentSettings;

  /** Prefix for log-messages for this view */
  private String logPrefix = "";

  /** Time of the last failed load. */
  private Instant lastFrameTime = Instant.EPOCH;

  /** If true, then when the bitmap is loaded it will fade in after it is loaded. */
  private boolean fadeIn = false;

  /** The amount of time for the fade-in effect. */
  private Duration fadeDuration = Duration.ZERO;

  /**
   * True if the last measure specs of this view allow a non-empty image.
   */
  private boolean hasMeasuredSize = false;

  /**
   * True if a load is waiting for the view to be attached and measured.
   */
  private boolean pendingLayout = false;

  /** The image URL. */
  private String imageUrl = "";

  /**
   * Image source. The image source is derived from the image URL and the ImageView size. The
   * initial value is the empty image source, which is not loaded.
   */
  @ViewDebug.ExportedProperty
  private ImageSource imageSource = new UrlImageSource("");

  /** The URL transform. */
  private UrlTransform urlTransform = FifeVariant.FULLY_QUALIFIED;

  /** The listener to be notified of load events. */
  private LoadListener listener = DEFAULT_LISTENER;

  /**
   * startLoad and onDraw set hardwareBitmapAllowed on this object. An options object passed to
   * setBitmapLoadingOptions is therefore changed by this view.
   */
  private BitmapLoadingOptions loadOptions = new BitmapLoadingOptions();

  public BaseWebImageView(Context context, AttributeSet attrs, ImageLoader imageLoader) {
    super(context, attrs);
    this.imageLoader = imageLoader;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Retries a load that was deferred because the view was not yet attached or measured.
    if (pendingLayout) {
      loadIfVisible();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Bitmap bitmap = getCurrentBitmap();
    // pendingRequest is set only in startLoad when hardware bitmaps are usable, and it is cleared
    // in release. It is the request to reissue here.
    LoadCallback callback = pendingRequest;
    // A HARDWARE bitmap cannot be drawn on a software canvas, so reload the image without
    // hardware bitmaps in that case.
    if (canUseHardwareBitmap()
        && !canvas.isHardwareAccelerated()
        && bitmap != null
        && bitmap.getConfig() == Bitmap.Config.HARDWARE
        && callback != null) {
      // Releases the current bitmap, then reloads the same source with hardware bitmaps disabled.
      // The new bitmap is not HARDWARE, so the next draw takes the normal path. The flag stays
      // false until the next startLoad sets it again.
      imageLoader.release(this);
      loadOptions.hardwareBitmapAllowed = false;
      imageLoader.load(imageSource.getUrl(), callback, loadOptions, buildDebugTag(imageSource.getUrl()), this,
          placeholder, (int) fadeDuration.w(), fadeIn);
      ClassLogger.API.withStackTrace(StackTraceSize.FULL);
    } else {
      super.onDraw(canvas);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (pendingLayout) {
      loadIfVisible();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // A spec of size 0 in either dimension, unless UNSPECIFIED, marks the view as unmeasured.
    // Loads then wait in loadIfVisible.
    hasMeasuredSize = isValidMeasureSpec(widthMeasureSpec) && isValidMeasureSpec(heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldw, int oldh) {
    super.onSizeChanged(width, height, oldw, oldh);
    // Only a real size change reloads, because the transformed URL depends on width and height.
    if (((width != oldw) || (height != oldh)) && imageUrl.length() > 0) {
      loadIfVisible();
    }
  }

  /**
   * Release the bitmap from the {@link ImageView}.
   */
  public final void release() {
    resetState();
    // The loader is released only when a bitmap is actually shown.
    if (getCurrentBitmap() != null) {
      imageLoader.release(this);
    }

    // Clear pending hardware bitmap fix so that we don't reload the bitmap during onDraw.
    pendingRequest = null;
  }

  /**
   * Bitmap loading options. Null value results in default options.
   */
  public final void setBitmapLoadingOptions(BitmapLoadingOptions options) {
    loadOptions = options != null ? options : new BitmapLoadingOptions();
  }

  /**
   * Load the given image URL using the provided listener. Includes a log prefix.
   */
  public final void loadImage(String url, UrlTransform urlTransform, Drawable placeholder,
      LoadListener listener, int fadeDurationMs, boolean fadeIn, String logPrefix) {
    resetState();
    // A null URL becomes "" and takes the error path below. A non-null URL may get its host
    // overridden.
    imageUrl = url != null ? resolveUrl(url) : "";
    // Clear the image source to prevent loads until layout happens.
    imageSource = new UrlImageSource("");
    // This must follow resetState, which resets the listener to the default one.
    this.urlTransform = urlTransform;
    this.logPrefix = logPrefix;
    this.listener = listener != null ? listener : DEFAULT_LISTENER;
    this.fadeDuration = Duration.i(fadeDurationMs);
    this.fadeIn = fadeIn;
    this.placeholder = placeholder;

    // With no usable URL, the placeholder is shown and onLoadError is called right away. The
    // listener never sees onLoadStart.
    if (imageUrl.length() == 0) {
      // If there's no usable url, then always call onLoadError instead of waiting for layout with
      // onLoadStart.
      super.setImageDrawable(placeholder);
      this.listener.onLoadError(this);
    } else {
      loadIfVisible();
    }
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    // The listener is captured first because resetState swaps in the default. The previous
    // listener receives onLoadClear.
    LoadListener alistener = listener;
    resetState();
    super.setImageBitmap(bm);
    alistener.onLoadClear(this);
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    // Setting null or the placeholder must not call resetState. Otherwise showing the placeholder
    // would drop the current request and listener.
    if (drawable == null || drawable == placeholder) {
      // Setting null or the placeholder leaves the load state unchanged.
      super.setImageDrawable(drawable);
      return;
    }

    LoadListener alistener = listener;
    resetState();
    super.setImageDrawable(drawable);
    alistener.onLoadClear(this);
  }

  @Override
  public void setImageResource(int resId) {
    LoadListener alistener = listener;
    resetState();
    super.setImageResource(resId);
    alistener.onLoadClear(this);
  }

  /**
   * @return true if hardware bitmap usage is enabled.
   */
  private final boolean canUseHardwareBitmap() {
    // Bitmap.Config.HARDWARE exists only from API 26 (O).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return false;
    }
    return getSettings().bitmapParameters().hardwareBitmapsEnabled;
  }

  /**
   * @return the current {@link Bitmap} that has been rendered by this view, or {@code null} if
   *     there is none.
   */
  private final Bitmap getCurrentBitmap() {
    Drawable d = getDrawable();
    if (d instanceof BitmapDrawable) {
      return ((BitmapDrawable) d).getBitmap();
    } else if (d instanceof TransitionDrawable) {
      // In a fade-in transition, layer 1 is the image being shown and layer 0 is the previous one.
      Drawable r = ((TransitionDrawable) d).getDrawable(1);
      if (r instanceof BitmapDrawable) {
        return ((BitmapDrawable) r).getBitmap();
      }
    }
    return null;
  }

  private final void startLoad() {
    imageSource = createImageSource();
    // The source is empty, for example, when imageUrl is "" under a transform that returns it
    // unchanged.
    if (imageSource.getUrl().length() == 0) {
      // An empty image source is not loaded.
      return;
    }

    // Create the callback.
    LoadCallback callback = new LoadCallback(listener);
    // Replacing currentRequest does not cancel earlier callbacks. They keep the listener they were
    // created with.
    currentRequest = callback;

    // Hardware bitmap fix: We record the callback during startLoad so we can use it in onDraw in
    // case the bitmap is loaded as a HARDWARE bitmap, but the view is software-rendered.
    if (canUseHardwareBitmap()) {
      // The flag is reset to true on every load, undoing the fallback from onDraw.
      loadOptions.hardwareBitmapAllowed = true;
      pendingRequest = currentRequest;
    }

    // Start the load.
    imageLoader.load(
        imageSource.getUrl(), currentRequest, loadOptions, buildDebugTag(imageSource.getUrl()), this,
            placeholder, (int) fadeDuration.w(), fadeIn);
  }

  /** @return Client settings, fetched on first use. */
  private final ClientSettings getSettings() {
    if (settings == null) {
      settings = Components.get(SettingsComponent.class).settings();
    }
    return settings;
  }

  /** @return The event logger, fetched on first use. */
  private final EventLogger getNetworkConfig() {
    if (networkConfig == null) {
      networkConfig = Components.get(EventLoggerComponent.class).eventLogger();
    }
    return networkConfig;
  }

  /** @return The impression logging, fetched on first use. */
  private final ImpressionLogging getFifeSettings() {
    if (fifeSettings == null) {
      fifeSettings = Components.get(ImpressionLoggingComponent.class).impressionLogging();
    }
    return fifeSettings;
  }

  /** @return URL settings, fetched on first use. */
  private final UrlSettings getUrlSettings() {
    if (urlSettings == null) {
      urlSettings = Components.get(UrlSettingsComponent.class).urlSettings();
    }
    return urlSettings;
  }

  /** @return The metrics recorder, fetched on first use. */
  private final MetricsRecorder getExperimentSettings() {
    if (experimentSettings == null) {
      experimentSettings =
          Components.get(
                  MetricsRecorder.Component.class)
              .metricsRecorder();
    }
    return experimentSettings;
  }

  /**
   * @return True if the logged impression is not marked as counterfactual.
   */
  private final boolean isFeatureEnabled() {
    return getSettings().loggingParameters().enabled;
  }

  /** @return True if the transform is a FIFE quality variant or the source is a FIFE image. */
  private final boolean isFifeImage() {
    // Only the three experiment-logging quality variants count. The NO_EXPERIMENT_LOGGING variants
    // qualify only when the source itself is FIFE.
    return urlTransform == FifeVariant.FIFE_GOOD_QUALITY
        || urlTransform == FifeVariant.FIFE_LOWER_QUALITY
        || urlTransform == FifeVariant.FIFE_LOW_QUALITY
        || ImageSourceTypes.isFife(imageSource);
  }

  /** @return True if the image has been logged recently and should not be logged again. */
  private static boolean isRecentlyChecked() {
    // lastCheckTime is updated only when this returns false. The window therefore starts at the
    // last logged failure.
    Instant allowedCheckTime = lastCheckTime.i(Duration.j(10L));
    if (Instant.now().d(allowedCheckTime)) {
      return true;
    }

    lastCheckTime = Instant.now();
    return false;
  }

  /**
   * @return True if the measure spec is unspecified or has a positive size.
   */
  private static boolean isValidMeasureSpec(int spec) {
    // UNSPECIFIED is accepted at any size, because the view can still grow.
    return (View.MeasureSpec.getMode(spec) == View.MeasureSpec.UNSPECIFIED)
        || (View.MeasureSpec.getSize(spec) > 0);
  }

  /**
   * Create the image source for the current URL, URL transform and view size.
   */
  private final ImageSource createImageSource() {
    int width = getWidth();
    int height = getHeight();
    ScaleType scaleType = getScaleType();
    // The dynamic transform builds its source from the settings and skips transformUrl.
    if (urlTransform.equals(DynamicImageSources.TRANSFORM)) {
      return DynamicImageSources.create(
          getUrlSettings(), getSettings(), imageUrl, width, height, scaleType);
    } else {
      return new UrlImageSource(urlTransform.transformUrl(imageUrl, width, height, scaleType));
    }
  }

  private final void resetState() {
    pendingLayout = false;
    imageUrl = "";
    if (currentRequest != null) {
      currentRequest = null;
    }
    listener = DEFAULT_LISTENER;
  }

  private final void loadIfVisible() {
    // If the condition fails, the load is deferred. onAttachedToWindow and onLayout retry it while
    // pendingLayout is set.
    if (ViewCompat.X(this) && hasMeasuredSize) {
      pendingLayout = false;
      if (currentRequest != null) {
        currentRequest = null;
      }
      startLoad();
    } else {
      pendingLayout = true;
    }
  }

  /** Record the time since the last failed load. */
  private final void reportViewport() {
    Duration onScreenTime = new Duration(lastFrameTime, Instant.now());
    // Only durations above the threshold are recorded.
    if (onScreenTime.b(Duration.i(10L))) {
      ((TimerMetric) getExperimentSettings().metric(TimerNames.WEB_IMAGE_TIME_SINCE_FAILURE)).record(onScreenTime.w());
    }
  }

  /** Log a failed FIFE image load, unless one was logged recently. */
  private final void logImpression() {
    if (isFifeImage() && !isRecentlyChecked()) {
      // Each reported failure produces two records, an event and an impression.
      getNetworkConfig().log(new EventBuilder()
          .setEventId(EventIds.WEB_IMAGE_LOAD_FAILED).build());
      Impression.Builder builder = Impression.builder();
      builder.uiElement = UiElements.WEB_IMAGE;
      // When logging is disabled the impression is still logged, but marked counterfactual.
      if (!isFeatureEnabled()) {
        builder.setVisibility(ClientVisibility.State.Kind.VISIBILITY_REPRESSED_COUNTERFACTUAL);
      }
      getFifeSettings().logger().log(builder.build());
    }
  }

  /**
   * @return A debug tag for the given URL, made of the log prefix and the image host.
   */
  private final String buildDebugTag(String url) {
    Uri uri = Uri.parse(url);
    String host = StringChecks.nullToEmpty(uri.getHost());
    String engineTag = " hardware bitmap enabled";
    // For example, prefix "P" and host "img" give "P / ImageHost: {img}". A URL without a host
    // gives "{}".
    return logPrefix
        + " / ImageHost: {"
        + host
        + "}"
        + (loadOptions.hardwareBitmapAllowed ? engineTag : "");
  }

  /** Helper method for setting the lastFrameTime. */
  static void setLastFrameTime(BaseWebImageView view, Instant value) {
    view.lastFrameTime = value;
  }

  private static String applyFifeVariables(int width, int height, String url) {
    // appendReplacement treats '$' and '\' in the replacement specially, so "\\$" writes a literal
    // '$'. For example, "=w$w-h$h" at 200x100 becomes "=w200-h100". Any other variable, such as
    // "$x", throws a RuntimeException.
    StringBuffer sb = new StringBuffer(url.length());

    Matcher matcher = VARIABLE_PATTERN.matcher(url);
    while (matcher.find()) {
      char fifeVariable = Checks.checkNotNull(matcher.group(1)).charAt(0);
      switch (fifeVariable) {
        case 'w':
          matcher.appendReplacement(sb, Integer.toString(width));
          break;

        case 'h':
          matcher.appendReplacement(sb, Integer.toString(height));
          break;

        case '$':
          matcher.appendReplacement(sb, "\\$");
          break;

        default:
          throw new RuntimeException("Unsupported replace FIFE variable in URL " + url);
      }
    }
    matcher.appendTail(sb);
    return sb.toString();
  }

  private final String resolveUrl(String url) {
    if (FifeUrlChecks.isFifeUrl(url)) {
      // The host is overridden only for FIFE URLs, and only with a non-empty test host. Path and
      // query are kept.
      boolean useTestHostEnabled = getSettings().hostParameters().overrideEnabled;
      String testHost = getSettings().hostParameters().overrideHost;
      if (useTestHostEnabled && !StringChecks.isNullOrEmpty(testHost)) {
        // Override host with the test host.
        return Uri.parse(url).buildUpon().authority(testHost).toString();
      }
    }

    return url;
  }

  /**
   * Rewrites the size segment of a Panoramio photo URL to match the requested dimensions.
   */
  private static String rewritePhotoUrl(int width, int height, String url, boolean limitLargeSize) {
    if (url == null) {
      return url;
    }
    // Only URLs ending in photos/<segment>/<digits>.jpg are rewritten. Both dimensions must fit a
    // size's limits. For example, 200x150 gives "small" and 640x480 gives "large". 1500x1000 gives
    // "1920x1280", or "large" when limitLargeSize is set.
    if (!url.matches(".*photos/[0-9a-z_]+/\\d+\\.jpg$")) {
      return url;
    }
    String size =
        (width <= 32 && height <= 32)
            ? "mini_square"
            : (width <= 60 && height <= 60)
                ? "square"
                : (width <= 100 && height <= 100)
                    ? "thumbnail"
                    : (width <= 240 && height <= 240)
                        ? "small"
                        : (width <= 500 && height <= 500)
                            ? "medium"
                            : (limitLargeSize || width <= 1024 && height <= 1024)
                                ? "large"
                                : (width <= 1920 && height <= 1280) ? "1920x1280" : "original";
    return url.replaceFirst("(.*photos)/[0-9a-z_]+/(\\d+\\.jpg)$", "$1/" + size + "/$2");
  }

  /**
   * Rewrites the minw and minh parameters of an Alleycat cbk URL that has the photoid, output,
   * cb_client, minw and minh parameters. If limitLargeSize is set, width and height are capped
   * at 1024.
   */
  private static String cropCbkUrl(int width, int height, String url, boolean limitLargeSize) {
    Uri uri = Uri.parse(url);
    String path = uri.getEncodedPath();
    // All five parameters are required, and the path must end in "cbk". Otherwise the URL is
    // returned unchanged.
    if (path == null
        || !path.endsWith("cbk")
        || !uri.isHierarchical()
        || uri.getQueryParameter("photoid") == null
        || uri.getQueryParameter("output") == null
        || uri.getQueryParameter("cb_client") == null
        || uri.getQueryParameter("minw") == null
        || uri.getQueryParameter("minh") == null) {
      return url;
    }

    // For example, 2000x800 becomes 1024x800.
    if (limitLargeSize) {
      width = Math.min(width, 1024);
      height = Math.min(height, 1024);
    }
    // Rebuilding keeps only these five parameters, in this order. Any other query parameters and
    // the fragment are dropped.
    return new Uri.Builder()
        .scheme(uri.getScheme())
        .encodedAuthority(uri.getEncodedAuthority())
        .encodedPath(uri.getEncodedPath())
        .appendQueryParameter("photoid", uri.getQueryParameter("photoid"))
        .appendQueryParameter("output", uri.getQueryParameter("output"))
        .appendQueryParameter("cb_client", uri.getQueryParameter("cb_client"))
        .appendQueryParameter("minw", Integer.toString(width))
        .appendQueryParameter("minh", Integer.toString(height))
        .build()
        .toString();
  }
}
