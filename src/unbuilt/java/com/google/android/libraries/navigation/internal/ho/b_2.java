/*
 * Turns an integer error code into an o_2 status, then stamps that code onto the result. Codes
 * without a case of their own, including 2, fall to o_2.a.
 */
package com.google.android.libraries.navigation.internal.ho;

import com.google.android.libraries.navigation.internal.gy.o_2;
import com.google.android.libraries.navigation.internal.yg.an_2;

import org.chromium.net.CronetException;

public final class b_2 {
    public static o_2 a(int errorCode, Throwable cause) {
        o_2 responseStatus;
        switch (errorCode) {
            case 1:
                responseStatus = o_2.d;
                break;
            case 2:
            default:
                responseStatus = o_2.a;
                break;
            case 3:
                responseStatus = o_2.h;
                break;
            case 4:
                responseStatus = o_2.j;
                break;
            case 5:
                responseStatus = o_2.m;
                break;
            case 7:
                responseStatus = o_2.n;
                break;
            case 9:
            case 11:
                responseStatus = o_2.h;
                break;
            case 13:
                responseStatus = o_2.j;
                break;
            case 14:
                // For code 14, a CronetException cause is classified by c_2 and its status is
                // used. Any other cause gives o_2.j.
                responseStatus = cause instanceof CronetException ? c_2.a((CronetException) cause).a : o_2.j;
                break;
            case 16:
                responseStatus = o_2.n;
                break;
        }
        Integer code = Integer.valueOf(errorCode);
        // The chosen status is reused when an_2.a matches its s field with the code. Otherwise a
        // new o_2 keeps p, q, r and t and carries the code in s. For example, 11 picks o_2.h, and
        // unless o_2.h already holds 11 it yields a new o_2 holding 11.
        return an_2.a(responseStatus.s, code) ? responseStatus : new o_2(responseStatus.p, responseStatus.q, responseStatus.r, code, responseStatus.t);
    }
}
