/*
 * Encodes request frames and decodes response frames, and builds a client-info string.
 * writeRequest writes a 2-byte request type, a 4-byte length and the serialized message, gzipping
 * messages over 250 bytes when that makes them smaller and marking that case with a negated
 * length. readResponse reads the length-and-payload part of that layout (not the type field),
 * decompresses when the length is negative, checks each length against the remaining buffer first,
 * and parses with the default extension registry. decompress uses the gzip size trailer to
 * preallocate its output but still handles a trailer whose value is wrong.
 */
package com.google.android.libraries.navigation.internal.netstats;

import android.content.Context;

import com.google.android.libraries.navigation.internal.proto.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.util.ClientInfo2;
import com.google.android.libraries.navigation.internal.clientutil.ClientInfoUtil;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.routing.RoutingRequest;
import com.google.android.libraries.navigation.internal.versioning.RouteOption;
import com.google.android.libraries.navigation.internal.streams.StreamUtils;
import traceutil.TraceCloser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class RequestUtil {
    /**
     * One shared registry, taken once at class load and used for every parse.
     */
    private static final ExtensionRegistry registry = ExtensionRegistry.getDefault();
    public static final int PLAIN_FLAG = 0;

    /**
     * Reads two bytes as a big-endian value from 0 to 65,535; bytes 0x01, 0x02 give 258. Advances
     * the position by two.
     */
    public static int readUnsignedShort(ByteBuffer byteBuffer) {
        int high = byteBuffer.get() & 255;
        return (byteBuffer.get() & 255) | (high << 8);
    }

    public static ProtoMessage readResponse(ByteBuffer byteBuffer, ProtoType protoType) throws IOException {
        TraceSpan b = Tracer.begin("RequestUtil.readResponse");
        Object parsed;
        try {
            ExtensionRegistry extensionRegistry = registry;
            // The length comes from getInt in the buffer's byte order; its sign selects compressed
            // or plain payload.
            int i = byteBuffer.getInt();
            byte[] bArr;
            // A negative length marks a gzip-compressed payload.
            if (i < 0) {
                // Math.abs of Integer.MIN_VALUE stays negative, and checkPayloadLength then
                // rejects it.
                int abs = Math.abs(i);
                checkPayloadLength(abs, byteBuffer);
                byte[] bArr2 = new byte[abs];
                byteBuffer.get(bArr2);
                bArr = decompress(bArr2, abs);
            } else {
                checkPayloadLength(i, byteBuffer);
                bArr = new byte[i];
                byteBuffer.get(bArr);
            }
            // A zero length gives an empty array, which is still passed to parseFrom.
            parsed = protoType.parseFrom(bArr, extensionRegistry);
        } catch (Throwable th) {
            if (b != null) {
                try {
                    TraceCloser.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (b != null) {
            TraceCloser.close();
        }
        return (ProtoMessage) parsed;
    }

    private static void checkPayloadLength(int length, ByteBuffer byteBuffer) throws IOException {
        // Rejects bad lengths before any allocation; a length of 100 with 40 bytes remaining
        // throws without creating a 100-byte array.
        if (length < 0 || length > byteBuffer.remaining()) {
            throw new IOException("Invalid payload length: " + length);
        }
    }

    private static byte[] decompress(byte[] bArr, int i) {
        int i2;
        // The gzip trailer ends with the uncompressed size, little-endian.
        if (i >= 4) {
            // Bytes 0x10, 0x00, 0x00, 0x00 at the end give 16; a value with the top bit set comes
            // out negative.
            i2 = ((bArr[i - 1] & 255) << 24) + ((bArr[i - 2] & 255) << 16) + ((bArr[i - 3] & 255) << 8) + (bArr[i - 4] & 255);
        } else {
            i2 = 0;
        }
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr, 0, i);
            byte[] readAll;
            // The stream buffer is sized from the larger of the hint and the input plus 10, capped
            // at 8,192; a hint of 500 with 200 input bytes gives 510.
            try (GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream, Math.min(Math.max(i2, i) + 10, 8192))) {
                // Hints that are negative or over 10,000,000 are not used for preallocation, and
                // the stream is simply read to its end.
                if (i2 < 0 || i2 > 10000000) {
                    readAll = StreamUtils.readAll(gZIPInputStream);
                } else {
                    byte[] bArr2 = new byte[i2];
                    int i3 = 0;
                    // Fills the preallocated array until the hint is reached or the stream ends; a
                    // read may return fewer bytes than asked for.
                    while (i3 < i2) {
                        int read = gZIPInputStream.read(bArr2, i3, i2 - i3);
                        if (read == -1) {
                            break;
                        }
                        i3 += read;
                    }
                    // If the stream ended early, the result is trimmed to the bytes actually read.
                    if (i3 < i2) {
                        bArr2 = Arrays.copyOf(bArr2, i3);
                    } else {
                        // After the hinted size is reached, one more byte is probed; if data
                        // remains, that byte and the rest are appended, so 100 + 1 + 50 gives 151
                        // bytes.
                        int read2 = gZIPInputStream.read();
                        if (read2 != -1) {
                            byte[][] bArr3 = {bArr2, new byte[]{(byte) read2}, StreamUtils.readAll(gZIPInputStream)};
                            int i4 = 0;
                            for (int i5 = 0; i5 < 3; i5++) {
                                i4 += bArr3[i5].length;
                            }
                            bArr2 = new byte[i4];
                            int i6 = 0;
                            for (int i7 = 0; i7 < 3; i7++) {
                                byte[] bArr4 = bArr3[i7];
                                int length = bArr4.length;
                                System.arraycopy(bArr4, 0, bArr2, i6, length);
                                i6 += length;
                            }
                        }
                    }
                    readAll = bArr2;
                }
            }
            return readAll;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Joins, with commas and in this order: package name, context info, route option value, option
     * info and client info.
     */
    public static String buildClientInfo(Context context, RouteOption routeOption) {
        String forOption = ClientInfoUtil.forOption(routeOption);
        String forContext = ClientInfoUtil.forContext(context);
        String packageName = context.getPackageName();
        String num = routeOption.getValue().toString();
        String info = ClientInfo2.getInfo();
        StringBuilder sb = new StringBuilder(packageName);
        sb.append(',');
        sb.append(forContext);
        sb.append(',');
        sb.append(num);
        sb.append(',');
        sb.append(forOption);
        sb.append(',');
        sb.append(info);
        return sb.toString();
    }

    public static void writeRequest(ProtoMessage protoMessage, RoutingRequest routingRequest, DataOutputStream dataOutputStream, RequestWriteListener listener) throws IOException {
        Encoding encoding2;
        // The listener gets the stream size before and after the write, so the difference is this
        // request's byte count; the second call is skipped if writing throws.
        listener.onWriteStarted(dataOutputStream.size());
        // The trace span's label comes from WriteRequestMessage.toMessage.
        TraceSpan a2 = Tracer.beginLazy(new WriteRequestMessage(routingRequest));
        try {
            dataOutputStream.writeShort(routingRequest.requestType);
            byte[] serialize = protoMessage.serialize();
            int length = serialize.length;
            // Only messages over 250 bytes are compressed, and the compressed form is kept only if
            // it is smaller: 1,000 bytes compressing to 300 writes -300 and 300 bytes, while
            // compressing to 1,100 writes 1,000 and the raw bytes.
            if (length > 250) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(length);
                // Closing the gzip stream writes its trailer; the buffer size is read only after
                // that, so the written length covers the complete gzip data.
                try (OutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
                    gZIPOutputStream.write(serialize);
                }
                // A negative length marks a gzip-compressed payload.
                if (byteArrayOutputStream.size() < length) {
                    dataOutputStream.writeInt(-byteArrayOutputStream.size());
                    byteArrayOutputStream.writeTo(dataOutputStream);
                } else {
                    dataOutputStream.writeInt(length);
                    dataOutputStream.write(serialize);
                }
            } else {
                dataOutputStream.writeInt(length);
                dataOutputStream.write(serialize);
            }
            encoding2 = Encoding.MESSAGELITE_COMPRESSED;
        } catch (Throwable th) {
            if (a2 != null) {
                try {
                    TraceCloser.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (a2 != null) {
            TraceCloser.close();
        }
        listener.onWriteFinished(dataOutputStream.size(), encoding2.code);
    }
}
