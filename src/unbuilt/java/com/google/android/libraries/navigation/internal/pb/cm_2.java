/*
 * Rebuilds a map feature's ack.ed_2 message around the position in field a. It returns the result
 * wrapped in an nz.ad_2 along with the flag from cn_2.d. Features that fail the g().h() test, or
 * whose aa() is GMM_SPOTLIGHT_HIGHLIGHTING, come back unchanged with true. Most of the work goes
 * through the owning cn_2: its static helpers make the feature builder and the flag, owner.b fills
 * one list from the message's two groups, and owner.d supplies legend styles. owner.g.b receives
 * each original and updated message pair before the new feature is made.
 */
package com.google.android.libraries.navigation.internal.pb;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.styling2.aq_2;

import java.util.ArrayList;

final class cm_2 {
    final cn_2 c;
    public final com.google.android.libraries.navigation.internal.ack.dp_2 b;
    /**
     * Handed to cn_2.a and to ch_2.d whenever the feature is rebuilt.
     */
    public final com.google.android.libraries.geo.mapcore.api.model.z_2 a;

    public cm_2(cn_2 owner, com.google.android.libraries.geo.mapcore.api.model.z_2 position,
            com.google.android.libraries.navigation.internal.ack.dp_2 style) {
        this.c = owner;
        this.a = position;
        this.b = null;
    }

