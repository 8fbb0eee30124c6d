/*
 * Pairs a FileInputStream with the File it reads and exposes that File through FileConvertible, so
 * FileResultFetcher can return it when this is the innermost stream. Reads go straight to the file
 * stream, and nothing checks that the stream and the File match.
 */
package com.google.android.libraries.navigation.internal.filestream;

import com.google.android.libraries.navigation.internal.streams.FileConvertible;

import java.io.File;
import java.io.FileInputStream;

public final class FileBackedInputStream extends DelegatingInputStream implements FileConvertible {
  private final FileInputStream fileInputStream;
  private final File file;

  public FileBackedInputStream(FileInputStream fileInputStream, File file) {
    super(fileInputStream);
    this.fileInputStream = fileInputStream;
    this.file = file;
  }

  @Override
  public final File getFile() {
    return this.file;
  }
}
