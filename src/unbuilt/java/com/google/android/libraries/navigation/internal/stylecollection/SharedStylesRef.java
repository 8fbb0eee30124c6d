package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.log.LogUtil;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reference for a shared set of styles.
 */
public final class SharedStylesRef implements Closeable {
  /**
   * The styles wrapped by this ref. They are shared with the owning holder, so must not be
   * modified.
   */
  public final ImmutableList<RouteGuidance> styles;

  /** The styles holder that owns this styles ref. */
  private final StylesHolder owner;

  /** Whether this ref has been closed. */
  private final AtomicBoolean closed = new AtomicBoolean(false);

  public SharedStylesRef(ImmutableList<RouteGuidance> styles, StylesHolder owner) {
    this.styles = styles;
    this.owner = owner;
  }

  /** Closes this ref, releasing a reference to the styles in its holder. */
  @Override
  public final void close() {
    // The compareAndSet makes only the first close release a reference; later closes only log.
    if (!closed.compareAndSet(false, true)) {
      LogUtil.log(DebugFatalLevel.DEBUG_FATAL,
              "CvoStylesRef.close() called twice; this represents a usage error.",
              '\u04db',
              IntentExtras.logger
      );
    } else {
      StylesHolder styleHolder = this.owner;
      ImmutableList<String> styles = null;
      // The count is changed under the holder lock, but unregistering happens outside it so the
      // lock is not held during registry calls.
      synchronized (styleHolder) {
        styleHolder.refCount--;
        // When the last ref closes, the state is cleared, so the next acquire builds the styles
        // again.
        if (styleHolder.refCount == 0) {
          styles = styleHolder.styles;
          styleHolder.styles = null;
          styleHolder.mappedStyles = null;
        }
      }
      if (styles != null) {
        int styleCount = styles.size();
        for (int idx = 0; idx < styleCount; ++idx) {
          String styleId = styles.get(idx);
          styleHolder.styleFactory.unregister(styleId);
        }
      }
    }
  }
}
