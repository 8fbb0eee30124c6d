/*
 * Runs device-threat tests chosen by a bit mask, accumulates their results in a static flag set,
 * and reports every accumulated flag to the client. When an emulator, debugger or hook flag is
 * present, it starts ThreatTask and blocks the caller until that thread ends. Callers pass masks
 * such as 1, 4, 8 or -1.
 */
package app.guard;

import android.content.Context;
import android.os.Debug;
import android.provider.Settings;

public class ThreatChecker {
    /**
     * Bits 1 hook, 2 debuggable or ADB, 4 debugger, 8 emulator, 0x10 root. Bits are only added in
     * this class, and once set they are reported on every later call.
     */
    public static int flags;

    public static void runChecks(int i) {
        int j = 0;
        int k = 1;
        // A mask of 0 is treated like -1, selecting every test.
        if (i == 0) {
            i = -1;
        }
        SecurityClient client = SecurityClient.instance;
        Context ctx = client.context;
        boolean needListener = false;
        if ((i & 2) > 0) {
            // Reads the ADB setting with default j (0) and compares it to k (1). The second
            // operand tests the application's debuggable flag bit.
            if (Settings.Secure.getInt(ctx.getContentResolver(), android.provider.Settings.Secure.ADB_ENABLED, j) == k
                    || (ctx.getApplicationInfo().flags & 2) != 0) {
                flags |= 2;
            }
        }
        // The root test is skipped once its flag is already set.
        if ((i & 0x10) > 0 && (flags & 0x10) == 0 && EnvChecks.isRooted(ctx, false)) {
            flags |= 0x10;
        }
        // Within this chain, the first selected test that succeeds sets its flag and the remaining
        // tests are skipped. For example, on an emulator with mask -1 the debugger and hook tests
        // do not run.
        if ((i & 8) > 0 && EnvChecks.isEmulator()) {
            flags |= 8;
        } else if ((i & 4) > 0 && Debug.isDebuggerConnected()) {
            flags |= 4;
        } else if ((i & 1) > 0 && EnvChecks.isHooked()) {
            flags |= 1;
        }
        // Reporting covers every accumulated flag, not only the bits in this call's mask.
        int f = flags;
        if ((f & 2) != 0) {
            client.reportEvent(1, 0x7);
        }
        if ((f & 0x10) != 0) {
            client.reportEvent(3, 1);
        }
        if ((f & 8) != 0) {
            client.reportEvent(3, 5);
            needListener = true;
        }
        if ((f & 4) != 0) {
            client.reportEvent(2, 6);
            needListener = true;
        }
        if ((f & 1) != 0) {
            client.reportEvent(3, 4);
        } else if (!needListener) {
            // k now decides blocking. Flags 2 and 0x10 alone report events without blocking.
            k = 0;
        }
        if (k == 0) {
            return;
        }

        // Block the caller until the task thread has finished
        Thread thread = new Thread(new ThreatTask());
        thread.start();
        boolean alive = thread.isAlive();
        // Polls once per second and ignores interrupts, so the caller stays blocked until
        // ThreatTask's thread ends.
        while (alive) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // ignore
            }
            alive = thread.isAlive();
        }
    }
}
