/*
 * Request that sends a position and its accuracy to the server and reads back a list of text
 * results. i() writes the position both as a point and as a tiny area, and adds the accuracy as a
 * radius when it is positive. j() parses the reply and, only when its status is fp_2.a, fills an
 * array with one gh_2 per result. k() and l() read the count and the first entry, and a() passes
 * the request to listener b if one is set.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.aaj.u_2;
import com.google.android.libraries.navigation.internal.aak.h_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.routing.fl_2;
import com.google.android.libraries.navigation.internal.routing.fm_2;
import com.google.android.libraries.navigation.internal.routing.fp_2;
import com.google.android.libraries.navigation.internal.routing.fq_2;
import com.google.android.libraries.navigation.internal.routing.fs_2;
import com.google.android.libraries.navigation.internal.image.s_2;
import com.google.android.libraries.navigation.internal.image.v_2;
import com.google.android.libraries.navigation.internal.image.w_2;
import com.google.android.libraries.navigation.internal.image.x_2;
import com.google.android.libraries.navigation.internal.image.y_2;
import com.google.android.libraries.navigation.internal.image.z_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;

public final class gi_2 extends h_2 {
    private final float d;
    private final LatLng c;
    /**
     * Null until j() reads a reply whose status is fp_2.a; each such reply replaces the array.
     */
    private gh_2[] e = null;
    /**
     * Optional listener; a() skips it when null.
     */
    public gg_2 b;

    public gi_2(LatLng location, float accuracy) {
        this.c = location;
        this.d = accuracy;
    }

    // Degrees to microdegrees.
    private static int m(double degrees) {
        // Rounds to the nearest microdegree, so 37.4219983 becomes 37421998 and 1.0E-6 becomes 1;
        // values within ±180 degrees fit in an int.
        return (int) Math.round(degrees * 1000000.0d);
    }

    private static z_2 n(LatLng latLng) {
        y_2 pointBuilder = (y_2) z_2.a.q();
        int latitudeE6 = m(latLng.latitude);
        if (!pointBuilder.b.G()) {
            pointBuilder.x();
        }
        z_2 point = (z_2) pointBuilder.b;
        // Bit 1 marks the latitude as set and bit 2 the longitude.
        point.b |= 1;
        point.c = latitudeE6;
        int longitudeE6 = m(latLng.longitude);
        if (!pointBuilder.b.G()) {
            pointBuilder.x();
        }
        z_2 point2 = (z_2) pointBuilder.b;
        point2.b |= 2;
        point2.d = longitudeE6;
        return (z_2) pointBuilder.v();
    }

    @Override
    public final void a() {
        super.a();
        gg_2 listener = this.b;
        if (listener != null) {
            listener.a(this);
        }
    }

    @Override
    public final int h() {
        return 50;
    }

    @Override
    public final void i(DataOutputStream dataOutputStream) throws IOException {
        fl_2 requestBuilder = (fl_2) fm_2.a.q();
        s_2 targetBuilder = (s_2) v_2.a.q();
        int requestType = com.google.android.libraries.navigation.internal.aen.u_2.a;
        if (!targetBuilder.b.G()) {
            targetBuilder.x();
        }
        v_2 target = (v_2) targetBuilder.b;
        target.c = requestType;
        target.b |= 1;
        LatLng latLng = this.c;
        // The same point is built twice, once for the target here and once as the area centre
        // below.
        z_2 point = n(latLng);
        if (!targetBuilder.b.G()) {
            targetBuilder.x();
        }
        v_2 target2 = (v_2) targetBuilder.b;
        point.getClass();
        target2.d = point;
        target2.b |= 2;
        v_2 builtTarget = (v_2) targetBuilder.v();
        if (!requestBuilder.b.G()) {
            requestBuilder.x();
        }
        fm_2 request = (fm_2) requestBuilder.b;
        builtTarget.getClass();
        request.c = builtTarget;
        request.b |= 1;
        LatLng latLng2 = this.c;
        float accuracy = this.d;
        w_2 areaBuilder = (w_2) x_2.a.q();
        z_2 center = n(latLng2);
        if (!areaBuilder.b.G()) {
            areaBuilder.x();
        }
        x_2 area = (x_2) areaBuilder.b;
        center.getClass();
        area.c = center;
        area.b |= 1;
        // Both spans are m(1.0E-6), which is 1, so the area spans one microdegree in each
        // direction.
        int latitudeSpanE6 = m(1.0E-6d);
        if (!areaBuilder.b.G()) {
            areaBuilder.x();
        }
        x_2 area2 = (x_2) areaBuilder.b;
        area2.b |= 2;
        area2.d = latitudeSpanE6;
        int longitudeSpanE6 = m(1.0E-6d);
        if (!areaBuilder.b.G()) {
            areaBuilder.x();
        }
        x_2 area3 = (x_2) areaBuilder.b;
        area3.b |= 4;
        area3.e = longitudeSpanE6;
        // The radius is set only for positive accuracy and is truncated, so 12.7 becomes 12 and
        // 0.5 becomes 0, which still sets bit 8.
        if (accuracy > 0.0f) {
            int radius = (int) accuracy;
            if (!areaBuilder.b.G()) {
                areaBuilder.x();
            }
            x_2 area4 = (x_2) areaBuilder.b;
            area4.b |= 8;
            area4.f = radius;
        }
        x_2 builtArea = (x_2) areaBuilder.v();
        if (!requestBuilder.b.G()) {
            requestBuilder.x();
        }
        fm_2 request2 = (fm_2) requestBuilder.b;
        builtArea.getClass();
        request2.d = builtArea;
        request2.b |= 4;
        if (!requestBuilder.b.G()) {
            requestBuilder.x();
        }
        fm_2 request3 = (fm_2) requestBuilder.b;
        request3.b |= 8;
        // Bit 8 on the request marks this boolean as set, with the value true.
        request3.e = true;
        fm_2 builtRequest = (fm_2) requestBuilder.v();
        // Written with the shared u_2.a codec, which j() also uses to parse the reply.
        u_2.a.b(dataOutputStream, builtRequest);
    }

    @Override
    public final void j(DataInputStream dataInputStream) throws IOException {
        fq_2 response = (fq_2) u_2.a.a((di_2) fq_2.a.H(7), dataInputStream);
        int status = fp_2.a(response.b);
        // A status of 0 from fp_2.a(...) is treated as the constant fp_2.a.
        if (status == 0) {
            status = fp_2.a;
        }
        // Any other status leaves the array unchanged, so k() and l() keep returning what they
        // returned before.
        if (status == fp_2.a) {
            this.e = new gh_2[response.c.size()];
            Iterator it = response.c.iterator();
            int i = 0;
            while (it.hasNext()) {
                fs_2 result = (fs_2) it.next();
                // Uses the second string when a result has two or more, else the first, else an
                // empty string; for ["A", "B", "C"] the label is "B".
                String text = result.b.size() > 0 ? (String) result.b.get(0) : "";
                if (result.b.size() > 1) {
                    text = (String) result.b.get(1);
                }
                gh_2[] labels = this.e;
                int next = i + 1;
                labels[i] = new gh_2(text);
                i = next;
            }
        }
    }

    public final int k() {
        gh_2[] labels = this.e;
        if (labels != null) {
            // Returns 0 while no reply with status fp_2.a has been read, or when that reply had no
            // results.
            return labels.length;
        }
        return 0;
    }

    public final gh_2 l() {
        gh_2[] labels = this.e;
        // Returns null both before any labels exist and when the reply had no results.
        if (labels != null && labels.length > 0) {
            return labels[0];
        }
        return null;
    }
}
