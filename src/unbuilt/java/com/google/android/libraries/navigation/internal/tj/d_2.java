/*
 * Defines an abstract, serializable road incident and converts two message shapes into it. C()
 * creates the a_2 builder with defaults. D(km_2) and E(eh_2) each start from C(), copy fields
 * through c_2 setters and by writing a_2 fields directly, then call j() to build the incident.
 * Message-typed parts are stored as if_.b_2 wrappers, which F, G and H turn back into bl_2, fl_2
 * and k_2 messages. D also reads e_2.c to map the incident type.
 */
package com.google.android.libraries.navigation.internal.tj;

import com.google.android.libraries.navigation.internal.act.ak_2;
import com.google.android.libraries.navigation.internal.act.al_2;
import com.google.android.libraries.navigation.internal.guidance2.ag_2;
import com.google.android.libraries.navigation.internal.guidance2.ah_2;
import com.google.android.libraries.navigation.internal.guidance2.bl_2;
import com.google.android.libraries.navigation.internal.guidance2.dk_2;
import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.eq_2;
import com.google.android.libraries.navigation.internal.guidance2.ev_2;
import com.google.android.libraries.navigation.internal.guidance2.fb_2;
import com.google.android.libraries.navigation.internal.guidance2.fl_2;
import com.google.android.libraries.navigation.internal.guidance2.n_2;
import com.google.android.libraries.navigation.internal.adb.k_2;
import com.google.android.libraries.navigation.internal.adb.u_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.routing.kl_2;
import com.google.android.libraries.navigation.internal.routing.km_2;
import com.google.android.libraries.navigation.internal.alerts.s_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.zg.q_2;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An incident on the road.
 */
public abstract class d_2 implements Serializable {

  /** Returns a builder with its default values set. */
  public static c_2 C() {
    a_2 builder = new a_2();
    builder.n(false);
    builder.o(true);
    // -1 acts as an unset marker for p. D and E replace it only with a value above zero, so a
    // source value of 0 leaves p at -1.
    builder.p(-1.0F);
    return builder;
  }

