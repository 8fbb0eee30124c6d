/*
 * Handles an RPC response by reporting the default request code and this listener's target to the
 * owning session, then building a single-element dropoff guide and publishing it through the
 * session's guide publisher. The guide always carries the user-selected guide type and one data
 * element built from the user-selected source. Errors only read the session's static mode and
 * return, so nothing is published on failure.
 */
package com.google.android.libraries.navigation.internal.incidents2;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.guides.DataElement;
import com.google.android.libraries.navigation.internal.guides.DropoffGuide;
import com.google.android.libraries.navigation.internal.guides.ElementBuilder;
import com.google.android.libraries.navigation.internal.guides.GuideBuilder;
import com.google.android.libraries.navigation.internal.guides.StandardDropoffGuide;
import com.google.android.libraries.navigation.internal.messages.SecondMessage;
import com.google.android.libraries.navigation.internal.protos.NamedEnumValue;
import com.google.android.libraries.navigation.internal.protos.NamedIntEnum;
import com.google.android.libraries.navigation.internal.requestproto.RequestCodes;
import com.google.android.libraries.navigation.internal.requestproto.RequestTarget;
import com.google.android.libraries.navigation.internal.rpc.Listener;
import com.google.android.libraries.navigation.internal.rpc.Request;
import com.google.android.libraries.navigation.internal.rpc.ResponseStatus;

import java.util.Objects;

final class RouteRequestListener implements Listener {
    final RequestTarget target;
    final Session owner;

    public RouteRequestListener(Session session, RequestTarget target) {
        this.target = target;
        this.owner = session;
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.Listener
    public final void onError(Request request, ResponseStatus responseStatus) {
        int mode = Session.mode;
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.Listener
    public final void onResponse(Request request, Object response) {
        // A response that is not a SecondMessage throws ClassCastException here, before the
        // session hears of the result.
        SecondMessage secondMessage = (SecondMessage) response;
        // The session is told of the result before the guide is built, so it is notified even if a
        // later step throws.
        this.owner.handleResult(RequestCodes.DEFAULT_CODE, this.target);
        GuideBuilder guideBuilder = new GuideBuilder();
        NamedEnumValue namedEnumValue = NamedEnumValue.USER_SELECTED_GUIDE;
        Objects.requireNonNull(namedEnumValue);
        guideBuilder.guideType = namedEnumValue;
        ElementBuilder elementBuilder = new ElementBuilder();
        // Case 1 selects the source field, which is set next.
        elementBuilder.caseNumber = 1;
        NamedIntEnum namedIntEnum = NamedIntEnum.USER_SELECTED_SOURCE;
        Objects.requireNonNull(namedIntEnum);
        elementBuilder.source = namedIntEnum;
        // Guards that the source was set under case 1; with caseNumber just assigned 1 this check
        // passes.
        if (elementBuilder.caseNumber != 1) {
            throw new IllegalStateException();
        }
        // The data element is built from the same source enum that was stored in the element
        // builder.
        DataElement dataElement = new DataElement(namedIntEnum);
        guideBuilder.elementsBuilder().add(dataElement);
        DropoffGuide guide = guideBuilder.build();
        // The cast assumes build returns a StandardDropoffGuide and throws ClassCastException
        // otherwise; the check rejects a guide with no elements.
        Checks.check(!((StandardDropoffGuide) guide).elements.isEmpty(), "Must have at least one data element.");
        this.owner.guidePublisher.publish(guide);
    }
}
