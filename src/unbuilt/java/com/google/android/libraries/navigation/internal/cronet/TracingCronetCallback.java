/*
 * Wraps a Cronet request callback so that each of its six callbacks runs under the trace context
 * that was snapshotted when the wrapper was built. Every override follows one order: enter with
 * the restricted-API flag and keep the returned context, set the captured one, call the delegate,
 * then restore the kept context in finally. Only the trace context differs from a direct call;
 * arguments and exceptions pass through unchanged.
 */
package com.google.android.libraries.navigation.internal.cronet;

import cronetapi.UrlRequest;
import cronetapi.UrlResponseInfo;

import com.google.android.libraries.navigation.internal.tracing2.TraceContext;
import com.google.android.libraries.navigation.internal.tracing2.TraceFlags;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;

/** Callback decorator that runs each delegate callback inside the trace context captured at construction. */
public final class TracingCronetCallback extends UrlRequest.Callback {

  private final UrlRequest.Callback delegate;
  /**
   * The field initializer takes this snapshot, so it holds the context of the thread running the
   * constructor; each callback reuses this same snapshot on whatever thread calls it.
   */
  private final TraceContext context = TraceContext.snapshot();

  public TracingCronetCallback(UrlRequest.Callback callback) {
    this.delegate = callback;
  }

  @Override
  public final void onCanceled(UrlRequest request, UrlResponseInfo info) {
    // The value from enter is restored in finally, so the calling thread leaves with the context
    // it had, whether the delegate returns or throws.
    TraceContext outerContext = TraceContext.enter(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    TraceContext.set(context);
    try {
      delegate.onCanceled(request, info);
    } finally {
      TraceContext.set(outerContext);
    }
  }

  @Override
  public final void onFailed(UrlRequest request, UrlResponseInfo info, CronetException e) {
    TraceContext outerContext = TraceContext.enter(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    TraceContext.set(context);
    try {
      delegate.onFailed(request, info, e);
    } finally {
      TraceContext.set(outerContext);
    }
  }

  @Override
  public final void onReadCompleted(
      UrlRequest request, UrlResponseInfo info, ByteBuffer buffer) throws Exception {
    // Checked exceptions from the delegate reach the caller only after the finally block has
    // restored the outer context.
    TraceContext outerContext = TraceContext.enter(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    TraceContext.set(context);
    try {
      delegate.onReadCompleted(request, info, buffer);
    } finally {
      TraceContext.set(outerContext);
    }
  }

  @Override
  public final void onRedirectReceived(
      UrlRequest request, UrlResponseInfo info, String newLocationUrl) throws Exception {
    TraceContext outerContext = TraceContext.enter(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    TraceContext.set(context);
    try {
      delegate.onRedirectReceived(request, info, newLocationUrl);
    } finally {
      TraceContext.set(outerContext);
    }
  }

  @Override
  public final void onResponseStarted(UrlRequest request, UrlResponseInfo info)
      throws Exception {
    TraceContext outerContext = TraceContext.enter(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    TraceContext.set(context);
    try {
      delegate.onResponseStarted(request, info);
    } finally {
      TraceContext.set(outerContext);
    }
  }

  @Override
  public final void onSucceeded(UrlRequest request, UrlResponseInfo info) {
    TraceContext outerContext = TraceContext.enter(TraceFlags.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    TraceContext.set(context);
    try {
      delegate.onSucceeded(request, info);
    } finally {
      TraceContext.set(outerContext);
    }
  }
}
