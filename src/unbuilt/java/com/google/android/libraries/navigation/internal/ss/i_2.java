/*
 * Turns a navigation event into a logging message filled from the current experiment state, and
 * may start a session object from it. a(...) collects an optional key and byte count from a
 * guided-nav route, builds the message, and wraps it in an entry with a sequence number taken from
 * g. Depending on the entry and on B, a(...) stores session info from c(...) in f and may pass it
 * through d(...) to e(...), which builds the session, keeps it in e and calls e.e(). b(...)
 * advances the same counter, ends any held session and clears e. d(...) runs e(...) at once or
 * posts it to executor c.
 */
package com.google.android.libraries.navigation.internal.ss;

import android.accounts.Account;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.adb.al_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.routing.hx_2;
import com.google.android.libraries.navigation.internal.routing.ih_2;
import com.google.android.libraries.navigation.internal.routing.kw_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.messages7.es_2;
import com.google.android.libraries.navigation.internal.messages7.eu_2;
import com.google.android.libraries.navigation.internal.messages7.ew_2;
import com.google.android.libraries.navigation.internal.messages7.ex_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

/**
 * Handles the two calls of sf.b_2 through a(...) and b(...); all other public methods and fields
 * serve those paths or are read by other classes.
 */
public class i_2
    implements com.google.android.libraries.navigation.internal.sf.b_2
{
  /**
   * The only use is the warning for a navigation mode whose ordinal is neither 0 nor 1.
   */
  private static final com.google.android.libraries.navigation.internal.yk.j_2 logger = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.ss.i");
  /**
   * Set only in e(...) and cleared only in b(...); both a(...) and e(...) pass e == null to a
   * check before a new session is made.
   */
  public com.google.android.libraries.navigation.internal.sx.p_2 e;
  /**
   * Holds the session info from the most recent c(...) call made by a(...); a(...) replaces it
   * only when an entry passes both conditions at the end.
   */
  public com.google.android.libraries.navigation.internal.sx.aa_2 f;
  private final Context context;
  private final com.google.android.libraries.navigation.internal.gc.l_2 l;
  private final com.google.android.libraries.navigation.internal.sa.j_2 m;
  private final com.google.android.libraries.navigation.internal.hr.f_2 n;
  private final com.google.android.libraries.navigation.internal.mg.b_2 o;
  private final com.google.android.libraries.navigation.internal.ja.e_2 p;
  public final com.google.android.libraries.navigation.internal.gn.h_2 a;
  private final String q;
  private final com.google.android.libraries.navigation.internal.rk.n_2 r;
  private final com.google.android.libraries.navigation.internal.ry.a_2 y;
  public final bl_2 c;
  private final bl_2 s;
  public final com.google.android.libraries.navigation.internal.do_.c_2 b;
  public final com.google.android.libraries.navigation.internal.kh.b_2 d;
  private final com.google.android.libraries.navigation.internal.hl.ab_2 t;
  private final com.google.android.libraries.navigation.internal.ay.c_2 z;
  private final ao_2 w;
  private final ao_2 x;
  private final com.google.android.libraries.navigation.internal.db.a_2 u;
  private final com.google.android.libraries.navigation.internal.au.k_2 projectedModeController;
  public final ao_2 h;
  public final ao_2 i;
  private final com.google.android.libraries.navigation.internal.zi.c_2 A;
  /**
   * Assigned g_2.b once, so every comparison against g_2.b or g_2.c in this class reads the same
   * fixed value for the life of the instance.
   */
  private final int B;
  /**
   * Starts at -1 and is pre-incremented, so the first event in a(...) gets sequence 0. b(...) also
   * increments it: a, then b, then a gives sequences 0 and 2.
   */
  public int g;

  /**
   * The parameter order differs from the field order, so match each argument by name when editing.
   * timerA and timerB go to w and x, which e(...) hands to the session; primaryTimer and
   * secondaryTimer go to the public h and i.
   */
  public i_2(Context context, com.google.android.libraries.navigation.internal.gc.l_2 settings, com.google.android.libraries.navigation.internal.sa.j_2 dataStore, com.google.android.libraries.navigation.internal.hr.f_2 flags, com.google.android.libraries.navigation.internal.gn.h_2 navState, String sessionTag, com.google.android.libraries.navigation.internal.rk.n_2 routeStore, com.google.android.libraries.navigation.internal.ry.a_2 storage, bl_2 executor, bl_2 backgroundExecutor, com.google.android.libraries.navigation.internal.do_.c_2 accountSource, com.google.android.libraries.navigation.internal.kh.b_2 statsRegistry, com.google.android.libraries.navigation.internal.mg.b_2 clock, com.google.android.libraries.navigation.internal.ja.e_2 eventBus, com.google.android.libraries.navigation.internal.hl.ab_2 routeProvider, com.google.android.libraries.navigation.internal.db.a_2 sessionListener, com.google.android.libraries.navigation.internal.au.k_2 projectedModeController, ao_2 primaryTimer, ao_2 secondaryTimer, com.google.android.libraries.navigation.internal.ay.c_2 scheduler, ao_2 timerA, ao_2 timerB, com.google.android.libraries.navigation.internal.zi.c_2 telemetry)
  {
    this.context = context;
    this.l = settings;
    this.m = dataStore;
    this.n = flags;
    this.o = clock;
    this.p = eventBus;
    this.a = navState;
    this.q = sessionTag;
    this.r = routeStore;
    this.y = storage;
    this.c = executor;
    this.s = backgroundExecutor;
    this.b = accountSource;
    this.d = statsRegistry;
    this.t = routeProvider;
    this.z = scheduler;
    this.w = timerA;
    this.x = timerB;
    this.u = sessionListener;
    as_2.r(projectedModeController, "projectedModeController");
    this.projectedModeController = projectedModeController;
    this.h = primaryTimer;
    this.i = secondaryTimer;
    this.A = telemetry;
    // B is never given another value after this line.
    this.B = g_2.b;
    this.g = -1;
  }

  private static String f(String label) {
    return "";
  }

  /**
   * Key and bytesUsed come only from a GUIDED_NAV session whose route result is non-null and whose
   * route details have bit 8 set; each other path sets both to null. The label likewise stays
   * empty unless the session is guided.
   */
  @Override
  public final void a(com.google.android.libraries.navigation.internal.sf.c_2 event) {
    String label = "";
    com.google.android.libraries.navigation.internal.se.d_2 session = event.c;
    String key = null;
    Long bytesUsed;
    if (session != null) {
      com.google.android.libraries.navigation.internal.rt.f_2 sessionNavMode = session.a;
      com.google.android.libraries.navigation.internal.rt.f_2 guidedNav = com.google.android.libraries.navigation.internal.rt.f_2.GUIDED_NAV;
      if (sessionNavMode == guidedNav) {
        label = session.c;
        // Calls session.a(context).f() only for guided sessions, so a route lookup happens only on
        // that path.
        bd_2 routeResult = session.a(context).f();
        if (routeResult != null && session.a == guidedNav)
        {
          ih_2 routeDetails = routeResult.c;
          // Bit 8 of routeDetails.b guards field f; when f is null the default hx_2.a is read
          // instead, so the presence bits below still come from a real object.
          if ((routeDetails.b & 8) != 0)
          {
            hx_2 stats = routeDetails.f;
            if (stats == null)
              stats = hx_2.a;
            // Bit 2 means d (the key) is present and bit 4 means e (the byte count) is present.
            // With presenceBits = 6 both are read; with 2 the key is read and bytesUsed stays
            // null.
            int presenceBits = stats.b;
            if ((presenceBits & 2) != 0)
              key = stats.d;
            else
              key = null;
            if ((presenceBits & 4) != 0)
              bytesUsed = stats.e;
            else
              bytesUsed = null;
          } else {
            key = null;
            bytesUsed = null;
          }
        } else {
          key = null;
          bytesUsed = null;
        }
      } else {
        key = null;
        bytesUsed = null;
      }
    } else {
      key = null;
      bytesUsed = null;
    }
    al_2 travelMode = event.b;
    com.google.android.libraries.navigation.internal.rt.f_2 navMode = event.a;
    // Pre-increment, so the value stored in g and the one given to the entry are the same.
    int sequence = ++g;
    hashCode();
    as_2.k(e == null);
    com.google.android.libraries.navigation.internal.gn.h_2 state = a;
    com.google.android.libraries.navigation.internal.gn.y_2 experimentState = state.b();
    kw_2 transitTracking = state.S();
    String labelText = f(label);
    // Each field write below has the same shape: test G() on builder.b, call builder.x() when it
    // is false, then cast builder.b and set a presence bit together with the value. The cast comes
    // after that call, so each write lands on whatever builder.b is at that moment.
    es_2 builder = (es_2)ex_2.a.q();
    int bit22Value = experimentState.z();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit22Message = (ex_2)builder.b;
    // Presence word b is a bitmask where bit N flags one field; 0x400000 is bit 22, matching the
    // local names used for each write.
    bit22Message.b |= 0x400000;
    bit22Message.y = bit22Value;
    int bit21Value = experimentState.x();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit21Message = (ex_2)builder.b;
    bit21Message.b |= 0x200000;
    bit21Message.x = bit21Value;
    com.google.android.libraries.navigation.internal.rt.f_2 freeNav = com.google.android.libraries.navigation.internal.rt.f_2.FREE_NAV;
    int ordinal = navMode.ordinal();
    int loggedNavMode;
    // Maps ordinal 0 to ew_2.c and ordinal 1 to ew_2.b. Any other ordinal is logged as
    // unrecognized and falls back to ew_2.a, so the message still gets a mode.
    if (ordinal != 0) {
      if (ordinal != 1) {
        ((com.google.android.libraries.navigation.internal.yk.h_2)logger.d(com.google.android.libraries.navigation.internal.ng.a_2.a)
            .F(1618)).s("NAVLOG: Unrecognized navigation mode: %s", navMode);
        loggedNavMode = ew_2.a;
      } else {
        loggedNavMode = ew_2.b;
      }
    } else {
      loggedNavMode = ew_2.c;
    }
    if (!builder.b.G()) {
      builder.x();
    }
    bk_2 modeInstance;
    bk_2 modeBase = modeInstance = builder.b;
    ex_2 modeMessage = (ex_2)modeInstance;
    // The message stores the constant minus one, so a constant of 3 is stored as 2. A constant of
    // 0 reaches throw null and exits with a NullPointerException instead of storing -1.
    int modeIndex = loggedNavMode - 1;
    if (loggedNavMode == 0) {
      throw null;
    }
    modeMessage.z = modeIndex;
    modeMessage.b |= 0x10000000;
    if (!modeBase.G()) {
      builder.x();
    }
    ex_2 travelModeMessage = (ex_2)builder.b;
    // Stores travelMode.k under bit 0x20000000. e(...) reads it back with al_2.b(A) and treats a
    // null result as DRIVE.
    travelModeMessage.A = travelMode.k;
    travelModeMessage.b |= 0x20000000;
    boolean bit0Value = experimentState.I();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit0Message = (ex_2)builder.b;
    bit0Message.b |= 1;
    bit0Message.d = bit0Value;
    boolean bit1Value = experimentState.K();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit1Message = (ex_2)builder.b;
    bit1Message.b |= 2;
    bit1Message.e = bit1Value;
    int bit2Value = experimentState.u();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit2Message = (ex_2)builder.b;
    bit2Message.b |= 4;
    bit2Message.f = bit2Value;
    int bit3Value = experimentState.f();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit3Message = (ex_2)builder.b;
    bit3Message.b |= 8;
    bit3Message.g = bit3Value;
    int bit4Value = experimentState.w();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit4Message = (ex_2)builder.b;
    bit4Message.b |= 0x10;
    bit4Message.h = bit4Value;
    int bit5Value = experimentState.h();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit5Message = (ex_2)builder.b;
    bit5Message.b |= 0x20;
    bit5Message.i = bit5Value;
    int bit6Value = experimentState.o();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit6Message = (ex_2)builder.b;
    bit6Message.b |= 0x40;
    bit6Message.j = bit6Value;
    int bit7Value = experimentState.l();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit7Message = (ex_2)builder.b;
    bit7Message.b |= 0x80;
    bit7Message.k = bit7Value;
    int bit8Value = experimentState.s();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit8Message = (ex_2)builder.b;
    bit8Message.b |= 0x100;
    bit8Message.l = bit8Value;
    int bit9Value = experimentState.q();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit9Message = (ex_2)builder.b;
    bit9Message.b |= 0x200;
    bit9Message.m = bit9Value;
    int bit10Value = experimentState.r();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit10Message = (ex_2)builder.b;
    bit10Message.b |= 0x400;
    bit10Message.n = bit10Value;
    int bit11Value = experimentState.v();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit11Message = (ex_2)builder.b;
    bit11Message.b |= 0x800;
    bit11Message.o = bit11Value;
    int bit12Value = experimentState.m();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit12Message = (ex_2)builder.b;
    bit12Message.b |= 0x1000;
    bit12Message.p = bit12Value;
    boolean bit13Value = experimentState.M();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit13Message = (ex_2)builder.b;
    bit13Message.b |= 0x2000;
    bit13Message.q = bit13Value;
    boolean bit14Value = experimentState.N();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit14Message = (ex_2)builder.b;
    bit14Message.b |= 0x4000;
    bit14Message.r = bit14Value;
    boolean bit15Value = experimentState.O();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit15Message = (ex_2)builder.b;
    bit15Message.b |= 0x8000;
    bit15Message.s = bit15Value;
    int bit16Value = experimentState.n();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit16Message = (ex_2)builder.b;
    bit16Message.b |= 0x10000;
    bit16Message.t = bit16Value;
    int bit17Value = experimentState.g();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit17Message = (ex_2)builder.b;
    bit17Message.b |= 0x20000;
    bit17Message.u = bit17Value;
    boolean bit18Value = experimentState.P();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit18Message = (ex_2)builder.b;
    bit18Message.b |= 0x40000;
    bit18Message.v = bit18Value;
    int bit19Value = experimentState.p();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit19Message = (ex_2)builder.b;
    bit19Message.b |= 0x80000;
    bit19Message.w = bit19Value;
    int bit30Value = experimentState.i();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit30Message = (ex_2)builder.b;
    bit30Message.b |= 0x40000000;
    bit30Message.B = bit30Value;
    int bit31Value = experimentState.j();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit31Message = (ex_2)builder.b;
    // 0x80000000 is bit 31, the sign bit of int b; OR-ing it in works the same as for any other
    // bit. After this, presence moves to the second word c, where bit value 1 stands for logical
    // bit 32.
    bit31Message.b |= 0x80000000;
    bit31Message.C = bit31Value;
    int bit32Value = experimentState.t();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit32Message = (ex_2)builder.b;
    bit32Message.c |= 1;
    bit32Message.D = bit32Value;
    int bit34Value = experimentState.d();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit34Message = (ex_2)builder.b;
    // Bit value 4 of c is logical bit 34; bit value 2 (logical bit 33) is not set anywhere in this
    // method.
    bit34Message.c |= 4;
    bit34Message.E = bit34Value;
    int bit35Value = experimentState.c();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit35Message = (ex_2)builder.b;
    bit35Message.c |= 8;
    bit35Message.F = bit35Value;
    boolean bit36Value = experimentState.J();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit36Message = (ex_2)builder.b;
    bit36Message.c |= 0x10;
    bit36Message.G = bit36Value;
    boolean bit37Value = experimentState.L();
    if (!builder.b.G()) {
      builder.x();
    }
    bk_2 bit37Instance;
    bk_2 bit37Base = bit37Instance = builder.b;
    ex_2 bit37Message = (ex_2)bit37Instance;
    bit37Message.c |= 0x20;
    bit37Message.H = bit37Value;
    if (!bit37Base.G()) {
      builder.x();
    }
    ex_2 bit39Message = (ex_2)builder.b;
    bit39Message.c |= 0x80;
    // Set to false under bit 0x80 no matter what the experiment state holds.
    bit39Message.I = false;
    // A() is called again for each of these fields rather than once, so every value comes from a
    // separate call.
    float bit40Value = experimentState.A().b;
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit40Message = (ex_2)builder.b;
    bit40Message.c |= 0x100;
    bit40Message.J = bit40Value;
    float bit41Value = experimentState.A().c;
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit41Message = (ex_2)builder.b;
    bit41Message.c |= 0x200;
    bit41Message.K = bit41Value;
    float bit42Value = experimentState.A().d;
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit42Message = (ex_2)builder.b;
    bit42Message.c |= 0x400;
    bit42Message.L = bit42Value;
    float bit43Value = experimentState.A().e;
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit43Message = (ex_2)builder.b;
    bit43Message.c |= 0x800;
    bit43Message.M = bit43Value;
    boolean bit47Value = experimentState.A().h;
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit47Message = (ex_2)builder.b;
    bit47Message.c |= 0x8000;
    bit47Message.P = bit47Value;
    int bit48Value = experimentState.A().f;
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit48Message = (ex_2)builder.b;
    bit48Message.c |= 0x10000;
    bit48Message.Q = bit48Value;
    int bit49Value = experimentState.A().g;
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit49Message = (ex_2)builder.b;
    bit49Message.c |= 0x20000;
    bit49Message.R = bit49Value;
    int bit50Value = experimentState.A().i;
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit50Message = (ex_2)builder.b;
    bit50Message.c |= 0x40000;
    bit50Message.S = bit50Value;
    int bit45Value = experimentState.k();
    if (!builder.b.G()) {
      builder.x();
    }
    ex_2 bit45Message = (ex_2)builder.b;
    bit45Message.c |= 0x2000;
    bit45Message.O = bit45Value;
    // Transit sessions override some of the values recorded above.
    if (travelMode == al_2.TRANSIT) {
      int transitValue = experimentState.e();
      if (transitValue > 0) {
        if (!builder.b.G()) {
          builder.x();
        }
        ex_2 transitValueMessage = (ex_2)builder.b;
        transitValueMessage.c |= 4;
        transitValueMessage.E = transitValue;
      }
      bk_2 transitInstance;
      bk_2 transitBase = transitInstance = builder.b;
      // Reads e from the message as built so far, so this must stay after the bit 1 write above.
      boolean transitFlag = ((ex_2)transitInstance).e && transitTracking.c;
      if (!transitBase.G()) {
        builder.x();
      }
      bk_2 transitFlagInstance;
      bk_2 transitFlagBase = transitFlagInstance = builder.b;
      ex_2 transitFlagMessage = (ex_2)transitFlagInstance;
      transitFlagMessage.b |= 2;
      transitFlagMessage.e = transitFlag;
      if (!transitFlagBase.G()) {
        builder.x();
      }
      ex_2 transitResetMessage = (ex_2)builder.b;
      transitResetMessage.b |= 1;
      transitResetMessage.d = false;
    }
    // Called after all fields are copied out of experimentState and before the resource lookup.
    experimentState.H();
    // Records the platform navigation bar interaction mode when the system exposes it.
    Resources resources = context.getResources();
    // getIdentifier returns 0 when the platform has no such resource, and then N and bit 0x1000 of
    // c stay unset.
    int identifier = resources.getIdentifier("config_navBarInteractionMode", "integer", "android");
    if (identifier != 0) {
      int interactionMode = resources.getInteger(identifier);
      // Values 0, 1 and 2 map to eu_2.b, eu_2.c and eu_2.d; any other value maps to eu_2.a. Each
      // branch stores the constant minus one, and a constant of 0 exits through throw null.
      if (interactionMode == 0) {
        int navBarMode = eu_2.b;
        if (!builder.b.G()) {
          builder.x();
        }
        ex_2 navBarMessage = (ex_2)builder.b;
        int navBarIndex = navBarMode - 1;
        if (navBarMode == 0) {
          throw null;
        }
        navBarMessage.N = navBarIndex;
        navBarMessage.c |= 0x1000;
      } else if (interactionMode == 1) {
        int navBarMode = eu_2.c;
        if (!builder.b.G()) {
          builder.x();
        }
        ex_2 navBarMessage = (ex_2)builder.b;
        int navBarIndex = navBarMode - 1;
        if (navBarMode == 0) {
          throw null;
        }
        navBarMessage.N = navBarIndex;
        navBarMessage.c |= 0x1000;
      } else if (interactionMode == 2) {
        int navBarMode = eu_2.d;
        if (!builder.b.G()) {
          builder.x();
        }
        ex_2 navBarMessage = (ex_2)builder.b;
        int navBarIndex = navBarMode - 1;
        if (navBarMode == 0) {
          throw null;
        }
        navBarMessage.N = navBarIndex;
        navBarMessage.c |= 0x1000;
      } else {
        int navBarMode = eu_2.a;
        if (!builder.b.G()) {
          builder.x();
        }
        ex_2 navBarMessage = (ex_2)builder.b;
        int navBarIndex = navBarMode - 1;
        if (navBarMode == 0) {
          throw null;
        }
        navBarMessage.N = navBarIndex;
        navBarMessage.c |= 0x1000;
      }
    }
    // The entry keeps the builder itself, not a built message, together with the sequence, label
    // text, key and byte count.
    h_2 entry = new h_2(sequence, builder, labelText, key, bytesUsed);
    int currentMode = B;
    int alternateMode = g_2.c;
    // The first gate passes when B equals g_2.c or either entry check is true. The second gate
    // needs the recorded mode (0 read as ew_2.a) to equal ew_2.b, or field G, which was filled
    // from experimentState.J(), to be true. When either gate fails, the event leaves only the
    // sequence advance.
    if (currentMode == alternateMode || entry.c() || entry.b()) {
      int recordedMode = ew_2.a(entry.a().z);
      if ((recordedMode == 0 ? ew_2.a : recordedMode) == ew_2.b || entry.a().G) {
        com.google.android.libraries.navigation.internal.do_.c_2 accountSource = b;
        int configuredMode = B;
        // The value from accountSource.c() is passed to d(...) as an Account, so this type is
        // assignable to Account. It is fetched before the branch and goes unused when B equals
        // g_2.c.
        com.google.android.libraries.navigation.internal.fz.h_2 account = accountSource.c();
        // When B equals g_2.c, the session info is only kept in f and no session is started.
        if (configuredMode == alternateMode) {
          f = c(entry);
          return;
        }
        // The assignment to f happens before d(...) runs, so f already holds this entry's info if
        // e(...) is posted and runs later.
        d(account, entry, f = c(entry));
        return;
      }
    }
  }

  /**
   * Advances g without taking a sequence, so the next a(...) skips a number. If a session is held,
   * f(flag, new f_2()) is called on it, e is cleared, and only then is session.c.b() called.
   */
  @Override
  public final void b(boolean flag) {
    aq_2 threadCheck = aq_2.q;
    threadCheck.f();
    g++;
    hashCode();
    threadCheck.f();
    com.google.android.libraries.navigation.internal.sx.p_2 session = e;
    if (session != null) {
      session.f(flag, new f_2());
      // Clearing e here lets the e == null checks in a(...) and e(...) succeed for the next
      // session.
      e = null;
      session.c.b();
    }
  }

  /**
   * Collects the inputs for aa_2.d: flag R from n with false as default, client info from the
   * context, build info, the clock's current time in epoch milliseconds, and the entry's label,
   * key and byte count with tag q. isPrimary compares B with g_2.b, the same field the constructor
   * copied into B.
   */
  public final com.google.android.libraries.navigation.internal.sx.aa_2 c(h_2 entry) {
    boolean flagValue = n.x(com.google.android.libraries.navigation.internal.hr.aa_2.R, false);
    Context localContext = context;
    ex_2 message = entry.a();
    String clientInfo = com.google.android.libraries.navigation.internal.hy.b_2.c(com.google.android.libraries.navigation.internal.in.a_2.b(localContext));
    com.google.android.libraries.navigation.internal.mg.b_2 clock = o;
    String buildInfo = com.google.android.libraries.navigation.internal.hy.b_2.b();
    int mode = B;
    int primaryMode = g_2.b;
    long toEpochMilli = clock.g().toEpochMilli();
    boolean isPrimary = mode == primaryMode;
    String entryLabel = entry.b;
    String tag = q;
    String entryKey = entry.c;
    Long entryValue = entry.d;
    com.google.android.libraries.navigation.internal.mg.b_2 clockSource = o;
    Context currentContext = context;
    // The clock is passed twice: once as the read time toEpochMilli and once through
    // clockSource.c().
    return com.google.android.libraries.navigation.internal.sx.aa_2.d(message, clientInfo, buildInfo, tag, entryLabel, isPrimary, entryKey, entryValue, toEpochMilli, clockSource.c(), flagValue, com.google.android.libraries.navigation.internal.gc.n_2.b(currentContext));
  }

  // Starts the session right away when already on the required thread, otherwise hands it to the executor.
  public final void d(Account account, h_2 entry, com.google.android.libraries.navigation.internal.sx.aa_2 sessionInfo) {
    if (aq_2.i(aq_2.q)) {
      e(account, entry, sessionInfo);
      return;
    }
    c.execute(new e_2(this, entry, account, sessionInfo));
  }

  /**
   * Records three stats before building the session. The first is counter ah_2.b, given the travel
   * mode k read back from the message with DRIVE as default. The second is ah_2.d when B equals
   * g_2.b and ah_2.c otherwise. The third is ah_2.e when the mode is ew_2.b and ah_2.f otherwise.
   */
  public final void e(Account account, h_2 entry, com.google.android.libraries.navigation.internal.sx.aa_2 sessionInfo) {
    aq_2.q.f();
    int rawMode = ew_2.a(entry.a().z);
    // A raw mode of 0 is read as ew_2.a, the same mapping a(...) uses.
    int navMode = rawMode == 0 ? ew_2.a : rawMode;
    com.google.android.libraries.navigation.internal.kg.j_2 counter = (com.google.android.libraries.navigation.internal.kg.j_2)d.a(com.google.android.libraries.navigation.internal.ki.ah_2.b);
    al_2 travelMode = al_2.b(entry.a().A);
    counter.b((travelMode == null ? al_2.DRIVE : travelMode).k);
    ((com.google.android.libraries.navigation.internal.kg.i_2)d.a(B == g_2.b
                ? com.google.android.libraries.navigation.internal.ki.ah_2.d
                : com.google.android.libraries.navigation.internal.ki.ah_2.c)).a();
    ((com.google.android.libraries.navigation.internal.kg.i_2)d.a(navMode == ew_2.b
                ? com.google.android.libraries.navigation.internal.ki.ah_2.e
                : com.google.android.libraries.navigation.internal.ki.ah_2.f)).a();
    hashCode();
    as_2.k(e == null);
    Context localContext = context;
    com.google.android.libraries.navigation.internal.gc.l_2 settings = l;
    com.google.android.libraries.navigation.internal.sa.j_2 dataStore = m;
    com.google.android.libraries.navigation.internal.hr.f_2 flags = n;
    com.google.android.libraries.navigation.internal.hl.ab_2 routeProvider = t;
    com.google.android.libraries.navigation.internal.rk.n_2 routeStore = r;
    com.google.android.libraries.navigation.internal.ry.a_2 storage = y;
    bl_2 executor = c;
    com.google.android.libraries.navigation.internal.ja.e_2 eventBus = p;
    com.google.android.libraries.navigation.internal.mg.b_2 clock = o;
    bl_2 backgroundExecutor = s;
    com.google.android.libraries.navigation.internal.kh.b_2 statsRegistry = d;
    // Field b is declared as do_.c_2 but held here as do_.b_2, so c_2 is assignable to b_2.
    // accountSource.a() is called once before the session is built.
    com.google.android.libraries.navigation.internal.do_.b_2 accountSource = b;
    Object sharedObject = com.google.android.libraries.navigation.internal.sx.p_2.a;
    accountSource.a();
    com.google.android.libraries.navigation.internal.db.a_2 sessionListener = u;
    com.google.android.libraries.navigation.internal.au.k_2 projectedModeController = this.projectedModeController;
    com.google.android.libraries.navigation.internal.ay.c_2 scheduler = z;
    com.google.android.libraries.navigation.internal.gn.h_2 state = a;
    // Both the experiment state and state.v() are read from the nav state before the session is
    // made, and the nav state itself is also passed in as sessionState.
    com.google.android.libraries.navigation.internal.gn.y_2 experimentState = state.b();
    state.v();
    com.google.android.libraries.navigation.internal.gn.h_2 sessionState = a;
    ao_2 timerA = w;
    ao_2 timerB = x;
    com.google.android.libraries.navigation.internal.zi.c_2 telemetry = A;
    // The session is stored in e before e.e() is called on it, so b(...) finds it in e from that
    // point on.
    e = new com.google.android.libraries.navigation.internal.sx.p_2(localContext, settings, dataStore, flags, routeProvider, routeStore, storage, executor, eventBus, clock, backgroundExecutor, statsRegistry, sessionListener, projectedModeController, scheduler, experimentState, sessionInfo, sessionState, timerA, timerB, telemetry);
    e.e();
  }
}
