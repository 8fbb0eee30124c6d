/*
 * A base for UriStorage implementations that rewrite URIs before forwarding them: subclasses
 * supply delegate and resolve. openOutput, delete and move pass the resolved URIs to the delegate.
 * Those three are final, so subclasses change them only through resolve and delegate.
 */
package com.google.android.libraries.navigation.internal.storage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class DelegatingUriStorage implements UriStorage {
  protected abstract UriStorage delegate();

  protected Uri resolve(Uri uri) throws IOException {
    throw null;
  }

  @Override
  public InputStream openInput(Uri uri) throws IOException {
    throw null;
  }

  @Override
  public final OutputStream openOutput(Uri uri) throws IOException {
    return delegate().openOutput(resolve(uri));
  }

  @Override
  public boolean exists(Uri uri) throws IOException {
    throw null;
  }

  @Override
  public File toFile(Uri uri) {
    throw null;
  }

  @Override
  public final void delete(Uri uri) throws IOException {
    delegate().delete(resolve(uri));
  }

  @Override
  public final void move(Uri uri, Uri uri2) throws IOException {
    // Source and target are resolved separately, source first because Java evaluates arguments
    // left to right, before the single delegate move.
    delegate().move(resolve(uri), resolve(uri2));
  }
}
