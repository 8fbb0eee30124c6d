/*
 * Decides and starts the alert for the controller's current instruction (field d), returning TRUE
 * when an alert was handed to the controller's f or one is already set, and FALSE when it is
 * skipped or must be retried. Silent, delay and preroll-only instructions each produce a single
 * clip. Other instructions gather clips in this order: vibration, sound effect, the b() clip, and
 * then speech, with a fallback from deps.a() added when no speech is found. Several clips are
 * merged into one bk_2. With allowWait false, a speech cache miss starts a prefetch and returns
 * FALSE instead of waiting.
 */
package com.google.android.libraries.navigation.internal.rz;

import android.os.Vibrator;

import java.util.ArrayList;

/**
 * Function object (yg.aa_2) built with a controller and a flag that says whether this attempt may
 * wait for speech.
 */
public final class ci_2 implements com.google.android.libraries.navigation.internal.yg.aa_2 {
    /**
     * Controller whose fields drive every decision here and whose f receives the chosen clip.
     */
    public final da_2 a;
    /**
     * When false, the call never waits for speech. It returns FALSE while a retry task s is
     * pending, and on a cache miss it prefetches instead of waiting.
     */
    public final boolean b;

    public ci_2(da_2 controller, boolean allowWait) {
        this.a = controller;
        this.b = allowWait;
    }