  /** Builds an incident from a km_2 message. */
  public static d_2 D(km_2 proto) {
    c_2 builder = C();
    // The same text proto.n is passed to k() and stored in field a.
    builder.l(proto.c);
    builder.k(proto.n);
    String text = proto.n;
    a_2 values = (a_2) builder;
    values.a = text;
    values.b = proto.i;
    values.c = proto.j;
    values.d = proto.o;
    values.e = proto.m;
    // Here m depends on bit 0x10 of proto.b, while E always sets m to true.
    builder.m((proto.b & 0x10) != 0);
    builder.o(true);
    fl_2 pValue = proto.p;
    // Each absent sub-message is replaced by its type's default instance, so the setters never
    // receive null.
    builder = builder.t(pValue == null ? fl_2.a : pValue);
    com.google.android.libraries.navigation.internal.zv.d_2 uValue = proto.u;
    builder = builder.s(
        uValue == null ? com.google.android.libraries.navigation.internal.zv.d_2.a : uValue);
    com.google.android.libraries.navigation.internal.zv.d_2 vValue = proto.v;
    builder = builder.u(
        vValue == null ? com.google.android.libraries.navigation.internal.zv.d_2.a : vValue);
    com.google.android.libraries.navigation.internal.zv.d_2 wValue = proto.w;
    if (wValue == null) {
      wValue = com.google.android.libraries.navigation.internal.zv.d_2.a;
    }
    // wValue was replaced by the default when null, so g() always runs before b(proto.k) is
    // chained.
    builder = (wValue != null
        ? builder.g(new com.google.android.libraries.navigation.internal.if_.b_2(wValue))
        : builder).b(proto.k);

    int flags = proto.b;
    // Either bit alone is enough to turn n on and copy y into j and x into i. If neither bit is
    // set, n stays false from C().
    if ((0x200000 & flags) != 0 || (flags & 0x400000) != 0) {
      builder.n(true);
      a_2 timed = (a_2) builder;
      timed.j = proto.y;
      timed.i = proto.x;
    }

    if ((proto.b & 0x4000) != 0) {
      // Builds an al_2 from proto.q (or its default when null), taking q's c text into d and q's b
      // text into c.
      bd_2 messageBuilder = (ak_2) al_2.a.q();
      com.google.android.libraries.navigation.internal.zz.b_2 qValue = proto.q;
      String cText =
          (qValue == null ? com.google.android.libraries.navigation.internal.zz.b_2.a : qValue).c;
      if (!messageBuilder.b.G()) {
        messageBuilder.x();
      }
      al_2 message = (al_2) messageBuilder.b;
      // getClass() throws NullPointerException when the text is null, before anything is stored.
      cText.getClass();
      // The write to d comes with bit 2 of message.b, and the later write to c comes with bit 1.
      message.b |= 2;
      message.d = cText;
      com.google.android.libraries.navigation.internal.zz.b_2 qValue2 = proto.q;
      String bText =
          (qValue2 == null ? com.google.android.libraries.navigation.internal.zz.b_2.a : qValue2).b;
      if (!messageBuilder.b.G()) {
        messageBuilder.x();
      }
      al_2 message2 = (al_2) messageBuilder.b;
      bText.getClass();
      message2.b = 1 | message2.b;
      message2.c = bText;
      builder.v((al_2) messageBuilder.v());
    }

    Map typeMap = e_2.c.b;
    kl_2 protoType = kl_2.b(proto.d);
    // A type number that kl_2.b cannot resolve falls back to INCIDENT_OTHER. A kl_2 value with no
    // entry in the map gives null and leaves f unset.
    dk_2 type = (dk_2) typeMap.get(protoType == null ? kl_2.INCIDENT_OTHER : protoType);
    if (type != null) {
      ((a_2) builder).f = type;
    }

    float tValue = proto.t;
    // For example, t = 2.5 sets p to 2.5, while t = 0 keeps the -1 default.
    if (tValue > 0.0F) {
      builder.p(tValue);
    }
    return builder.j();
  }

  /** Builds an incident from an eh_2 message. */
  public static d_2 E(eh_2 proto) {
    c_2 builder = C();

    // Payload case 22 holds an fb_2.
    int size = (proto.c == 22 ? (fb_2) proto.d : fb_2.a).k.size();
    // The id defaults to 1. It stays 1 when the payload's k list is empty or its first entry makes
    // q_2.b throw NumberFormatException.
    long number = 1L;
    if (size > 0) {
      String first = (String) (proto.c == 22 ? (fb_2) proto.d : fb_2.a).k.get(0);
      try {
        number = q_2.b(first);
      } catch (NumberFormatException e) {
        // Keeps the default value.
      }
    }
    builder.l(number);
    builder.k(s_2.b(proto.n));
    String oText = s_2.b(proto.o);
    a_2 values = (a_2) builder;
    values.a = oText;
    values.b = s_2.b(proto.p);

    al_2 message = null;
    String url;
    // Picks the first non-empty SVG link and makes sure it has a scheme.
    search: {
      // Entries whose format number is unknown count as PNG and are skipped. A kind of 0 counts as
      // u_2.a. Only entries of kind u_2.a with bit 1 of entry.b set are read.
      if ((proto.b & 0x20000) != 0) {
        ah_2 wValue = proto.w;
        if ((wValue == null ? ah_2.a : wValue).e.size() != 0) {
          ah_2 wValue2 = proto.w;
          for (ag_2 entry : (Iterable<ag_2>) (wValue2 == null ? ah_2.a : wValue2).e) {
            com.google.android.libraries.navigation.internal.adb.s_2 svg =
                com.google.android.libraries.navigation.internal.adb.s_2.SVG;
            com.google.android.libraries.navigation.internal.adb.s_2 format =
                com.google.android.libraries.navigation.internal.adb.s_2.b(entry.d);
            if (format == null) {
              format = com.google.android.libraries.navigation.internal.adb.s_2.PNG;
            }
            if (svg.equals(format)) {
              int kind = u_2.a(entry.e);
              if (kind == 0) {
                kind = u_2.a;
              }
              if (kind == u_2.a && (entry.b & 1) != 0) {
                url = entry.c;
                if (!url.isEmpty()) {
                  // A value that starts with "http:" or "https:" is kept as it is, while any other
                  // value gets "https:" put in front of it.
                  if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    url = "https:".concat(url);
                  }
                  break search;
                }
              }
            }
          }
        }
      }
      // This is reached only when no entry matched, so field e ends up null.
      url = null;
    }
    values.e = url;

