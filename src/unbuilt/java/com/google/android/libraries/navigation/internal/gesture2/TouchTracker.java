/*
 * Holds the touch-tracking state for a gesture detector: slop thresholds and fling velocity limits
 * from ViewConfiguration, flags about the current press, and a DetectorHandler that delivers
 * delayed messages back into this object. That handler reads stillDown, currentDownEvent and both
 * listeners and writes inLongPress, so these public fields are state shared between the two.
 * cancel drops every pending handler message and resets the tap and long-press flags.
 */
package com.google.android.libraries.navigation.internal.gesture2;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.google.android.libraries.navigation.internal.base.Preconditions;

public final class TouchTracker
{
    public int touchSlop ;
    /**
     * These are squares of thresholds computed in the constructor. For example, a touch slop of 8
     * gives touchSlopSquare 64, and with a null context the double-tap slop is 16, giving
     * doubleTapSlopSquare 256.
     */
    public int touchSlopSquare ;
    public int doubleTapSlopSquare ;
    public int slopSquare ;

    public int minimumFlingVelocity ;
    public int maximumFlingVelocity ;

    /**
     * Each timeout is read once, when the class is initialised, not per instance.
     */
    public static final int LONGPRESS_TIMEOUT = ViewConfiguration .getLongPressTimeout () ;

    public static final int TAP_TIMEOUT = ViewConfiguration .getTapTimeout () ;

    public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration .getDoubleTapTimeout () ;

    public final Handler handler ;
    public final GestureCallbacks listener ;
    public GestureDetector.OnDoubleTapListener doubleTapListener

            ;

    /**
     * DetectorHandler reads this flag: a single-tap confirmation message only reaches
     * onSingleTapConfirmed while it is false.
     */
    public boolean stillDown ;

    public boolean inLongPress ;

    public boolean alwaysInTapRegion ;

    public boolean isLongpressEnabled ;

    public MotionEvent currentDownEvent ;

    public MotionEvent previousUpEvent ;

    public boolean isDoubleTapping ;

    public float lastFocusX ;
    public float lastFocusY ;
    public float downFocusX ;
    public float downFocusY ;

    public boolean deferConfirmSingleTap ;

    public VelocityTracker velocityTracker ;

    public TouchTracker ( Context context , GestureCallbacks listener , Handler handler )
    {
        // DetectorHandler runs on the looper of the given handler, so handler must be non-null.
        this . handler =
                new DetectorHandler ( this , handler ) ;

        this . listener = listener ;

        // The cast runs before the null check. A null listener passes the cast and is rejected
        // below, while a non-null listener that is not an OnDoubleTapListener throws
        // ClassCastException here.
        this . doubleTapListener = ( GestureDetector.OnDoubleTapListener ) listener ;

        if ( listener == null )
        {
            throw new NullPointerException ( "OnGestureListener must not be null" ) ;
        }

        this . isLongpressEnabled = true ;

        int touchSlop , doubleTapSlop , slop ;
        if ( context == null )
        {
            touchSlop = ViewConfiguration .getTouchSlop () ;
            slop = touchSlop ;
            // Without a context, the unscaled static values are used and the double-tap slop is
            // taken as twice the touch slop.
            doubleTapSlop = touchSlop + touchSlop ;
            this . minimumFlingVelocity = ViewConfiguration .getMinimumFlingVelocity () ;
            this . maximumFlingVelocity = ViewConfiguration .getMaximumFlingVelocity () ;
        }
        else
        {
            final ViewConfiguration configuration = ViewConfiguration .get ( context ) ;
            touchSlop = configuration . getScaledTouchSlop () ;
            slop = configuration . getScaledTouchSlop () ;
            doubleTapSlop = configuration . getScaledDoubleTapSlop () ;
            this . minimumFlingVelocity = configuration . getScaledMinimumFlingVelocity () ;
            this . maximumFlingVelocity = configuration . getScaledMaximumFlingVelocity () ;
        }
        this . touchSlop = touchSlop ;
        this . touchSlopSquare = touchSlop * touchSlop ;
        this . slopSquare = slop * slop ;
        this . doubleTapSlopSquare = doubleTapSlop * doubleTapSlop ;
    }

    public final void cancel ( MotionEvent event )
    {
        // DetectorHandler turns messages 1, 2 and 3 into onLongPressEnd, the show-press step that
        // sets inLongPress, and the single-tap confirmation, so removing them keeps all three from
        // firing after a cancel.
        this . handler . removeMessages ( 1 ) ;
        this . handler . removeMessages ( 2 ) ;
        this . handler . removeMessages ( 3 ) ;
        if ( this . isDoubleTapping && this . doubleTapListener != null )
        {
            // Builds an ACTION_CANCEL copy of the event that keeps its times, position and device
            // data, so the double-tap listener sees the sequence end.
            MotionEvent cancelEvent = MotionEvent .obtain ( event . getDownTime () ,
                    event . getEventTime () , MotionEvent . ACTION_CANCEL , event . getX () , event .
                            getY () , event . getPressure () , event . getSize () , event .
                            getMetaState () , event . getXPrecision () , event . getYPrecision () ,
                    event . getDeviceId () , event . getEdgeFlags () ) ;
            GestureDetector.OnDoubleTapListener doubleTapListener = this . doubleTapListener ;
            Preconditions .checkNotNull ( doubleTapListener ) ;
            doubleTapListener . onDoubleTapEvent ( cancelEvent ) ;
        }
        this . isDoubleTapping = false ;
        this . alwaysInTapRegion = false ;
        this . deferConfirmSingleTap = false ;
        if (this . inLongPress)
        {
            this . inLongPress = false ;
        }
    }

}