    /**
     * The input is ignored; the result is always a Boolean.
     */
    @Override
    public final Object a(Object input) {
        da_2 controller = this.a;
        Boolean result;
        // A clip already in i, such as one stored by cm_2, means an alert is in place, so nothing
        // new is built.
        if (controller.i != null) {
            result = Boolean.TRUE;
        } else {
            boolean allowWait = this.b;
            // s holds the delayed cj_2 that ck_2 schedules. Until that task runs and clears s,
            // non-waiting calls report FALSE.
            if (!allowWait && controller.s != null) {
                result = Boolean.FALSE;
            } else if (controller.r.get()) {
                result = Boolean.FALSE;
            } else {
                ArrayList clips = new ArrayList<>();
                com.google.android.libraries.navigation.internal.sd.d_2 instruction = controller.d;
                com.google.android.libraries.navigation.internal.sd.c_2 type = instruction.c;
                // Silent instructions still get a clip: sound g_2.B from the controller's field f
                // at NORMAL volume, built with m.
                if (type == com.google.android.libraries.navigation.internal.sd.c_2.SILENT) {
                    controller.f(controller.f.a(controller.m, com.google.android.libraries.navigation.internal.ed.g_2.B,
                            com.google.android.libraries.navigation.internal.sa.q_2.NORMAL));
                    result = Boolean.TRUE;
                } else if (type == com.google.android.libraries.navigation.internal.sd.c_2.DELAY) {
                    // The instruction text holds the delay as a decimal long, so "1500" gives
                    // bm_2(1500); text that is not numeric throws NumberFormatException.
                    long delay = Long.parseLong(instruction.c());
                    controller.f(new bm_2(delay));
                    result = Boolean.TRUE;
                } else {
                    com.google.android.libraries.navigation.internal.sd.c_2 uriType = com.google.android.libraries.navigation.internal.sd.c_2.URI;
                    c_2 combined = null;
                    // URI instructions are not handled here.
                    if (type == uriType) {
                        throw null;
                    }
                    if (type == com.google.android.libraries.navigation.internal.sd.c_2.PREROLL_SOUND_ONLY) {
                        // The b() clip plays alone only when c.d(k) is false; otherwise the result
                        // is FALSE and nothing is set.
                        if (!controller.c.d(controller.k)) {
                            cx_2 deps = controller.p;
                            com.google.android.libraries.navigation.internal.sd.d_2 current = controller.d;
                            controller.f(deps.b().a(current));
                            result = Boolean.TRUE;
                        } else {
                            result = Boolean.FALSE;
                        }
                    } else {
                        // Vibration part of the alert.
                        if (l_2.w(controller.k, controller.g, controller.n)) {
                            cx_2 deps = controller.p;
                            com.google.android.libraries.navigation.internal.sd.d_2 current = controller.d;
                            n_2 vibrationSource = deps.c();
                            com.google.android.libraries.navigation.internal.bs.bs_2 guidance = current.d;
                            dx_2 vibration;
                            // Without guidance there is no pattern to choose, so a null vibration
                            // is passed to bi_2.a.
                            if (guidance == null) {
                                vibration = null;
                            } else {
                                com.google.android.libraries.navigation.internal.sd.c_2 currentType = current.c;
                                com.google.android.libraries.navigation.internal.bs.bn_2 maneuver = guidance.a();
                                long[] pattern;
                                // ERROR takes precedence over the maneuver. A maneuver accepted by
                                // bw_2.d picks by the ordinal of e (0 gives dy_2.a, 1 gives
                                // dy_2.b, others give dy_2.c); any other maneuver uses dy_2.e.
                                if (currentType == com.google.android.libraries.navigation.internal.sd.c_2.ERROR) {
                                    pattern = dy_2.d;
                                } else if (com.google.android.libraries.navigation.internal.bs.bw_2.d(maneuver.d)) {
                                    int ordinal = maneuver.e.ordinal();
                                    pattern = ordinal != 0 ? ordinal != 1 ? dy_2.c : dy_2.b : dy_2.a;
                                } else {
                                    pattern = dy_2.e;
                                }
                                // The vibrator is read from dy_2, so the source returned by c()
                                // must be a dy_2, or this cast throws ClassCastException.
                                Vibrator vibrator = ((dy_2) vibrationSource).f;
                                vibration = new dx_2(vibrator, pattern);
                            }
                            bi_2.a(vibration, clips);
                        }
                        // Sound effect part of the alert.
                        eb_2 sound;
                        // A sound clip is added on both branches. When l_2.x rejects the settings,
                        // the clip uses kind a_2.h with pattern ec_2.f instead of a kind chosen
                        // from the instruction.
                        if (l_2.x(controller.k, controller.g, controller.n)) {
                            cx_2 deps = controller.p;
                            com.google.android.libraries.navigation.internal.sd.d_2 current = controller.d;
                            ec_2 soundFactory = deps.f();
                            int ordinal = current.c.ordinal();
                            int soundKind;
                            // Instruction ordinal 0 maps to a_2.g. Ordinal 1 chooses from the
                            // guidance the same way the vibration does (ERROR, then turn ordinals
                            // 0 to 2, else a_2.e). Any other ordinal, or missing guidance, maps to
                            // a_2.h.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    soundKind = com.google.android.libraries.navigation.internal.ks.a_2.h;
                                } else {
                                    com.google.android.libraries.navigation.internal.bs.bs_2 guidance = current.d;
                                    if (guidance == null) {
                                        soundKind = com.google.android.libraries.navigation.internal.ks.a_2.h;
                                    } else {
                                        com.google.android.libraries.navigation.internal.sd.c_2 currentType = current.c;
                                        com.google.android.libraries.navigation.internal.bs.bn_2 maneuver = guidance.a();
                                        if (currentType == com.google.android.libraries.navigation.internal.sd.c_2.ERROR) {
                                            soundKind = com.google.android.libraries.navigation.internal.ks.a_2.f;
                                        } else if (com.google.android.libraries.navigation.internal.bs.bw_2.d(maneuver.d)) {
                                            int turnOrdinal = maneuver.e.ordinal();
                                            if (turnOrdinal == 0) {
                                                soundKind = com.google.android.libraries.navigation.internal.ks.a_2.b;
                                            } else if (turnOrdinal == 1) {
                                                soundKind = com.google.android.libraries.navigation.internal.ks.a_2.c;
                                            } else if (turnOrdinal == 2) {
                                                soundKind = com.google.android.libraries.navigation.internal.ks.a_2.d;
                                            } else {
                                                soundKind = com.google.android.libraries.navigation.internal.ks.a_2.e;
                                            }
                                        } else {
                                            soundKind = com.google.android.libraries.navigation.internal.ks.a_2.e;
                                        }
                                    }
                                }
                            } else {
                                soundKind = com.google.android.libraries.navigation.internal.ks.a_2.g;
                            }
                            com.google.android.libraries.navigation.internal.ja.e_2 soundPlayer = soundFactory.g;
                            // Sound kinds are 1-based; a kind of 0 throws NullPointerException.
                            if (soundKind == 0) {
                                throw null;
                            }
                            long[] soundPattern;
                            // The switch runs on the kind minus one. For example, kind 3 gives
                            // case 2 and ec_2.b, kinds 5 and 7 give ec_2.e, and kinds 1 and 8 or
                            // any unlisted value give ec_2.f.
                            switch (soundKind - 1) {
                                case 0:
                                case 7:
                                    soundPattern = ec_2.f;
                                    break;
                                case 1:
                                    soundPattern = ec_2.a;
                                    break;
                                case 2:
                                    soundPattern = ec_2.b;
                                    break;
                                case 3:
                                    soundPattern = ec_2.c;
                                    break;
                                case 4:
                                case 6:
                                    soundPattern = ec_2.e;
                                    break;
                                case 5:
                                    soundPattern = ec_2.d;
                                    break;
                                default:
                                    soundPattern = ec_2.f;
                                    break;
                            }
                            String text = current.c();
                            sound = new eb_2(soundPlayer, soundPattern, soundKind, text);
                        } else {
                            cx_2 deps = controller.p;
                            com.google.android.libraries.navigation.internal.sd.d_2 current = controller.d;
                            com.google.android.libraries.navigation.internal.ja.e_2 soundPlayer = deps.f().g;
                            long[] soundPattern = ec_2.f;
                            int soundKind = com.google.android.libraries.navigation.internal.ks.a_2.h;
                            String text = current.c();
                            sound = new eb_2(soundPlayer, soundPattern, soundKind, text);
                        }
                        bi_2.a(sound, clips);
                        // Spoken part of the alert.
                        if (l_2.v(controller.k, controller.c, controller.n)) {
                            // The b() clip for the instruction goes in ahead of the speech; it is
                            // the same clip the preroll-only branch plays on its own.
                            cx_2 deps = controller.p;
                            com.google.android.libraries.navigation.internal.sd.d_2 current = controller.d;
                            bi_2.a(deps.b().a(current), clips);
                            cx_2 speechDeps = controller.p;
                            com.google.android.libraries.navigation.internal.sa.g_2 options = controller.k;
                            de speechCache = speechDeps.d();
                            c_2 speech;
                            resolveSpeech: {
                                // Unless options.l's a or o.O().c is set, instruction types listed
                                // in l_2.a bypass the speech cache and go straight to the df_2
                                // lookup below.
                                if (!((com.google.android.libraries.navigation.internal.sa.i_2) options.l).a && !controller.o.O().c) {
                                    com.google.android.libraries.navigation.internal.sd.d_2 pending = controller.d;
                                    if (l_2.a.contains(pending.c)) {
                                        speech = null;
                                        break resolveSpeech;
                                    }
                                }
                                // The speech cache is consulted only when setting aG read from h
                                // is empty; any other value sends the lookup to df_2.
                                if (controller.h.i(com.google.android.libraries.navigation.internal.hr.aa_2.aG, "").isEmpty()) {
                                    if (speechCache.f(controller.d)) {
                                        speech = speechCache.a(controller.d);
                                    } else {
                                        // A non-waiting call does not block on a cache miss. It
                                        // asks the cache to fetch the instruction NOW with the
                                        // controller passed along, calls df_2's a, and returns
                                        // FALSE without giving f any clip, so the vibration and
                                        // sound gathered so far are dropped.
                                        if (!allowWait) {
                                            com.google.android.libraries.navigation.internal.sd.d_2 toPrefetch = controller.d;
                                            com.google.android.libraries.navigation.internal.sa.g_2 requestOptions = controller.k;
                                            speechCache.d(toPrefetch, controller, com.google.android.libraries.navigation.internal.tl.c_2.NOW,
                                                    requestOptions);
                                            cx_2 fallbackDeps = controller.p;
                                            com.google.android.libraries.navigation.internal.sd.d_2 toAnnounce = controller.d;
                                            fallbackDeps.e().a(toAnnounce);
                                            return Boolean.FALSE;
                                        }
                                        // A waiting call reads the cache anyway; a null result is
                                        // reported through the tracker's i.
                                        speech = speechCache.a(controller.d);
                                        if (speech == null) {
                                            controller.p.h().i();
                                        }
                                    }
                                } else {
                                    speech = null;
                                }
                            }
                            // The df_2 from e() is the second source of speech when the cache
                            // yields nothing.
                            if (speech == null) {
                                cx_2 fallbackDeps = controller.p;
                                com.google.android.libraries.navigation.internal.sd.d_2 pending = controller.d;
                                speech = fallbackDeps.e().a(pending);
                            }
                            if (speech == null) {
                                // Without speech, a non-waiting call returns FALSE and the clips
                                // collected so far are never handed to f.
                                if (!allowWait) {
                                    return Boolean.FALSE;
                                }
                                cx_2 fallbackDeps = controller.p;
                                com.google.android.libraries.navigation.internal.sd.d_2 pending = controller.d;
                                bn_2 fallbackSource = (bn_2) fallbackDeps.a();
                                // The fallback comes from bn_2 (cast from a()) at the volume
                                // derived from its c. Instruction ordinal 0 gives g_2.f, 1 gives
                                // g_2.a, 3 gives g_2.b, 6 gives g_2.C, and any other ordinal gives
                                // null.
                                com.google.android.libraries.navigation.internal.sa.q_2 volume = com.google.android.libraries.navigation.internal.sa.q_2.a(fallbackSource.c);
                                int ordinal = pending.c.ordinal();
                                bi_2.a(ordinal != 0
                                        ? ordinal != 1
                                        ? ordinal != 3
                                        ? ordinal != 6 ? null
                                        : fallbackSource.b.a(fallbackSource.a, com.google.android.libraries.navigation.internal.ed.g_2.C, volume)
                                        : fallbackSource.b.a(fallbackSource.a, com.google.android.libraries.navigation.internal.ed.g_2.b, volume)
                                        : fallbackSource.b.a(fallbackSource.a, com.google.android.libraries.navigation.internal.ed.g_2.a, volume)
                                        : fallbackSource.b.a(fallbackSource.a, com.google.android.libraries.navigation.internal.ed.g_2.f, volume),
                                        clips);
                            }
                            // Reached with speech still null when the fallback was used; bi_2.a
                            // receives it either way.
                            bi_2.a(speech, clips);
                        }
                        // If the list is empty, combined stays null and is still handed to f. A
                        // single clip is used as it is, and two or more are wrapped in one bk_2 in
                        // the order they were added.
                        if (!clips.isEmpty()) {
                            if (clips.size() == 1) {
                                combined = (c_2) clips.get(0);
                            } else {
                                c_2[] parts = (c_2[]) clips.toArray(new c_2[clips.size()]);
                                combined = new bk_2(parts);
                            }
                        }
                        // The result is TRUE even when combined is null.
                        controller.f(combined);
                        result = Boolean.TRUE;
                    }
                }
            }
        }
        return result;
    }
}
