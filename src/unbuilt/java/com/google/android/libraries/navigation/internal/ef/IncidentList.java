/*
 * Turns the configured incidents into a list of dismissible cards, all inside the constructor. For
 * each incident obtained through the style provider, it resolves an icon and a visual element tag.
 * Only when both exist does it build a presentation and ask the card builder for a card, whose
 * DismissAction reports that incident back to listener. The resulting cards end up in incidents,
 * and title holds a localized heading.
 */
package com.google.android.libraries.navigation.internal.ef;

import android.content.Context;

import com.google.android.libraries.navigation.internal.messages2.es_2;
import com.google.android.libraries.navigation.internal.messages2.eu_2;
import com.google.android.libraries.navigation.internal.messages2.ew_2;
import com.google.android.libraries.navigation.internal.messages2.ex_2;
import com.google.android.libraries.navigation.internal.ee.h_2;
import com.google.android.libraries.navigation.internal.visualelement2.ab_2;
import com.google.android.libraries.navigation.internal.resource.j_2;
import com.google.android.libraries.navigation.internal.resource.t_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.List;

public final class IncidentList {
    public final IncidentListener listener;

    public String title;

    private final com.google.android.libraries.navigation.internal.ei.c_2 cardBuilder;

    private final h_2 styleProvider;

    /**
     * Holds one entry per incident that produced a non-null card, so it can be shorter than the
     * source list.
     */
    public er_2 incidents;

    /**
     * The boolean parameter is not read, and context is used only to load title.
     */
    public IncidentList(IncidentListener listener, boolean ignored, h_2 styleProvider, Context context, com.google.android.libraries.navigation.internal.ei.c_2 cardBuilder, com.google.android.libraries.navigation.internal.gn.h_2 config) {
    super();

        this.listener = listener;

        this.cardBuilder = cardBuilder;

        this.styleProvider = styleProvider;

        this.title = context.getString(com.google.android.libraries.navigation.internal.ed.h_2.aN);

        em_2 builder = new em_2();

        com.google.android.libraries.navigation.internal.gn.h_2 config1 = config;

        // Raw incident data comes from the config and passes through styleProvider.e; each element
        // of the result is treated as an ex_2.
        List incidentList = styleProvider.e(config1.u().f());
        
        int i;
        for(i = 0; i < incidentList.size(); ++i) {
            ex_2 incident = (ex_2)incidentList.get(i);
            
            // Zero stands for an unrecognized value; fall back to the default.
            int iconKind = es_2.a(incident.h);
            if (iconKind == 0) {
                iconKind = es_2.a;
            }

            // If the style provider returns a null icon id, iconDrawable stays null and the card
            // is skipped further down.
            Integer iconId = this.styleProvider.m(iconKind);
            t_2 iconDrawable = null;
            if(iconId != null){
                iconDrawable = j_2.n(iconId);
            }

            // ew_2.b returns null for an unrecognized number. Falling back to a real constant
            // keeps the ordinal() call in the switch from throwing.
            ew_2 incidentType = ew_2.b(incident.c);
            if (incidentType == null) {
                incidentType = ew_2.UNKNOWN_USER_INCIDENT_TYPE;
            }

            // Only the ordinals listed below assign a tag. Ordinals 0 and 9, anything above 12,
            // and also 11 and 12 (which only call styleProvider.b.a()) leave the tag null, so
            // those incidents yield no card.
            ab_2 visualElementTag = null;
            
            switch (incidentType.ordinal()) {
                case 1:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.k);
                    break;
                case 2:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.n);
                    break;
                case 3:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.r);
                    break;
                case 4:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.o);
                    break;
                case 5:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.j);
                    break;
                case 6:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.p);
                    break;
                case 7:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.w);
                    break;
                case 8:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.t);
                    break;
                case 10:
                    visualElementTag = ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.v);
                    break;
                case 11:
                    this.styleProvider.b.a();
                    break;
                case 12:
                    this.styleProvider.b.a();
                    break;
            }

            com.google.android.libraries.navigation.internal.ei.d_2 nothing = null;
            // A card needs both an icon and a tag. For example, an incident whose type has ordinal
            // 9 is dropped even if its icon resolved.
            if (iconDrawable != null && visualElementTag != null) {
                com.google.android.libraries.navigation.internal.ee.c_2 presentation = new com.google.android.libraries.navigation.internal.ee.c_2(this.styleProvider, this.styleProvider.d(incident));
                DismissAction dismissAction = new DismissAction(this, incident);
                // An unrecognized severity falls back to UNKNOWN_SEVERITY, so presentation.b never
                // receives null.
                eu_2 severity = eu_2.b(incident.g);
                if (severity == null) {
                    severity = eu_2.UNKNOWN_SEVERITY;
                }
                presentation.b(severity);
                // The card builder may itself return null; that incident is then left out like any
                // other skipped one.
                nothing = this.cardBuilder.a(presentation, iconDrawable, dismissAction, visualElementTag);
            }
            if (nothing != null ) {
                builder.h(nothing);
            }
        }

        // incidents is assigned only after the loop, from whichever cards were added.
        this.incidents = builder.g();
    }
}
