/*
 * Drives one map tile from data to screen. TileDataCallback sets token, metadata and styles and
 * calls update, which derives a viewport and tile URL and, when the URL changed, replaces the
 * pending image request and, if required, an attribution text request. Their responses land
 * through BitmapResponseListener and AttributionListener, and each calls publishTile. publishTile
 * waits in isReady until every expected result is present, then pushes bitmap and viewport into
 * the TileView, refreshes the label and marks the status ready. statusListener goes false at the
 * start of every update and true only on a publish or on an unchanged request whose results are
 * complete.
 */
package com.google.android.libraries.navigation.internal.tiles;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.b.w_2;
import com.google.android.libraries.navigation.internal.b.x_2;
import com.google.android.libraries.navigation.internal.c.m_2;
import com.google.android.libraries.navigation.internal.c.q_2;
import com.google.android.libraries.navigation.internal.datastore.OverlayOptions;
import com.google.android.libraries.navigation.internal.datastore.StatusListener;
import com.google.android.libraries.navigation.internal.datastore.TileDataSource;
import com.google.android.libraries.navigation.internal.datastore.TileFactory;
import com.google.android.libraries.navigation.internal.proto.Detail;
import com.google.android.libraries.navigation.internal.proto.Mode;
import com.google.android.libraries.navigation.internal.routeproto2.RouteGuidance;
import com.google.android.libraries.navigation.internal.routeproto2.RouteGuidanceBuilder;
import com.google.android.libraries.navigation.internal.routeproto2.Step;
import com.google.android.libraries.navigation.internal.routeproto2.StepBuilder;
import com.google.android.libraries.navigation.internal.util.Strings;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;

final class TileOverlay {
  public static final String TAG = "i";
  /**
   * One instance shared by every image and text request built here.
   */
  public static final x_2 ERROR_LISTENER = new VolleyErrorListener();
  private final TileView holder;
  public final TextView textView;
  private final w_2 requestQueue;
  public final Calendar calendar;
  private final ViewportSource cameraSource;
  private final StatusListener statusListener;
  private final OverlayOptions overlayOptions;
  private final String userAgent;
  private final boolean requiresAttribution;
  private final TileFactory tileFactory;
  private final Executor executor;
  private m_2 imageRequest;
  private q_2 textRequest;
  public ViewportProjection viewport;
  public Bitmap bitmap;
  public String copyright;
  /**
   * token and metadata are written by TileDataCallback.refresh and read by update.
   */
  public volatile String token;
  public volatile RouteGuidance metadata;
  public List styles;
  /**
   * Starts at 1; in update, 0 drops the pending requests and publishes, while any other value goes
   * into the tile URL; updateTextColor also reads it.
   */
  public volatile int state = 1;
  public volatile String extra = null;

  public TileOverlay(
      TileView holder,
      TextView textView,
      w_2 requestQueue,
      ViewportSource cameraSource,
      Calendar calendar,
      boolean requiresAttribution,
      StatusListener statusListener,
      TileDataSource senseDataProvider,
      OverlayOptions overlayOptions,
      String userAgent,
      TileFactory tileFactory,
      Executor executor) {
    this.holder = holder;
    this.textView = textView;
    this.requestQueue = requestQueue;
    this.cameraSource = cameraSource;
    this.calendar = calendar;
    this.requiresAttribution = requiresAttribution;
    this.statusListener = statusListener;
    this.overlayOptions = overlayOptions;
    this.userAgent = userAgent;
    this.executor = executor;
    this.tileFactory = tileFactory;
    senseDataProvider.addListener(new TileDataCallback(this, senseDataProvider));
  }

  private boolean isReady() {
    return imageRequest == null
        || (bitmap != null && (!requiresAttribution || copyright != null));
  }

  final void cancelRequests() {
    if (imageRequest != null) {
      imageRequest.g();
      imageRequest = null;
      bitmap = null;
    }
    if (textRequest != null) {
      textRequest.g();
      textRequest = null;
      copyright = null;
    }
  }

