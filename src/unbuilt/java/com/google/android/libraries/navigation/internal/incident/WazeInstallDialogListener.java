/*
 * Dialog click handler that builds a VIEW intent and either runs a callback from the card's source
 * provider or starts the activity. With openInApp set, it first tries an intent built from the
 * card's place data. If that yields nothing, it falls back to a VIEW intent limited to a fixed
 * package. Otherwise it uses a fixed market URI. A missing target activity shows a short toast
 * instead of propagating.
 */
package com.google.android.libraries.navigation.internal.incident;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.libraries.navigation.internal.appinfo.WazeAppInfo;
import com.google.android.libraries.navigation.internal.cm.Callback;
import com.google.android.libraries.navigation.internal.intentspec.AlphaProvider;
import com.google.android.libraries.navigation.internal.intentspec.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.intents.ImageSetEntryBuilder;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.jk.LayoutIds;

final class WazeInstallDialogListener implements DialogInterface.OnClickListener {
    /**
     * True selects the package-targeted intent path; false selects the fixed market URI.
     */
    final boolean openInApp;

    final IncidentCard card;

    public WazeInstallDialogListener(IncidentCard incidentCard, boolean z) {
        this.openInApp = z;
        this.card = incidentCard;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Intent intent = null;
            if (this.openInApp) {
                WazeAppInfo wazeAppInfo = this.card.place;
                // The place must be present here, because its flags and confirmation are read
                // next.
                Checks.checkNotNull(wazeAppInfo);
                // Bit 2 of the place flags gates the built intent; for example, flags 3 passes
                // this check, while flags 1 skips straight to the package fallback.
                if ((wazeAppInfo.flags & 2) != 0) {
                    ConfirmationRequirement confirmationRequirement = wazeAppInfo.confirmation;
                    if (confirmationRequirement == null) {
                        // A missing confirmation is replaced by the default instance, so the bit
                        // test below never dereferences null.
                        confirmationRequirement = ConfirmationRequirement.DEFAULT;
                    }
                    // The confirmation's bit 1 must also be set; otherwise intent stays null and
                    // the fallback below applies.
                    if ((confirmationRequirement.flags & 1) != 0) {
                        AlphaProvider alphaProvider = confirmationRequirement.target;
                        if (alphaProvider == null) {
                            alphaProvider = AlphaProvider.DEFAULT;
                        }
                        intent = ImageSetEntryBuilder.build(alphaProvider);
                    }
                }
                // Also covers ImageSetEntryBuilder.build returning null, not just the skipped
                // branches.
                if (intent == null) {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setPackage("com.waze");
                }
            } else {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.waze&referrer=utm_source%3Dgmm%26utm_campaign%3Dgmm_android"));
            }
            // When a callback is present, it runs instead of the activity launch, and the intent
            // built above goes unused.
            if (((Lookup) this.card.sourceProvider.get()).hasCallback()) {
                ((Callback) ((Lookup) this.card.sourceProvider.get()).getCallback()).run();
            } else {
                this.card.context.startActivity(intent);
            }
        } catch (ActivityNotFoundException unused) {
            // Only ActivityNotFoundException is caught; the 0 duration is Toast.LENGTH_SHORT, and
            // any other exception still propagates.
            Toast.makeText(this.card.context, this.card.context.getString(LayoutIds.WAZE_NOT_AVAILABLE), 0).show();
        }
    }
}
