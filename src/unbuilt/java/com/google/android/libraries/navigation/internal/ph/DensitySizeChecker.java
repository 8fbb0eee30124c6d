package com.google.android.libraries.navigation.internal.ph;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.libraries.navigation.internal.yg.bs_2;

import tracing.TraceCloser;

/**
 * Computes whether devices meets the criteria to enable copyrights.
 */
public final class DensitySizeChecker implements bs_2 {

	public final Context context;

	public DensitySizeChecker(Context context) {
		this.context = context;
	}	

	/**
	 * Returns true when the screen diagonal is at least 7 inches. The trace span is ended on both
	 * the normal and throwing paths.
	 */
	public final Object a() {
	    com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("MapSingletonsModule.shouldEnableCopyrights");
	    boolean decision;
		  try {
		    // Gets the densityDpi and physical resolution of devices.
		    float defaultPhysicalDensity = context.getResources().getDisplayMetrics().densityDpi;
		    DisplayMetrics disPlayMetrics = context.getResources().getDisplayMetrics();
		    float physicalDensityX = disPlayMetrics.xdpi;
		    float physicalDensityY = disPlayMetrics.ydpi;
		    
		    // Checks if the reported DPIs are substantially different from the default value. If so,
		    // uses the default instead of the reported.
		    if ((Math.abs(physicalDensityX - defaultPhysicalDensity) / defaultPhysicalDensity) > 0.25
		        || (Math.abs(physicalDensityY - defaultPhysicalDensity) / defaultPhysicalDensity) > 0.25) {
		      physicalDensityX = defaultPhysicalDensity;
		      physicalDensityY = defaultPhysicalDensity;
		    }
		    
		    // Computes the size of the device
		    float physicalWidth = (disPlayMetrics.widthPixels) / physicalDensityX;
		    float physicalHeight = (disPlayMetrics.heightPixels) / physicalDensityY;
		    
		    // If the diagonal length of such device is >= 7 inches, then we enable copyrights for it.
		    float copyrightConsoleWidthThresholdIn = 7.0F;
		    float copyrightConsoleHeightThresholdIn = 7.0F;
		    // Compares squared lengths against 7*7 = 49, avoiding a square root. A 1080x1920
		    // screen at 320 dpi gives about 3.4 by 6.0 inches, a squared diagonal near 47, so the
		    // result is false.
		    decision = (physicalWidth * physicalWidth + physicalHeight * physicalHeight)
		        >= (copyrightConsoleWidthThresholdIn * copyrightConsoleHeightThresholdIn);
		  } catch (Throwable e) {
		    if (span != null) {
		      try {
		        TraceCloser.endSpan();
		      } catch (Throwable e1) {
		        // Keeps the original exception primary, with the failure to close the span
		        // attached as suppressed.
		        e.addSuppressed(e1);
		      }
		    }
		    throw e;
		  }
		  if (span != null) {
		    TraceCloser.endSpan();
		  }
		  return decision;
	}
}
