/*
 * Holds a placement transform (position, angle with pivot, and a scale with a PIXEL or WORLD type)
 * for an entity built from proto geometry, and pushes it to the drawn pieces. d stores a new
 * transform under the object lock and, only when position, rotation or scale differs, sets the
 * dirty flag o and calls l.b(). A, which is also synchronized, reapplies the transform once per
 * change while a is true. It places, rotates and scales g and each child from f(), updates the
 * scale state on h, and hands a matrix to f when f is present. e builds the entity and gives each
 * of its segments the smallest corner of the geometry as its origin.
 */
package com.google.android.libraries.navigation.internal.pb;

import com.google.android.libraries.navigation.internal.nz.am_2;
import com.google.android.libraries.navigation.internal.nz.q_2;

import java.util.ArrayList;
import java.util.List;

public final class z_2 extends y_2 implements com.google.android.libraries.navigation.internal.nz.j_2 {
    // Axis used when rotating the bounds matrix.
    private static final com.google.android.libraries.navigation.internal.qy.d_2 m = new com.google.android.libraries.navigation.internal.qy.d_2((byte[]) null);
    /**
     * The current transform; after construction it is read or replaced only while holding this
     * object's lock.
     */
    private final com.google.android.libraries.navigation.internal.nz.i_2 n = new com.google.android.libraries.navigation.internal.nz.i_2();
    // Set when the transform changed and has to be applied again.
    private boolean o = true;

    public z_2(com.google.android.libraries.navigation.internal.ack.ao_2 proto, com.google.android.libraries.geo.mapcore.api.model.k_2 geometry, com.google.android.libraries.navigation.internal.pc.g_2 styleProvider, com.google.android.libraries.navigation.internal.px.by painter, am_2 handle, he helper, x_2 factory, com.google.android.libraries.geo.mapcore.renderer.ax_2 renderer, com.google.android.libraries.navigation.internal.oo.t_2 tracker, gn_2 stateHelper, com.google.android.libraries.navigation.internal.ov.s_2 scheduler, com.google.android.libraries.navigation.internal.nz.a_2 callback, boolean flag) {
        // The transform is seeded only after super returns because it reads the inherited field i;
        // o starts true, so the first A call with a true applies this seed.
        super(proto, geometry, styleProvider, painter, handle, helper, factory, renderer, tracker, stateHelper, scheduler, callback);
        com.google.android.libraries.navigation.internal.nz.i_2 transform = this.n;
        transform.b(this.i);
        transform.c(0.0f, this.i);
        transform.d(1.0f, com.google.android.libraries.navigation.internal.nz.h_2.PIXEL);
    }

