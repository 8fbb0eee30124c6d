// Stand-in for org.minidns:minidns-android21 (AndroidUsingLinkProperties), which Smack 4.5's
// AndroidSmackInitializer calls and which no registry serves in the 1.1 line Smack asks for. The real
// one adds a DNS-server lookup through Android's LinkProperties; this one adds none, so minidns keeps
// its other lookup mechanisms.
package org.minidns.dnsserverlookup.android21;

import android.content.Context;

public class AndroidUsingLinkProperties {
    private final Context context;

    private AndroidUsingLinkProperties(Context context) {
        this.context = context;
    }

    public static AndroidUsingLinkProperties setup(Context context) {
        return new AndroidUsingLinkProperties(context);
    }
}