    dk_2 type = dk_2.b(proto.u);
    // An unknown type number is stored as INCIDENT_OTHER, so f is never null on this path.
    values.f = type == null ? dk_2.INCIDENT_OTHER : type;
    builder.m(true);
    bl_2 fValue = (proto.c == 22 ? (fb_2) proto.d : fb_2.a).f;
    if (fValue == null) {
      fValue = bl_2.a;
    }
    builder = fValue != null
        ? builder.f(new com.google.android.libraries.navigation.internal.if_.b_2(fValue))
        : builder;
    fl_2 yValue = proto.y;
    builder = builder.t(yValue == null ? fl_2.a : yValue);
    com.google.android.libraries.navigation.internal.zv.d_2 gValue =
        (proto.c == 22 ? (fb_2) proto.d : fb_2.a).g;
    builder = builder.s(
        gValue == null ? com.google.android.libraries.navigation.internal.zv.d_2.a : gValue);
    com.google.android.libraries.navigation.internal.zv.d_2 iValue =
        (proto.c == 22 ? (fb_2) proto.d : fb_2.a).i;
    builder = builder.u(
        iValue == null ? com.google.android.libraries.navigation.internal.zv.d_2.a : iValue);
    com.google.android.libraries.navigation.internal.zv.d_2 eValue =
        (proto.c == 22 ? (fb_2) proto.d : fb_2.a).e;
    if (eValue == null) {
      eValue = com.google.android.libraries.navigation.internal.zv.d_2.a;
    }
    if (eValue != null) {
      builder = builder.e(new com.google.android.libraries.navigation.internal.if_.b_2(eValue));
    }
    // message stays null unless bit 0x80 of proto.b is set, and that null is passed to v().
    if ((proto.b & 0x80) != 0) {
      message = proto.k;
      if (message == null) {
        message = al_2.a;
      }
    }
    builder = builder.v(message).a((proto.c == 22 ? (fb_2) proto.d : fb_2.a).c);
    String dText = (proto.c == 22 ? (fb_2) proto.d : fb_2.a).d;
    ((a_2) builder).g = dText;
    dk_2 speedLimit = dk_2.INCIDENT_SPEED_LIMIT;
    dk_2 incidentType = dk_2.b(proto.u);
    // o is false only for INCIDENT_SPEED_LIMIT. An unknown type compares as INCIDENT_OTHER and
    // gives true.
    builder.o(!speedLimit.equals(incidentType == null ? dk_2.INCIDENT_OTHER : incidentType));

    fb_2 payload;
    if (proto.c == 22) {
      payload = (fb_2) proto.d;
    } else {
      payload = fb_2.a;
    }

    // Bit 0x800 of the payload turns on n. Field h is set from the sub-message's f only when bit
    // 0x10 of that sub-message is also set.
    if ((payload.b & 0x800) != 0) {
      ev_2 nValue = payload.n;
      if (nValue == null) {
        nValue = ev_2.a;
      }
      if ((nValue.b & 0x10) != 0) {
        String fText = nValue.f;
        ((a_2) builder).h = fText;
      }
      builder.n(true);
      a_2 timed = (a_2) builder;
      timed.i = (long) nValue.c;
      timed.j = (long) nValue.d;
    }

