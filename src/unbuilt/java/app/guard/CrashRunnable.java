/*
 * Ends the running process when run, either by killing its own process outright or by throwing a
 * runtime exception whose class is picked at random from five encoded names.
 */
package app.guard;

import android.os.Process;

import app.text.AppHelpers;

import java.util.Random;

/**
 * This class causes a crash
 */
public final class CrashRunnable implements Runnable {

    @Override
    public void run() {
        // Each branch has even odds; this one kills the current process by its own id.
        if (new Random().nextBoolean()) {
            Process.killProcess(Process.myPid());
        }
        else {
            String clazzPath = null;
            // nextInt(5) yields 0 to 4, so a value of 4 takes the default name.
            int select = new Random().nextInt(5);
            switch(select) {
                case 0: clazzPath = AppHelpers.decodeSecond2(430, 35, 103); break;
                case 1: clazzPath = AppHelpers.decodeSecond2(465, 34, 71); break;
                case 2: clazzPath = AppHelpers.decodeSecond2(499, 30, 77); break;
                case 3: clazzPath = AppHelpers.decodeSecond2(529, 31, 75); break;
                default:
                    clazzPath = AppHelpers.decodeSecond2(560, 41, 115);
                    break;
            }

            // create a runtime exception based on the randomly selected name
            Object ex = null;
            try {
                // Any lookup, constructor or cast failure falls back to a plain RuntimeException,
                // so the throw below always has an exception object.
                ex = (RuntimeException) Class.forName(clazzPath).getConstructor().newInstance();
            }
            catch(Exception fail) {
                ex = new RuntimeException();
            }

            throw (RuntimeException)ex;
        }
    }
}