  final void update() {
    // Cleared first, so any early return below leaves the tile reported as not ready until a later
    // update or publish.
    statusListener.setReady(false);
    ViewportProjection viewport = cameraSource.getViewport();
    // Nothing can be requested without a non-empty viewport, metadata and a token.
    if (viewport.viewWidth <= 0 || viewport.viewHeight <= 0 || metadata == null
        || Strings.isNullOrEmpty(token)) {
      return;
    }

    Detail metadataDetail = metadata.detail;
    if (metadataDetail == null) {
      metadataDetail = Detail.DEFAULT_INSTANCE;
    }

    final int viewWidth = viewport.viewWidth;
    final int viewHeight = viewport.viewHeight;
    float density = metadataDetail.density;
    // Requests are downscaled so that neither side exceeds this size.
    final float maxTextSize = 2048 ;
    // Smallest whole factor that brings both sides to 2048 or under: 3000×1000 gives
    // ceil(max(1.46, 0.49)) = 2, 2048×2048 gives 1, and a width of 4097 gives 3.
    final int sampleSize =
        (int) Math.ceil(Math.max(viewWidth / maxTextSize, viewHeight / maxTextSize));
    // The metadata density goes in as the fourth constructor argument, which ViewportProjection
    // stores as bearingOrRotation and uses to scale world size.
    this.viewport = new ViewportProjection(viewport.cameraPosition,
        viewWidth, viewHeight, density,
        viewport.tileX, viewport.tileY, viewport.paddingRight, viewport.paddingBottom);

    // After cancelRequests imageRequest is null, so isReady holds and publishTile pushes whatever
    // bitmap remains, which is null when a request was just dropped.
    if (state == 0) {
      cancelRequests();
      publishTile();
    } else {
      String codedUrl = DropoffGuide.buildTileUrl(
          metadata,
          this.viewport,
          state,
          null,
          token,
          sampleSize,
          extra,
          styles,
          tileFactory);
      // Already downloading the correct tile?
      if (imageRequest != null && codedUrl.equals(imageRequest.c)) {
        // Already downloaded?
        if (isReady()) {
          // Reached for an unchanged URL whose results are complete; the setReady(false) above is
          // reversed without re-publishing, and an incomplete request is left for its listeners to
          // publish.
          statusListener.setReady(true);
        }
      } else {
        // A new URL makes both old results stale, so both pending requests are dropped before the
        // new ones are issued.
        cancelRequests();

        // The listener keeps sampleSize so the returned bitmap can be scaled back to the full
        // viewport.
        BitmapResponseListener listener = new BitmapResponseListener(this, sampleSize);
        UserAgentImageRequest imageRequest =
            new UserAgentImageRequest(codedUrl, listener, userAgent);
        // The returned value is kept so a later update can compare its field c with the next URL
        // and can pass it to cancelRequests.
        this.imageRequest = (m_2) requestQueue.a(imageRequest);

        if (requiresAttribution) {
          RouteGuidance hudMetadata = this.metadata;
          ViewportProjection viewportProjection = this.viewport;
          // Captured from the same fields the image URL was just built from, so both requests
          // describe one tile.
          int globalState = this.state;
          String streetviewToken = token;

          // Builds a copy of the metadata for the attribution request.
          RouteGuidanceBuilder builder =
              (RouteGuidanceBuilder) RouteGuidance.DEFAULT_INSTANCE.r(hudMetadata);
          StepBuilder headerBuilder = DropoffGuide.newHeaderBuilder(hudMetadata);

          // The attribution request carries no detail settings.
          if (!builder.b.G()) {
            // The same G()/x() check guards each direct write to builder.b below.
            builder.x();
          }
          RouteGuidance routeGuidance = (RouteGuidance) builder.b;
          // detail is nulled and bit 0x20 of bitField0 cleared; the mode and header writes below
          // likewise each set a bitField0 bit next to the value.
          routeGuidance.detail = null;
          routeGuidance.bitField0 &= ~0x20;

          int shareURIType = Mode.ATTRIBUTION;
          if (!builder.b.G()) {
            builder.x();
          }
          RouteGuidance routeGuidance2 = (RouteGuidance) builder.b;
          int i = shareURIType;
          if (i == 0) {
            throw null;
          }
          // Stored as one less than Mode.ATTRIBUTION.
          routeGuidance2.mode = i - 1;
          routeGuidance2.bitField0 |= 16;

          // Viewport and state are applied to the copy here, and the header step built from the
          // original metadata is attached afterwards.
          DropoffGuide.applyViewport(builder, viewportProjection, 1);
          DropoffGuide.applyState(builder, headerBuilder, globalState);

          if (!builder.b.G()) {
            builder.x();
          }

          RouteGuidance routeGuidance3 = (RouteGuidance) builder.b;
          Step header = (Step) headerBuilder.v();
          // getClass() throws NullPointerException if v() returned null, before anything is
          // stored.
          header.getClass();
          routeGuidance3.header = header;
          routeGuidance3.bitField0 |= 2;
          RouteGuidance metadata2 = (RouteGuidance) builder.v();
          String codedUrl2 = DropoffGuide.buildAttributionUrl(metadata2, streetviewToken);

          AttributionListener attributionListener = new AttributionListener(this);
          UserAgentTextRequest textRequest =
              new UserAgentTextRequest(codedUrl2, attributionListener, userAgent);
          this.textRequest = (q_2) requestQueue.a(textRequest);
        }

        // A second tile URL built with overlayOptions and an empty extra; its response goes to
        // NoOpListener and the request is not kept, so cancelRequests never reaches it.
        if (overlayOptions != null) {
          codedUrl =
              DropoffGuide.buildTileUrl(
                  metadata, this.viewport, state, overlayOptions, token, sampleSize, "",
                  styles, tileFactory);
          NoOpListener listener2 = new NoOpListener(this);
          requestQueue.a(new UserAgentImageRequest(codedUrl, listener2, userAgent));
        }
      }
    }
  }

  /**
   * Called from both response listeners and from update; calls return early until isReady holds,
   * so the holder only receives a complete set.
   */
  public final void publishTile() {
    if (!isReady()) {
      return;
    }
    holder.bitmap = bitmap;
    holder.viewport = viewport;
    // postInvalidate may be called from any thread, so the redraw request does not depend on which
    // thread delivered the response.
    holder.view.postInvalidate();
    executor.execute(new LabelUpdater(this));
    statusListener.setReady(true);
  }

  public final void updateTextColor() {
    // White text for state 4 or 2, or state 1 with extra set; black otherwise, including state 0
    // and state 1 without extra.
    if (state == 4
        || state == 2
        || (extra != null && state == 1)) {
      textView.setTextColor(Color.WHITE);
      return;
    }
    textView.setTextColor(Color.BLACK);
  }
}