    if ((payload.b & 0x2000) != 0) {
      n_2 oValue = payload.o;
      if (oValue == null) {
        oValue = n_2.a;
      }
      if (oValue != null) {
        builder.q(new com.google.android.libraries.navigation.internal.if_.b_2(oValue));
      }
    }

    if ((payload.b & 0x4000) != 0) {
      int value = eq_2.b(payload.p);
      // A result of 0 from eq_2.b is replaced by eq_2.a before it is stored in k.
      int priority = value == 0 ? eq_2.a : value;
      ((a_2) builder).k = priority;
    }

    // r() is called only when q holds entries, so an empty list leaves r at whatever the builder
    // already holds.
    if (payload.q.size() > 0) {
      builder.r((er_2) com.google.android.libraries.navigation.internal.if_.b_2.c(
          er_2.o(payload.q), new em_2()));
    }

    int payloadCase = proto.c;
    // The payload's h overrides p only when it is positive, the same rule D applies to t.
    if ((payloadCase == 22 ? (fb_2) proto.d : fb_2.a).h > 0.0F) {
      builder.p((payloadCase == 22 ? (fb_2) proto.d : fb_2.a).h);
    }

    return builder.j();
  }

  /** Returns {@link #g()} converted back to a bl_2 message. */
  public final bl_2 F() {
    com.google.android.libraries.navigation.internal.if_.b_2 wrapper = g();
    bk_2 defaultInstance = bl_2.a;
    // The default instance supplies both the argument from H(7) and the fallback message for the
    // conversion.
    return (bl_2) com.google.android.libraries.navigation.internal.if_.b_2.e(
        wrapper, (di_2) defaultInstance.H(7), defaultInstance);
  }

  /** Returns {@link #d()} converted back to an fl_2 message. */
  public final fl_2 G() {
    com.google.android.libraries.navigation.internal.if_.b_2 wrapper = d();
    bk_2 defaultInstance = fl_2.a;
    return (fl_2) com.google.android.libraries.navigation.internal.if_.b_2.e(
        wrapper, (di_2) defaultInstance.H(7), defaultInstance);
  }

  /** Returns the entries of {@link #k()} converted back to k_2 messages. */
  public final List H() {
    er_2 entries = k();
    em_2 listBuilder = new em_2();
    bk_2 defaultInstance = k_2.a;
    // Converts each wrapped entry of k() using the k_2 default instance, and collects the results
    // through a new em_2.
    return (List) com.google.android.libraries.navigation.internal.if_.b_2.b(
        entries, listBuilder, (di_2) defaultInstance.H(7), defaultInstance);
  }

  public abstract boolean A();

  public abstract int B();

  public abstract float a();

  public abstract long b();

  public abstract com.google.android.libraries.navigation.internal.if_.b_2 c();

  public abstract com.google.android.libraries.navigation.internal.if_.b_2 d();

  public abstract com.google.android.libraries.navigation.internal.if_.b_2 e();

  public abstract com.google.android.libraries.navigation.internal.if_.b_2 f();

  /**
   * g() returns the wrapper that F() reads back into a bl_2.
   */
  public abstract com.google.android.libraries.navigation.internal.if_.b_2 g();

  public abstract com.google.android.libraries.navigation.internal.if_.b_2 h();

  public abstract com.google.android.libraries.navigation.internal.if_.b_2 i();

  public abstract com.google.android.libraries.navigation.internal.if_.b_2 j();

  public abstract er_2 k();

  public abstract dk_2 l();

  public abstract Long m();

  public abstract Long n();

  public abstract String o();

  public abstract String p();

  public abstract String q();

  public abstract String r();

  public abstract String s();

  public abstract String t();

  public abstract String u();

  public abstract String v();

  public abstract String w();

  public abstract String x();

  public abstract boolean y();

  public abstract boolean z();
}
