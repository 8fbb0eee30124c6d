/*
 * Pairs a FileOutputStream with its File, exposes the File through FileConvertible and writes
 * through the delegating array writes. sync calls FileDescriptor.sync on the file stream, asking
 * the system to push written data to the device, which flush alone does not do.
 */
package com.google.android.libraries.navigation.internal.filestream;

import com.google.android.libraries.navigation.internal.streams.FileConvertible;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileBackedOutputStream extends DelegatingOutputStream implements FileConvertible {
  private final FileOutputStream fileOutputStream;
  private final File file;

  public FileBackedOutputStream(FileOutputStream fileOutputStream, File file) {
    super(fileOutputStream);
    this.fileOutputStream = fileOutputStream;
    this.file = file;
  }

  @Override
  public final File getFile() {
    return this.file;
  }

  public final void sync() throws IOException {
    this.fileOutputStream.getFD().sync();
  }
}
