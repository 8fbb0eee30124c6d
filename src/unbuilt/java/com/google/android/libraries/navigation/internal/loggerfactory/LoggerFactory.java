package com.google.android.libraries.navigation.internal.loggerfactory;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.WithResult;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.logging3.ClientBuilder;
import com.google.android.libraries.navigation.internal.logging3.ClientListener;
import com.google.android.libraries.navigation.internal.logging3.ClientOptions;

/** Creates {@link ClientBuilder}s and sets the supplied listener, if any, on them. */
public final class LoggerFactory {

  private final ConfigSource supplier;

  /** Creates a new instance that will return default extensions. */
  @Deprecated
  public LoggerFactory() {
    this(new DefaultExtensionSupplier());
  }

  /** Creates a new instance with the specified extension supplier. */
  public LoggerFactory(ConfigSource supplier) {
    this.supplier = supplier;
  }

  /** Creates a ClientBuilder with the supplied name and context. */
  public final ClientBuilder create(Context context, String name) {
    ClientBuilder builder = new ClientBuilder(context, name);
    // The supplier is read again for every builder, so each builder sees its current value.
    applyExtensions(builder);
    return builder;
  }

  /** Creates a ClientBuilder with the supplied name and context and {@link ClientOptions#DEFAULT}. */
  public final ClientBuilder createWithFlags(Context context, String name) {
    ClientBuilder builder =
        (ClientBuilder) new ClientBuilder(context, name)
            .withOptions(ClientOptions.DEFAULT);

    applyExtensions(builder);
    return builder;
  }

  private final void applyExtensions(ClientBuilder builder) {
    // The supplier must yield a WithResult whose value is a ClientListener or null. Anything else
    // makes this cast throw.
    WithResult baseFlagExtension = (WithResult) supplier.get();
    ClientListener eventExtension = (ClientListener) baseFlagExtension.getValue();
    // A null value leaves the builder's own listener untouched.
    if (eventExtension != null) {
      builder.setListener(eventExtension);
    }
  }
}
