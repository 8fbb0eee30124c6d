/*
 * Storage addressed by Uri under a scheme: open streams, move, check existence, map to a File and
 * delete. The fetchers and writers here reach files only through it; TempFileWriter, for instance,
 * writes via openOutput and finishes with move.
 */
package com.google.android.libraries.navigation.internal.storage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface UriStorage {
  InputStream openInput(Uri uri) throws IOException;

  OutputStream openOutput(Uri uri) throws IOException;

  String getScheme();

  void move(Uri src, Uri dest) throws IOException;

  boolean exists(Uri uri) throws IOException;

  File toFile(Uri uri) throws IOException;

  void delete(Uri uri) throws IOException;
}
