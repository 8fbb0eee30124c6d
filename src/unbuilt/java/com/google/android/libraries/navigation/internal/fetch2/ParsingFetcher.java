/*
 * Opens a URI's input chain through StreamFetcher and parses the whole stream into a message,
 * using a parser taken from a prototype message and the default at_2 registry. Instances come only
 * from create, which takes the parser from the given message. The stream is closed after parsing
 * whether parsing returns or throws.
 */
package com.google.android.libraries.navigation.internal.fetch2;

import com.google.android.libraries.navigation.internal.ado.at_2;
import com.google.android.libraries.navigation.internal.ado.da_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dk_2;
import com.google.android.libraries.navigation.internal.file.OpenContext;
import com.google.android.libraries.navigation.internal.file.Opener;

import java.io.IOException;
import java.io.InputStream;

public final class ParsingFetcher implements Opener {
  private final di_2 parser;
  private final at_2 registry;

  private ParsingFetcher(di_2 parser) {
    at_2 defaultRegistry = at_2.a;
    dk_2 defaultFullRegistry = dk_2.a;
    this.registry = at_2.a;
    this.parser = parser;
  }

  public static ParsingFetcher create(da_2 message) {
    di_2 parser = message.z();
    return new ParsingFetcher(parser);
  }

  @Override
  public final Object open(OpenContext context) throws IOException {
    try (InputStream stream = StreamFetcher.openInputStream(context)) {
      return this.parser.i(stream, this.registry);
    }
  }
}
