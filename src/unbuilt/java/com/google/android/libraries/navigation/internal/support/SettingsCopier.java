package com.google.android.libraries.navigation.internal.support;

import com.google.android.libraries.navigation.internal.messages5.bh_2;
import com.google.android.libraries.navigation.internal.messages5.cw_2;
import com.google.android.libraries.navigation.internal.messages5.cx_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.fp_2;
import com.google.android.libraries.navigation.internal.messages5.fq_2;
import com.google.android.libraries.navigation.internal.messages5.fs_2;
import com.google.android.libraries.navigation.internal.messages6.k_2;
import com.google.android.libraries.navigation.internal.ado.ar_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bo_2;
import com.google.android.libraries.navigation.internal.ado.da_2;

/** Helper class for copying extensions of a context message into a settings message. */
public final class SettingsCopier {
  private final ed_2 context;
  public final fq_2 settings;
  // Lazily constructed new settings to be written.
  public fp_2 settingsBuilder = null;

  public SettingsCopier(ed_2 context, fq_2 settings) {
    this.context = context;
    this.settings = settings;
  }

  /**
   * Creates the pending mutable message of settings. This is not done at construction to save on
   * object churn in the fast path where we do not update any settings.
   */
  private fp_2 getOrCreateBuilder() {
    if (settingsBuilder == null) {
      bk_2 message = settings;
      // The builder starts as a copy of settings, so untouched fields keep their values.
      bd_2 builder = (bd_2) message.H(5);
      builder.z(message);
      settingsBuilder = (fp_2) builder;
    }
    return settingsBuilder;
  }

  /** Copies the extension from one key to another if the source key is set. */
  private void copyExtension(ar_2 source, ar_2 destination) {
    bg_2 message = context;
    bj_2 extension = bk_2.s(source);
    message.h(extension);
    // Unset source keys are skipped, so existing destination values are not cleared.
    if (message.A.n(extension.d)) {
      bf_2 builder = getOrCreateBuilder();
      bg_2 sourceMessage = context;
      bj_2 sourceExtension = bk_2.s(source);
      sourceMessage.h(sourceExtension);
      Object value = sourceMessage.A.k(sourceExtension.d);
      // A null stored value falls back to the extension's default before the write.
      builder.E(
          destination,
          (da_2) (value == null ? sourceExtension.b : sourceExtension.c(value)));
    }
  }

  /** Copies the settings extensions from the context message. */
  public void copySettings() {
    // Each call goes through getOrCreateBuilder only when its source is set, so with no source set
    // no builder is created.
    copyExtension(bh_2.C, fs_2.c);
    copyExtension(bh_2.T, fs_2.s);
    copyExtension(bh_2.E, fs_2.e);
    copyExtension(bh_2.S, fs_2.r);
    copyExtension(bh_2.ac, fs_2.D);
    copyExtension(bh_2.af, fs_2.G);
    copyExtension(bh_2.ae, fs_2.F);
    copyExtension(bh_2.R, fs_2.q);
    copyExtension(bh_2.F, fs_2.f);
    copyExtension(bh_2.Y, fs_2.z);

    // Same as copyExtension, but this extension's value is not a da_2.
    bj_2 listSource = bh_2.Z;
    // This pair is handled inline since copyExtension casts its value to da_2.
    bj_2 listDestination = fs_2.A;
    bj_2 listExtension = bk_2.s(listSource);
    bg_2 listMessage = context;
    listMessage.h(listExtension);
    if (listMessage.A.n(listExtension.d)) {
      bf_2 listBuilder = getOrCreateBuilder();
      bg_2 listSourceMessage = context;
      bj_2 listSourceExtension = bk_2.s(listSource);
      listSourceMessage.h(listSourceExtension);
      Object listValue = listSourceMessage.A.k(listSourceExtension.d);
      listBuilder.E(
          listDestination,
          (bo_2)
              (listValue == null ? listSourceExtension.b : listSourceExtension.c(listValue)));
    }

    copyExtension(bh_2.G, fs_2.g);
    copyExtension(bh_2.K, fs_2.k);
    copyExtension(bh_2.J, fs_2.j);
    copyExtension(bh_2.W, fs_2.x);
    bj_2 calloutKey = fs_2.w;
    // The callout key is kept because the step below rereads it.
    copyExtension(bh_2.V, calloutKey);
    copyExtension(bh_2.aa, fs_2.B);
    copyExtension(bh_2.ab, fs_2.C);
    copyExtension(k_2.a, fs_2.P);
    copyExtension(bh_2.M, fs_2.l);
    copyExtension(bh_2.Q, fs_2.p);
    copyExtension(bh_2.U, fs_2.v);
    copyExtension(bh_2.O, fs_2.n);
    copyExtension(bh_2.P, fs_2.o);
    copyExtension(bh_2.ad, fs_2.E);
    copyExtension(bh_2.H, fs_2.h);
    copyExtension(bh_2.X, fs_2.y);
    copyExtension(bh_2.L, fs_2.N);
    copyExtension(bh_2.D, fs_2.d);
    copyExtension(bh_2.I, fs_2.i);
    copyExtension(bh_2.N, fs_2.m);
    copyExtension(bh_2.B, fs_2.b);
    copyExtension(com.google.android.libraries.navigation.internal.aca.b_2.b, fs_2.U);

    // Look up the callout message, from the pending builder if there is one.
    bf_2 pending = settingsBuilder;
    Object previous = null;
    if (pending != null) {
      if (pending.B(calloutKey)) {
        previous = settingsBuilder.i(calloutKey);
      }
    } else {
      bg_2 message = settings;
      bj_2 extension = bk_2.s(calloutKey);
      message.h(extension);
      if (message.A.n(extension.d)) {
        bg_2 storedMessage = settings;
        bj_2 storedExtension = bk_2.s(calloutKey);
        storedMessage.h(storedExtension);
        Object stored = storedMessage.A.k(storedExtension.d);
        previous = stored == null ? storedExtension.b : storedExtension.c(stored);
      }
    }
    cx_2 callout = (cx_2) previous;
    // Fill in the callout text when it is not set yet.
    if (callout != null && (callout.b & 0x200) == 0) {
      bf_2 builder = getOrCreateBuilder();
      bd_2 calloutBuilder = (bd_2) callout.H(5);
      calloutBuilder.z(callout);
      ed_2 calloutContext = this.context;
      bd_2 typedBuilder = (cw_2) calloutBuilder;
      String text = com.google.android.libraries.navigation.internal.ra.c_2.c(calloutContext);
      // The builder's message is copied before editing so the original callout is not changed.
      if (!typedBuilder.b.G()) {
        typedBuilder.x();
      }
      cx_2 updated = (cx_2) typedBuilder.b;
      // Throws if the text is null.
      text.getClass();
      // Setting the bit together with the field keeps the presence flag and value in step.
      updated.b |= 0x200;
      updated.i = text;
      builder.E(calloutKey, (cx_2) typedBuilder.v());
    }
  }
}