    @Override
    public final synchronized void A() {
        com.google.android.libraries.geo.mapcore.renderer.dx_2 invalidState = com.google.android.libraries.geo.mapcore.renderer.dx_2.INVALID;
        // While a is false nothing is applied and o stays set, so a pending change is applied by a
        // later call.
        if (this.a) {
            super.A();
            if (this.o) {
                // The flag is cleared before anything is applied, so if an unsupported scale type
                // throws below, the change is not tried again until d marks it dirty.
                this.o = false;
                com.google.android.libraries.navigation.internal.nz.i_2 transform = this.n;
                com.google.android.libraries.geo.mapcore.api.model.z_2 origin = com.google.android.libraries.geo.mapcore.api.model.z_2.v(transform.a);
                // The angle is negated once here: a stored angle of 30 reaches the pieces as -30,
                // and the matrix below rotates by -angle, which is +30.
                float angle = -transform.d;
                com.google.android.libraries.geo.mapcore.api.model.z_2 pivot = com.google.android.libraries.geo.mapcore.api.model.z_2.v(transform.e);
                float scaleX = transform.b.b;
                float scaleY = transform.b.c;
                com.google.android.libraries.geo.mapcore.api.model.z_2 anchor = this.i;
                com.google.android.libraries.navigation.internal.nz.h_2 scaleType = transform.c;
                com.google.android.libraries.geo.mapcore.api.model.z_2 position;
                // With an angle of 0 the pieces are placed at the origin unchanged, and no
                // rotation step runs.
                if (angle != 0.0f) {
                    // Rotate the origin around the pivot.
                    position = origin.C(pivot);
                    position.S(Math.toRadians((double) angle));
                    position.Q(pivot);
                } else {
                    position = origin;
                }
                // g and every child get the same position, then the same angle, then the same
                // scale, so all pieces stay aligned.
                this.g.k(position);
                for (com.google.android.libraries.navigation.internal.qe.g_2 child : (List<com.google.android.libraries.navigation.internal.qe.g_2>) f()) {
                    child.k(position);
                }
                this.g.j(angle);
                for (com.google.android.libraries.navigation.internal.qe.g_2 child : (List<com.google.android.libraries.navigation.internal.qe.g_2>) f()) {
                    child.j(angle);
                }
                // PIXEL applies separate x and y scales, WORLD applies only the x scale, and any
                // other type throws after position and angle were already set.
                if (scaleType == com.google.android.libraries.navigation.internal.nz.h_2.PIXEL) {
                    this.g.m(scaleX, scaleY);
                    for (com.google.android.libraries.navigation.internal.qe.g_2 child : (List<com.google.android.libraries.navigation.internal.qe.g_2>) f()) {
                        child.m(scaleX, scaleY);
                    }
                    az_2 entity = this.h;
                    if (entity != null) {
                        // For example, with entity.g = 2 and scaleX = 4 the state gets b = 0.5 and
                        // a = true; a scaleX of 0 makes this float division give infinity, not an
                        // exception.
                        float factor = (1.0f / scaleX) * entity.g;
                        ax_2 scaleState = entity.p;
                        scaleState.a = true;
                        scaleState.b = factor;
                        entity.d();
                    }
                } else if (scaleType == com.google.android.libraries.navigation.internal.nz.h_2.WORLD) {
                    this.g.l(scaleX);
                    for (com.google.android.libraries.navigation.internal.qe.g_2 child : (List<com.google.android.libraries.navigation.internal.qe.g_2>) f()) {
                        child.l(scaleX);
                    }
                    // With a scaleX of 0, h keeps its earlier q and p values.
                    if (scaleX != 0.0f) {
                        az_2 entity = this.h;
                        if (entity != null) {
                            // q gets the inverse of the world scale, for example 0.25 for scaleX
                            // 4, while p is reset to false with a factor of 1.
                            entity.q = 1.0f / scaleX;
                            ax_2 scaleState = entity.p;
                            scaleState.a = false;
                            scaleState.b = 1.0f;
                            entity.d();
                        }
                    }
                } else {
                    throw new UnsupportedOperationException("This scale type is not supported yet.");
                }
                // The matrix is built in this order: the offset of anchor i from the origin, then
                // the pivot, then the rotation about m by -angle, then the negated pivot. The two
                // pivot steps bracket the rotation so that it turns about the pivot.
                com.google.android.libraries.navigation.internal.qy.c_2 matrix = new com.google.android.libraries.navigation.internal.qy.c_2();
                matrix.g(anchor.a - origin.a, anchor.b - origin.b, 0.0f);
                matrix.g(pivot.a, pivot.b, 0.0f);
                matrix.b(m, -angle);
                matrix.g(-pivot.a, -pivot.b, 0.0f);
                com.google.android.libraries.navigation.internal.qe.l_2 hitTester = this.f;
                if (hitTester != null) {
                    // WORLD passes one scale and PIXEL passes both, which matches how the pieces
                    // were scaled above; nothing is passed when f is null.
                    if (scaleType == com.google.android.libraries.navigation.internal.nz.h_2.WORLD) {
                        hitTester.c(matrix, scaleX);
                    } else {
                        hitTester.b(matrix, scaleX, scaleY);
                    }
                }
            }
        }
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.i_2 c() {
        // A new i_2 is filled from n while holding the lock, so the read never interleaves with d
        // or A, and the returned object is never n itself.
        com.google.android.libraries.navigation.internal.nz.i_2 copy = new com.google.android.libraries.navigation.internal.nz.i_2();
        synchronized (this) {
            copy.a(this.n);
        }
        return copy;
    }

    @Override
    public final void d(com.google.android.libraries.navigation.internal.nz.i_2 newTransform) {
        synchronized (this) {
            // Position, scale together with its type, and rotation (angle d and pivot e) are each
            // compared, so a transform equal in all parts is stored but triggers nothing.
            boolean equals = this.n.a.equals(newTransform.a);
            boolean scaleChanged = !(this.n.b.equals(newTransform.b) && this.n.c == newTransform.c);
            com.google.android.libraries.navigation.internal.nz.i_2 current = this.n;
            boolean rotationChanged = current.d != newTransform.d || !current.e.equals(newTransform.e);
            // The new transform is stored only after the comparisons, because they read the old
            // values from n.
            this.n.a(newTransform);
            if (!equals || rotationChanged || scaleChanged) {
                this.o = true;
                this.l.b();
            }
        }
    }

    @Override
    protected final az_2 e(y_2 owner, x_2 factory, com.google.android.libraries.navigation.internal.pc.g_2 styleProvider, com.google.android.libraries.geo.mapcore.api.model.k_2 geometry, com.google.android.libraries.navigation.internal.px.g_2 config, com.google.android.libraries.navigation.internal.ack.ao_2 proto, am_2 handle) {
        az_2 entity;
        com.google.android.libraries.navigation.internal.ack.gi_2 header = proto.c;
        List<com.google.android.libraries.navigation.internal.ado.z_2> items = y_2.B(header == null ? com.google.android.libraries.navigation.internal.ack.gi_2.a : header, geometry);
        int configValue = config.c;
        int protoValue = proto.l;
        // A result of 0 is never passed on; the constant cz_2.a is used in its place.
        int kind = com.google.android.libraries.navigation.internal.ack.cz_2.a(proto.f);
        if (kind == 0) {
            kind = com.google.android.libraries.navigation.internal.ack.cz_2.a;
        }
        com.google.android.libraries.navigation.internal.ack.ff_2 builder = (com.google.android.libraries.navigation.internal.ack.ff_2) com.google.android.libraries.navigation.internal.ack.fg_2.a.q();
        // Smallest x and y over all coordinates of all items.
        float minX = Float.MAX_VALUE;
        // Both values start at Float.MAX_VALUE, so with no items, or only empty ones, every
        // segment origin is set to MAX_VALUE.
        float minY = minX;
        for (com.google.android.libraries.navigation.internal.ado.z_2 item : items) {
            int count = geometry.b(item);
            y_2.C(builder, count, item, handle, configValue, protoValue, kind);
            // The buffer holds count x,y pairs; for example, a count of 3 gives 6 floats, with
            // even slots read as x and odd slots as y.
            float[] coords = new float[(count + count)];
            geometry.i(item, 0, coords);
            for (int index = 0; index < coords.length - 1; index += 2) {
                minX = Math.min(coords[index], minX);
                minY = Math.min(coords[index + 1], minY);
            }
        }
        q_2 result = factory.a(owner, styleProvider, geometry, (com.google.android.libraries.navigation.internal.ack.fg_2) builder.v());
        // When the factory returns dp_2.a no entity is kept and null is returned, so callers must
        // handle a null result.
        if (result == dp_2.a) {
            return null;
        }
        entity = (az_2) result;
        ArrayList segments = new ArrayList();
        entity.b(segments);
        int size = segments.size();
        for (int index = 0; index < size; index++) {
            com.google.android.libraries.navigation.internal.qe.g_2 segment = (com.google.android.libraries.navigation.internal.qe.g_2) segments.get(index);
            if (segment.s) {
                com.google.android.libraries.geo.mapcore.renderer.dx_2 invalidState = com.google.android.libraries.geo.mapcore.renderer.dx_2.INVALID;
            }
            // Each segment's f array is written in place with the same minimum corner; for
            // example, items that span x 5..20 and y -3..8 give (5, -3, 0).
            float[] segmentOrigin = segment.f;
            segmentOrigin[0] = minX;
            segmentOrigin[1] = minY;
            segmentOrigin[2] = 0.0f;
            segment.p = true;
        }
        return entity;
    }
}
