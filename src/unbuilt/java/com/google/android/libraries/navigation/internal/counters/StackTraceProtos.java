/*
 * Converts a Throwable into an exception proto builder holding the class name and one stack frame
 * message per stack element, in stack order. Each field write first makes the builder's instance
 * mutable with copyOnWrite, then sets the presence bit and the value. The frames list is replaced
 * by a modifiable copy before an add whenever it is not modifiable. Presence bits are 1 for class
 * name, 2 for method name, 4 for file name and 8 for line number.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.messages.MessageBase;
import com.google.android.libraries.navigation.internal.messages.MessageList;
import com.google.android.libraries.navigation.internal.proto2.ExceptionProto;
import com.google.android.libraries.navigation.internal.proto2.ExceptionProtoBuilder;
import com.google.android.libraries.navigation.internal.proto2.StackFrameProto;
import com.google.android.libraries.navigation.internal.proto2.StackFrameProtoBuilder;

public final class StackTraceProtos {
  public static ExceptionProtoBuilder toExceptionProto(Throwable t) {
    ExceptionProtoBuilder exception =
        (ExceptionProtoBuilder) ExceptionProto.DEFAULT_INSTANCE.createBuilder();
    String name = t.getClass().getName();
    if (!exception.instance.isMutable()) {
      exception.copyOnWrite();
    }
    ExceptionProto exceptionProto = (ExceptionProto) exception.instance;
    // Bit 1 marks the exception name as present.
    exceptionProto.bitField0 |= 1;
    exceptionProto.name = name;
    StackTraceElement[] stack = null;
    // A NullPointerException while reading the stack leaves stack null, so the result has a name
    // but no frames.
    try {
      stack = t.getStackTrace();
    } catch (NullPointerException npe) {
      // Leave the stack empty if it can't be read.
    }
    if (stack != null) {
      for (int i = 0; i < stack.length; i++) {
        StackTraceElement element = stack[i];
        // A null element still adds a frame, built with no fields set.
        StackFrameProtoBuilder frame =
            (StackFrameProtoBuilder) StackFrameProto.DEFAULT_INSTANCE.createBuilder();
        if (element != null) {
          String elementCls = element.getClassName();
          if (!frame.instance.isMutable()) {
            frame.copyOnWrite();
          }
          StackFrameProto frameProto = (StackFrameProto) frame.instance;
          // getClass on a null class name throws NullPointerException before the field is written;
          // the same holds for the method name below.
          elementCls.getClass();
          frameProto.bitField0 |= 1;
          frameProto.className = elementCls;
          String elementMethod = element.getMethodName();
          if (!frame.instance.isMutable()) {
            frame.copyOnWrite();
          }
          StackFrameProto frameProto2 = (StackFrameProto) frame.instance;
          elementMethod.getClass();
          frameProto2.bitField0 |= 2;
          frameProto2.methodName = elementMethod;
          int elementLine = element.getLineNumber();
          if (!frame.instance.isMutable()) {
            frame.copyOnWrite();
          }
          StackFrameProto frameProto3 = (StackFrameProto) frame.instance;
          // The line number is always set, even when the element reports a negative value for an
          // unknown line.
          frameProto3.bitField0 |= 8;
          frameProto3.lineNumber = elementLine;
          String elementFile = element.getFileName();
          // The file name can be null; in that case bit 4 stays clear and the field is left unset.
          if (elementFile != null) {
            if (!frame.instance.isMutable()) {
              frame.copyOnWrite();
            }
            StackFrameProto frameProto4 = (StackFrameProto) frame.instance;
            frameProto4.bitField0 |= 4;
            frameProto4.fileName = elementFile;
          }
        }
        if (!exception.instance.isMutable()) {
          exception.copyOnWrite();
        }
        ExceptionProto exceptionProto2 = (ExceptionProto) exception.instance;
        // Each frame is built and appended on its own, so frame order matches the stack, innermost
        // call first.
        StackFrameProto frameImpl = (StackFrameProto) frame.build();
        frameImpl.getClass();
        MessageList frames = exceptionProto2.frames;
        // A list that cannot be modified is swapped for a mutable copy before the add.
        if (!frames.isModifiable()) {
          exceptionProto2.frames = MessageBase.mutableCopy(frames);
        }
        exceptionProto2.frames.add(frameImpl);
      }
    }
    return exception;
  }
}
