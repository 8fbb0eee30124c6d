package com.google.android.libraries.navigation.internal.ob;

import com.google.android.libraries.geo.mapcore.api.model.Point;
import com.google.android.libraries.navigation.internal.messages5.PackedPoint;
import com.google.android.libraries.navigation.internal.messages5.PackedPointBuilder;
import com.google.android.libraries.navigation.internal.ado.z_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class ProtoConverters {
    /**
     * Encodes both coordinates of a point as little-endian ints in a proto.
     */
    public static PackedPoint toPixelProto(Point pos) {
        // Eight bytes hold two 4-byte ints, x then y; for x=1, y=2 the bytes are 01 00 00 00 02 00
        // 00 00.
        ByteBuffer posBuf = ByteBuffer.allocate(8);
        // The order is set before asIntBuffer because the view takes the buffer's byte order when
        // it is created.
        posBuf.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer posIntBuf = posBuf.asIntBuffer();
        posIntBuf.put(pos.getX());
        posIntBuf.put(pos.getY());
        PackedPointBuilder builder = (PackedPointBuilder) PackedPoint.DEFAULT_INSTANCE.q();
        z_2 serializedPos = z_2.t(posBuf.array());
        if (!builder.b.G()) {
            builder.x();
        }
        PackedPoint point = (PackedPoint) builder.b;
        point.bitField0 |= 1;
        point.coordinates = serializedPos;
        return (PackedPoint) builder.v();
    }

    /**
     * Encodes a double array as little-endian bytes.
     */
    public static z_2 toDoubleBytes(double[] doubles) {
        // Eight bytes per double, so an empty array gives an empty buffer.
        ByteBuffer byteBuffer = ByteBuffer.allocate(doubles.length * 8);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.asDoubleBuffer().put(doubles);
        return com.google.android.libraries.navigation.internal.ado.z_2.s(byteBuffer);
    }
}