    public final com.google.android.libraries.navigation.internal.nz.ad_2 a(com.google.android.libraries.navigation.internal.pk.em_2 feature,
            cl_2 markerInfoBuilder, com.google.android.libraries.navigation.internal.acm.bo_2 mapType) {
        com.google.android.libraries.navigation.internal.acm.bo_2 satellite = com.google.android.libraries.navigation.internal.acm.bo_2.ROADMAP_SATELLITE;
        // typeFlag and the satellite comparison below are only passed on to both owner.b calls.
        boolean typeFlag = aq_2.a(mapType).D;
        boolean isStyled = cn_2.c(feature);
        // Only features that pass this test are rewritten. Anything else falls through to the last
        // line.
        if (feature.g().h()
                && feature.aa() != com.google.android.libraries.navigation.internal.acm.an_2.GMM_SPOTLIGHT_HIGHLIGHTING) {
            boolean notStyled = !isStyled;
            // Shortcut when the owner's h flag and feature.J() both hold, or when bit 4 is set in
            // qp.a_2.c's b for the message. The message from cn_2.a is used without regrouping,
            // the owner is told about the pair, and the feature keeps its own c() value instead of
            // owner.d.f.d.
            if ((this.c.h && feature.J()) || (com.google.android.libraries.navigation.internal.qp.a_2.c(feature.n()).b & 4) != 0) {
                cn_2 owner = this.c;
                com.google.android.libraries.geo.mapcore.api.model.z_2 position = this.a;
                com.google.android.libraries.navigation.internal.ack.ed_2 updated = (com.google.android.libraries.navigation.internal.ack.ed_2) cn_2.a(feature, position, notStyled).v();
                com.google.android.libraries.navigation.internal.ack.ed_2 original = feature.n();
                owner.g.b(original, updated);
                return new com.google.android.libraries.navigation.internal.nz.ad_2(feature.X(updated, feature.c(),
                        com.google.android.libraries.navigation.internal.pk.ch_2.d(position)), cn_2.d(feature, notStyled));
            }
            cn_2 owner = this.c;
            com.google.android.libraries.geo.mapcore.api.model.z_2 position = this.a;
            com.google.android.libraries.navigation.internal.ack.ed_2 original = feature.n();
            com.google.android.libraries.navigation.internal.ack.dt_2 firstGroup;
            // When cn_2.c is true, the first slot gets a placeholder that the merged group
            // replaces later. Otherwise it becomes a new group holding only the spotlight pin
            // style.
            if (isStyled) {
                firstGroup = com.google.android.libraries.navigation.internal.ack.dt_2.a;
            } else {
                com.google.android.libraries.navigation.internal.ack.dp_2 pinStyle = (com.google.android.libraries.navigation.internal.ack.dp_2) owner.d.f(com.google.android.libraries.navigation.internal.ack.ev_2.LEGEND_STYLE_SPOTLIGHT_PIN)
                        .b().v();
                int defaultKind = com.google.android.libraries.navigation.internal.ack.ds_2.a;

                com.google.android.libraries.navigation.internal.ack.dq_2 groupBuilder = (com.google.android.libraries.navigation.internal.ack.dq_2) com.google.android.libraries.navigation.internal.ack.dt_2.a.q();
                groupBuilder.e(pinStyle);

                if (!groupBuilder.b.G()) {
                    groupBuilder.x();
                }
                com.google.android.libraries.navigation.internal.ack.dt_2 group = (com.google.android.libraries.navigation.internal.ack.dt_2) groupBuilder.b;
                // A kind of 0 is rejected by throw null, which raises a NullPointerException. The
                // same check guards kind below.
                if (defaultKind == 0) {
                    throw null;
                }
                group.f = defaultKind;
                group.b |= 4;
                firstGroup = (com.google.android.libraries.navigation.internal.ack.dt_2) groupBuilder.v();
            }
            // Both owner.b calls share this list, primary group first with true and secondary with
            // false. Null groups are swapped for the empty default first.
            ArrayList arrayList = new ArrayList<>();
            com.google.android.libraries.navigation.internal.ack.dt_2 primary = original.c;
            boolean notSatellite = mapType != satellite;
            owner.b(primary == null ? com.google.android.libraries.navigation.internal.ack.dt_2.a : primary,
                    notSatellite, typeFlag, true, markerInfoBuilder, arrayList);
            com.google.android.libraries.navigation.internal.ack.dt_2 secondary = original.d;
            owner.b(secondary == null ? com.google.android.libraries.navigation.internal.ack.dt_2.a : secondary,
                    notSatellite, typeFlag, false, markerInfoBuilder, arrayList);
            secondary = original.d;
            // Take the kind from the secondary group, or from the primary one when the secondary is empty.
            int kind;
            // Example: if the secondary group's c list is empty, kind is ds_2.c of the primary
            // group's f. If that returns 0, kind falls back to ds_2.a.
            if ((secondary == null ? com.google.android.libraries.navigation.internal.ack.dt_2.a : secondary).c.size() == 0) {
                primary = original.c;
                kind = com.google.android.libraries.navigation.internal.ack.ds_2.c((primary == null
                        ? com.google.android.libraries.navigation.internal.ack.dt_2.a : primary).f);
                if (kind == 0) {
                    kind = com.google.android.libraries.navigation.internal.ack.ds_2.a;
                }
            } else {
                secondary = original.d;
                kind = com.google.android.libraries.navigation.internal.ack.ds_2.c((secondary == null
                        ? com.google.android.libraries.navigation.internal.ack.dt_2.a : secondary).f);
                if (kind == 0) {
                    kind = com.google.android.libraries.navigation.internal.ack.ds_2.a;
                }
            }
            com.google.android.libraries.navigation.internal.ack.dt_2 secondGroup = com.google.android.libraries.navigation.internal.ack.dt_2.a;
            // The merged group starts from the empty default, receives arrayList through c(), and
            // carries the chosen kind with presence bit 4.
            com.google.android.libraries.navigation.internal.ack.dq_2 mergedBuilder = (com.google.android.libraries.navigation.internal.ack.dq_2) secondGroup.q();
            mergedBuilder.c(arrayList);
            if (!mergedBuilder.b.G()) {
                mergedBuilder.x();
            }
            com.google.android.libraries.navigation.internal.ack.dt_2 merged = (com.google.android.libraries.navigation.internal.ack.dt_2) mergedBuilder.b;
            if (kind == 0) {
                throw null;
            }
            merged.f = kind;
            merged.b |= 4;
            com.google.android.libraries.navigation.internal.ack.dt_2 combined = (com.google.android.libraries.navigation.internal.ack.dt_2) mergedBuilder.v();
            com.google.android.libraries.navigation.internal.ack.dw_2 featureBuilder = cn_2.a(feature, position, notStyled);
            // Placement depends on cn_2.c. If it is true, field c (bit 1) gets the merged group
            // and d (bit 2) the empty default. If it is false, c gets the pin group and d the
            // merged group.
            if (isStyled) {
                firstGroup = combined;
            }
            if (!featureBuilder.b.G()) {
                featureBuilder.x();
            }
            com.google.android.libraries.navigation.internal.ack.ed_2 message = (com.google.android.libraries.navigation.internal.ack.ed_2) featureBuilder.b;
            firstGroup.getClass();
            message.c = firstGroup;
            message.b |= 1;
            if (!isStyled) {
                secondGroup = combined;
            }
            if (!featureBuilder.b.G()) {
                featureBuilder.x();
            }
            message = (com.google.android.libraries.navigation.internal.ack.ed_2) featureBuilder.b;
            secondGroup.getClass();
            message.d = secondGroup;
            message.b |= 2;
            // The existing extension is merged into a new builder with z() so its other fields
            // survive. Only j (bit 128) is set to notStyled before E writes it back.
            com.google.android.libraries.navigation.internal.ado.bj_2 extension = com.google.android.libraries.navigation.internal.acp.k_2.a;
            com.google.android.libraries.navigation.internal.ado.bk_2 extensionMessage = (com.google.android.libraries.navigation.internal.acp.x_2) featureBuilder.i(extension);
            bd_2 optionsBuilder = (com.google.android.libraries.navigation.internal.acp.v_2) extensionMessage.H(5);
            optionsBuilder.z(extensionMessage);
            if (!optionsBuilder.b.G()) {
                optionsBuilder.x();
            }
            com.google.android.libraries.navigation.internal.acp.x_2 options = (com.google.android.libraries.navigation.internal.acp.x_2) optionsBuilder.b;
            options.b |= 128;
            options.j = notStyled;
            featureBuilder.E(extension, (com.google.android.libraries.navigation.internal.acp.x_2) optionsBuilder.v());
            if (!isStyled) {
                // Only the path where cn_2.c is false attaches the spotlight label layout, and
                // only when the legend entry holds one. Otherwise m and l keep what cn_2.a gave
                // them.
                com.google.android.libraries.navigation.internal.ack.eq_2 labelLayout = ((bb_2) owner.d.f(com.google.android.libraries.navigation.internal.ack.ev_2.LEGEND_STYLE_SPOTLIGHT_PIN_LABEL_LAYOUT)).b;
                if (labelLayout != null) {
                    featureBuilder.E(com.google.android.libraries.navigation.internal.ack.er_2.c, labelLayout);
                    if (!featureBuilder.b.G()) {
                        featureBuilder.x();
                    }
                    // Clear the fields that the label layout replaces.
                    com.google.android.libraries.navigation.internal.ado.bk_2 current = featureBuilder.b;
                    message = (com.google.android.libraries.navigation.internal.ack.ed_2) current;
                    message.b &= ~0x4000;
                    message.m = -1L;
                    if (!current.G()) {
                        featureBuilder.x();
                    }
                    message = (com.google.android.libraries.navigation.internal.ack.ed_2) featureBuilder.b;
                    message.b &= ~0x2000;
                    message.l = -1;
                }
            }
            com.google.android.libraries.navigation.internal.ack.ed_2 updated = (com.google.android.libraries.navigation.internal.ack.ed_2) featureBuilder.v();
            owner.g.b(original, updated);
            // Unlike the shortcut, the rebuilt feature gets owner.d.f.d as its second X argument.
            // Both paths pass notStyled to cn_2.d for the returned flag.
            int styleValue = owner.d.f.d;
            return new com.google.android.libraries.navigation.internal.nz.ad_2(feature.X(updated, styleValue,
                    com.google.android.libraries.navigation.internal.pk.ch_2.d(position)), cn_2.d(feature, notStyled));
        }
        return new com.google.android.libraries.navigation.internal.nz.ad_2(feature, true);
    }
}
