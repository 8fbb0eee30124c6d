/*
 * A singleton Backend that builds a new DataStore on each createStore call. That method passes
 * options to as_2.q, treats the config as a ProtoStoreConfig and picks at_2.b() as the registry
 * when finished is set, otherwise at_2.a. It wraps the config's message and that registry in a
 * ProtoSerializer, then builds the store from the name, the config URI, both executors, the file
 * storage and a fresh Tracer. getBackendName reports "singleproc".
 */
package com.google.android.libraries.navigation.internal.request;

import android.net.Uri;

import com.google.android.libraries.navigation.internal.ado.at_2;
import com.google.android.libraries.navigation.internal.ado.dk_2;
import com.google.android.libraries.navigation.internal.file.FileStorage;
import com.google.android.libraries.navigation.internal.serialization.ProtoSerializer;
import com.google.android.libraries.navigation.internal.tracing2.Tracer;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.zk.ax_2;

import java.util.concurrent.Executor;

public final class SingleProcessBackend extends Backend {
  /**
   * The constructor is private, so this is the only instance.
   */
  public static final Backend INSTANCE = new SingleProcessBackend();

  private SingleProcessBackend() {
  }

  @Override
  public final Store createStore(StoreConfig config, String name, Executor executor, FileStorage blockingFetcher, StoreOptions options) {
    as_2.q(options);
    // Any other StoreConfig type fails this cast with ClassCastException, so callers must pass a
    // ProtoStoreConfig.
    ProtoStoreConfig protoConfig = (ProtoStoreConfig) config;
    at_2 registry;
    if (protoConfig.finished) {
      registry = at_2.b();
    } else {
      at_2 defaultRegistry = at_2.a;
      dk_2 defaultFullRegistry = dk_2.a;
      registry = at_2.a;
    }
    ProtoSerializer serializer = new ProtoSerializer(protoConfig.request, registry);
    Uri uri = protoConfig.uri;
    ao_2 storeExecutor = protoConfig.executor;
    // The executor parameter and the config's executor are passed as separate arguments. Nothing
    // is cached, so each call yields a distinct store.
    return new DataStore(name, ax_2.g(uri), serializer, executor, blockingFetcher, storeExecutor, new Tracer());
  }

  @Override
  public final String getBackendName(StoreOptions options) {
    as_2.q(options);
    return "singleproc";
  }
}
