/*
 * Holds what each scheduled overlay shares: its scheduler, its entity, a loader handle, and two
 * volatile slots set by F and G and read back, wrapped by ao_2.h, through b and D. The constructor
 * can start a load through the LoaderFactory and register t as that load's callback. Lifecycle
 * calls go through the inherited w: j queues a FinishTask and an queues a CancelTask. h sets the
 * destroyed flag b under this overlay's monitor, the same lock that ao holds.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.label2.dm_2;
import com.google.android.libraries.navigation.internal.zk.ac_2;

/**
 * Base class of overlays that are scheduled by a {@link de}.
 */
public class BaseOverlay extends b_2 implements com.google.android.libraries.navigation.internal.pc.a_2 {
  /** Reference to the scheduler */
  public final de scheduler; // Don't reassign this

  /** The entity this overlay was created for. */
  protected final com.google.android.libraries.navigation.internal.pk.em_2 entity;

  /**
   * Receives this overlay in l through e and in p through j.
   */
  private final com.google.android.libraries.navigation.internal.nz.af_2 loaderHandle; // Don't reassign this

  /**
   * Volatile, so a value written by F on one thread is seen by b on another without locking.
   */
  private volatile com.google.android.libraries.navigation.internal.ju.e_2 displayData;

  /**
   * One shared instance, returned by every call to a unless a subclass overrides it.
   */
  private static final com.google.android.libraries.geo.mapcore.api.model.z_2 ZERO_POINT =
      new com.google.android.libraries.geo.mapcore.api.model.z_2(0, 0);

  /**
   * Also volatile: G writes it and D reads it without a lock.
   */
  private volatile dm_2 styleData;

  public BaseOverlay(
      de scheduler,
      LoaderFactory loaderFactory,
      com.google.android.libraries.navigation.internal.pk.em_2 options,
      com.google.android.libraries.navigation.internal.nz.af_2 t) {
    // The public constructor always passes showImmediately as true, so the load starts here.
    this(scheduler, loaderFactory, options, t, true /* showImmediately */);
  }

  protected BaseOverlay(
      de scheduler,
      LoaderFactory loaderFactory,
      com.google.android.libraries.navigation.internal.pk.em_2 options,
      com.google.android.libraries.navigation.internal.nz.af_2 t,
      boolean showImmediately) {
    super(null);
    this.scheduler = scheduler;
    this.entity = options;
    this.loaderHandle = t;

    // When this is false, as LabelOverlay passes, no loader is created, and LabelOverlay calls t
    // itself at the end of rebuildOverlay.
    if (showImmediately) {
      com.google.android.libraries.navigation.internal.zk.bh_2 task = loaderFactory.createLoader(options);
      if (task != null) {
        // Registers t as the callback of the pending load, with ac_2.INSTANCE passed alongside it.
        task.l(this::t, ac_2.INSTANCE);
      } else {
        // A null loader means there is nothing to wait for, as with NoOpLoaderFactory, so flag a
        // is set here instead.
        this.a = true;
      }
    }
  }

  @Override
  public final com.google.android.libraries.navigation.internal.pk.em_2 C() {
    return entity;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.yg.ao_2 D() {
    return com.google.android.libraries.navigation.internal.yg.ao_2.h(styleData);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.ack.ed_2 q() {
    // Assumes the entity is a pk.b_2; any other em_2 type throws ClassCastException here.
    return ((com.google.android.libraries.navigation.internal.pk.b_2) entity).a;
  }

  @Override
  public final void F(com.google.android.libraries.navigation.internal.ju.e_2 callback) {
    this.displayData = callback;
  }

  @Override
  public final void G(dm_2 callback) {
    this.styleData = callback;
  }

  /** Attempts to schedule a {@link FinishTask} for this overlay. */
  protected final boolean scheduleFinish() {
    // Returns w's result; LabelOverlay.j falls back to scheduler.g when this is false.
    return w(new FinishTask(this));
  }

  @Override
  public com.google.android.libraries.geo.mapcore.api.model.z_2 a() {
    return ZERO_POINT;
  }

  @Override
  public void an() {
    // When run, the CancelTask hands this overlay to scheduler.i.
    w(new CancelTask(this));
  }

  @Override
  public synchronized boolean ao() {
    return v();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.yg.ao_2 b() {
    return com.google.android.libraries.navigation.internal.yg.ao_2.h(displayData);
  }

  @Override
  public void g() {}

  @Override
  public void h() {
    // b is written under the same monitor that the synchronized rebuild methods and isDestroyed in
    // LabelOverlay use, so once h returns, a later rebuild returns early.
    synchronized (this) {
      this.b = true;
      r();
    }
  }

  @Override
  public void j() {
    scheduleFinish();
  }

  @Override
  public final void l() {
    loaderHandle.e(this);
  }

  @Override
  public final void p() {
    loaderHandle.j(this);
  }

  @Override
  protected final void x(int state) {
    // Passes this overlay as the second argument, so y receives both the state and its owner.
    y(state, this);
  }
}
