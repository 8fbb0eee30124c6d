/*
 * Declares a lite proto message with a bit field, a list of items and a text label, and answers
 * the proto runtime's requests through dispatch. Those requests cover the shared default instance,
 * fresh instances, builders, message metadata and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.flags5;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.DefaultParser;
import com.google.android.libraries.navigation.internal.proto.MessageInfo;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoArrayList;
import com.google.android.libraries.navigation.internal.proto.ProtoList;
import com.google.android.libraries.navigation.internal.proto.ProtoType;

public final class FlagConfig extends MessageLite implements Database {
  private static volatile ProtoType parser;
  public static final FlagConfig DEFAULT_INSTANCE = new FlagConfig();
  public int bitField;
  public ProtoList items;
  public String label;
  static {

    MessageLite.registerDefaultInstance(FlagConfig.class, DEFAULT_INSTANCE);
  }

  /**
   * Private, so instances come only from DEFAULT_INSTANCE and from dispatch; each starts with the
   * empty item list and an empty label.
   */
  private FlagConfig() {
    this.items = ProtoArrayList.EMPTY;
    this.label = "";
  }



  // Proto runtime hook, selected by a one-based method id.
  @Override
  protected final Object dispatch(int method, Object arg) {
    // Trace of the one-based ids: 1 returns (byte) 1, 3 a MessageInfo, 4 a new message, 5 a new
    // builder, 6 the default instance and 7 the parser; 2 and any other id return null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              // Double-checked locking on the volatile field makes concurrent first calls share a
              // single DefaultParser.
              ProtoType parserVar = FlagConfig.parser;
              if (parserVar == null) {
                synchronized (FlagConfig.class) {
                  parserVar = FlagConfig.parser;
                  if (parserVar == null) {
                    parserVar = new DefaultParser(FlagConfig.DEFAULT_INSTANCE);
                    FlagConfig.parser = parserVar;
                  }
                }
              }
              return parserVar;
            }
            return DEFAULT_INSTANCE;
          }
          return new FlagConfigBuilder();
        }
        return new FlagConfig();
      }
      Object[] fieldNames = {"", "", ""};
      FlagConfig defaultInstance = DEFAULT_INSTANCE;
      return new MessageInfo(defaultInstance, "", fieldNames);
    }
    return (byte) 1;
  }


  }
