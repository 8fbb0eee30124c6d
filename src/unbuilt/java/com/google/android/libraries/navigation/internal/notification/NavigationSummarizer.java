/*
 * Builds a NavigationSummary from a request by filling one SummaryBuilder in stages: arrival-time
 * lines if a travel time is present, distance text if a distance is present, combined lines when
 * both are, then a title picked by one of four branches, and finally a label. Time and distance
 * use -1 to mean absent. The route-leg title branch fills a second builder and copies its fields
 * across. buildDescription renders a leg into one or two lines through the renderer. o7.a_2.f()
 * runs after the work on both the normal and the exception path whenever the trace span is
 * non-null.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.google.android.apps.gmm.personalplaces.resources.R$string;
import com.google.android.libraries.navigation.internal.guidance2.ar_2;
import com.google.android.libraries.navigation.internal.acu.bl$a;
import com.google.android.libraries.navigation.internal.guidance2.gb_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.bn_2;
import com.google.android.libraries.navigation.internal.route.bo_2;
import com.google.android.libraries.navigation.internal.route.bw_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.ii.m$a;
import com.google.android.libraries.navigation.internal.styling.r_2;
import com.google.android.libraries.navigation.internal.styling.t_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.go_2;

import java.util.Collection;
import java.util.TimeZone;

/**
 * Class that renders a localized, stylized summary of a route.
 */
public final class NavigationSummarizer {
	public static final ap_2 iconSize = com.google.android.libraries.navigation.internal.mz.a_2.f(48);
	
	public final Context context;
	private final com.google.android.libraries.navigation.internal.aep.a_2 distanceFormatterProvider;
	private final com.google.android.libraries.navigation.internal.ui.g_2 renderer;
	private final m$a styleParams;
	/**
	 * Resolved once from resources; used as the text color for every description rendering.
	 */
	private final int color;
	/**
	 * Templates are filled by calling e(id), then a(args), then b() on the returned wrapper.
	 */
	private final com.google.android.libraries.navigation.internal.ii.m_2 formatter;
	private final com.google.android.libraries.navigation.internal.mg.b_2 clock;

	public NavigationSummarizer(final Application context,
			final com.google.android.libraries.navigation.internal.aep.a_2 distanceFormatterProvider,
			final com.google.android.libraries.navigation.internal.ui.g_2 renderer,
			final com.google.android.libraries.navigation.internal.mg.b_2 clock) {
		this.context = context;
		this.distanceFormatterProvider = distanceFormatterProvider;
		this.renderer = renderer;
		this.clock = clock;
		this.formatter = new com.google.android.libraries.navigation.internal.ii.m_2(context.getResources());
		
		// Configured once by c() and reused for the distance-text formatting call in summarize.
		final m$a styleParamsBuilder = new m$a();
		styleParamsBuilder.c();
		this.styleParams = styleParamsBuilder;
		
		this.color = context.getResources().getColor(com.google.android.libraries.navigation.internal.ed.a_2.a);
	}
	
	/**
	 * Passes lines.size() and Integer.MAX_VALUE where buildDescription passes maxLines and
	 * maxWidth. The renderer writes into the output starting at startPos, and out.a() returns the
	 * rendered lines.
	 */
	private er_2 renderLines(final com.google.android.libraries.navigation.internal.ui.g_2 renderer, final Collection lines,
			final int startPos, final int textColor) {
		final com.google.android.libraries.navigation.internal.ui.a_2 out =
				new com.google.android.libraries.navigation.internal.ui.a_2(context, lines.size(), 1, Integer.MAX_VALUE, true,
						null, true, textColor, 1.0F, 1.0F, 1.0F, 0, null, null);
		renderer.e(lines, startPos, false, null, out);
		return out.a();
	}
	
	public NavigationSummary summarize(final com.google.android.libraries.navigation.internal.sy.h_2 request) {
		final com.google.android.libraries.navigation.internal.np.d_2 traceSpan =
				com.google.android.libraries.navigation.internal.np.e_2.b("NavigationSummarizer.generateSummary");
		final NavigationSummary result;
		try {
			final SummaryBuilder builder = NavigationSummary.newBuilder();
			final bn_2 routeLeg = request.c().c;
			final bd_2 badgeConfig =
					request.c().b;
			
			final int timeSeconds = request.c().c();
			final int distanceMeters = request.c().i;
			
			// -1 is the sentinel for a missing value. Any other value, including 0, counts as
			// present.
			final boolean hasTime = timeSeconds != -1;
			final boolean hasDistance = distanceMeters != -1;
			
			if (hasTime) {
				// Current epoch seconds plus remaining seconds, e.g. 1,000,000,500 ms gives
				// 1,000,000 s, and adding 600 gives 1,000,600.
				final long arrivalTimeSec =
						clock.g().toEpochMilli() / 1000 + timeSeconds;
				
				final Context context = this.context;
				TimeZone tz;
				// Uses the id from the first entry of h, or ar_2.a when that entry's f is null. It
				// falls back to the default zone when the list is empty or yg.ar_2.c(id) is true.
				if (badgeConfig.e.a.h.size() <= 0) {
					tz = TimeZone.getDefault();
				} else {
					ar_2 token = ((gb_2) badgeConfig.e.a.h.get(0)).f;
					if (token == null)
						token = ar_2.a;
					
					String id = token.c;
					if (com.google.android.libraries.navigation.internal.yg.ar_2.c(id)) {
						tz = TimeZone.getDefault();
					} else {
						tz = TimeZone.getTimeZone(id);
					}
				}
				// Same lookup as the zone, but it reads d and falls back to an empty string.
				String poiLabel;
				if (badgeConfig.e.a.h.size() <= 0) {
					poiLabel = "";
				} else {
					ar_2 token = ((gb_2) badgeConfig.e.a.h.get(0)).f;
					if (token == null)
						token = ar_2.a;
					
					String label = token.d;
					if (com.google.android.libraries.navigation.internal.yg.ar_2.c(label)) {
						poiLabel = "";
					} else {
						poiLabel = label;
					}
				}
				// The one argument array feeds both templates, so the time text and the time line
				// show the same formatted arrival string.
				Object[] arrivalTimeText = new Object[1];
				arrivalTimeText[0] = r_2.a(context, arrivalTimeSec, tz, poiLabel).a.toString();
				
				final com.google.android.libraries.navigation.internal.ii.k_2 timeWrapper =
						formatter.e(com.google.android.libraries.navigation.internal.ij.a_2.a);
				timeWrapper.a(arrivalTimeText);
				builder.setTimeText(timeWrapper.b());
				final com.google.android.libraries.navigation.internal.ii.k_2 arrivalTimeTextWrapper =
						formatter.e(com.google.android.libraries.navigation.internal.f.h_2.e);
				arrivalTimeTextWrapper.a(arrivalTimeText);
				builder.setTimeLine(arrivalTimeTextWrapper.b());
			}
			if (hasDistance) {
				builder.setDistanceText(((com.google.android.libraries.navigation.internal.ii.c_2) distanceFormatterProvider.a())
						.g(distanceMeters, badgeConfig.M, styleParams, null));
			}
			
			// Built early only so distanceText can be read back for the combined lines. The
			// builder keeps changing and is built again for the result.
			final NavigationSummary summary = builder.build();
			if (hasTime && hasDistance) {
				// The header comes from the remaining seconds, not from the arrival clock time
				// used above.
				final Spanned arrivalTime = t_2.c(context.getResources(), timeSeconds, 2);
				builder.setHeader(arrivalTime);
				
				// supplement content line 1: TTA + distance
				final com.google.android.libraries.navigation.internal.ii.k_2 remainingDistanceWrapper =
						formatter.e(com.google.android.libraries.navigation.internal.ed.h_2.R_2);
				remainingDistanceWrapper.a(arrivalTime, ((NavigationSummaryImpl) summary).distanceText);
				builder.setSecondaryLine(remainingDistanceWrapper.b());
				
				// The third line is added only when y() is non-null, because it needs y().S().
				if (badgeConfig.y() != null) {
					// supplement content line 2: TTA + distance + destination
					final com.google.android.libraries.navigation.internal.ii.k_2 ttaWrapper =
							formatter.e(com.google.android.libraries.navigation.internal.ed.h_2.S);
					ttaWrapper.a(arrivalTime, ((NavigationSummaryImpl) summary).distanceText,
							badgeConfig.y().S());
					builder.setTertiaryLine(ttaWrapper.b());
				}
			}
			
			// The title and accessibility text come from the first case that holds: request.h,
			// then ui.b_2.b(request), then a null routeLeg, otherwise the route-leg path below.
			if (request.h) {
				final String title = badgeConfig.y() != null
						? badgeConfig.y().S() : context
								.getString(com.google.android.libraries.navigation.internal.ed.h_2.c);
				builder.setTitle(title);
				builder.setAccessibilityText(title);
			} else {
				if (com.google.android.libraries.navigation.internal.ui.b_2.b(request)) {
					final String title =
							context.getString(com.google.android.libraries.navigation.internal.ui.b_2.a(request));
					builder.setTitle(title);
					builder.setAccessibilityText(title);
				} else {
					if (routeLeg == null) {
						final String title =
								context.getString(com.google.android.libraries.navigation.internal.ed.h_2.l);
						builder.setTitle(title);
						builder.setAccessibilityText(title);
					} else {
						final bl$a distUnit = badgeConfig.M;
						final int stepDistance = request.c().f;
						final boolean abbreviated = request.e();
						as_2.q(distUnit);
						final SummaryBuilder legBuilder = NavigationSummary.newBuilder();
						final com.google.android.libraries.navigation.internal.ii.c_2 distanceFormatter =
								(com.google.android.libraries.navigation.internal.ii.c_2) distanceFormatterProvider.a();
						final Spanned legText = routeLeg.p;
						Spannable title;
						// With no positive step distance, the title is just the leg rendered by
						// ui.a_2.o. Otherwise template j combines the formatted distance with
						// legText.
						if (stepDistance <= 0) {
							title = com.google.android.libraries.navigation.internal.ui.a_2.o(context, routeLeg);
						} else {
							final Object[] titleArgs = {
									com.google.android.libraries.navigation.internal.ui.a_2.b(distanceFormatter, stepDistance, distUnit),
									legText};
							final com.google.android.libraries.navigation.internal.ii.k_2 titleWrapper =
									new com.google.android.libraries.navigation.internal.ii.m_2(context.getResources())
											.e(com.google.android.libraries.navigation.internal.ed.h_2.j);
							titleWrapper.a(titleArgs);
							title = titleWrapper.b();
							// Replace the marker spans with plain bold style spans.
							final Object[] spans = title.getSpans(0, title.length(), bo_2.class);
							for (int index = 0; index < spans.length; index++) {
								final bo_2 span = (bo_2) spans[index];
								title.setSpan(new StyleSpan(Typeface.BOLD), title.getSpanStart(span), title.getSpanEnd(span),
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								title.removeSpan(span);
							}
						}
						legBuilder.setTitle(title);
						((NavigationSummaryBuilderImpl) legBuilder).currentStepText =
								com.google.android.libraries.navigation.internal.ui.a_2.o(context, routeLeg);
						legBuilder.setDetail(com.google.android.libraries.navigation.internal.ui.a_2.b(
								(com.google.android.libraries.navigation.internal.ii.c_2) distanceFormatterProvider.a(),
								stepDistance, distUnit));
						// The accessibility text passes abbreviated as preferFirstStep and keeps
						// both lines. The subtitle keeps only the first line.
						legBuilder.setAccessibilityText(buildDescription(routeLeg, false, abbreviated));
						legBuilder.setSubtitle(getDescription(routeLeg, true));
						final NavigationSummaryImpl navSummary = (NavigationSummaryImpl) legBuilder.build();
						// Only title, currentStepText, detail, accessibility text and subtitle are
						// copied from the leg summary.
						builder.setTitle(navSummary.title);
						((NavigationSummaryBuilderImpl) builder).currentStepText = navSummary.currentStepText;
						builder.setDetail(navSummary.detail);
						builder.setAccessibilityText(navSummary.accessibilityText);
						builder.setSubtitle(navSummary.subtitle);
					}
				}
			}
			
			final cg_2 routeParams = badgeConfig.y();
			final Resources resources = context.getResources();
			String label;
			label_miss: {
				// A null routeParams maps to 0, so the default case applies. Ordinals 1 and 2 give
				// fixed strings, and 5 uses y() when yg.ar_2.c rejects it not. Every other ordinal
				// leaves label null for the fallback below.
				switch (routeParams == null ? 0 : routeParams.s().ordinal()) {
				case 1:
					label = resources.getString(R$string.HOME_LOCATION);
					break label_miss;
				case 2:
					label = resources.getString(R$string.WORK_LOCATION);
					break label_miss;
				case 3:				
				case 4:
				default:
					label = null;
					break label_miss;
				case 5:
					if (!com.google.android.libraries.navigation.internal.yg.ar_2.c(routeParams.y())) {
						label = routeParams.y();
					} else {
						label = null;
					}
					break label_miss;
				}
			}
			// The fallback tries settings parsed from d(): bit 1 picks d, otherwise bit 4 picks e,
			// and X() is used last. For example, flags 5 gives d and flags 4 gives e.
			if (label == null && routeParams != null) {
				final bk_2 defaultSettings = com.google.android.libraries.navigation.internal.acu.b_2.a;
				final com.google.android.libraries.navigation.internal.acu.b_2 settings =
						(com.google.android.libraries.navigation.internal.acu.b_2) com.google.android.libraries.navigation.internal.if_.b_2.e(
								routeParams.d(), (di_2) defaultSettings.H(7), defaultSettings);
				if (settings != null) {
					final int flags = settings.b;
					if ((flags & 1) != 0) {
						label = settings.d;
					} else {
						label = null;
						if ((flags & 4) != 0) {
							label = settings.e;
						}
					}
				} else {
					label = null;
				}
				if (label == null) {
					label = routeParams.X();
				}
			}
			
			// This can pass null, overriding the "" default, when routeParams is null.
			builder.setLabel(label);
			result = builder.build();
		} catch (Throwable e) {
			if (traceSpan != null) {
				try {
					o7.a_2.f();
				} catch (Throwable suppressed) {
					e.addSuppressed(suppressed);
				}
			}
			throw e;
		}
		if (traceSpan != null) {
			o7.a_2.f();
		}
		return result;
	}

	public CharSequence getDescription(final bn_2 leg, final boolean firstLineOnly) {
		// Never takes the single first-step path.
		return buildDescription(leg, firstLineOnly, false);
	}

	/**
	 * When preferFirstStep is set and a first step exists, it returns one ellipsized rendered
	 * line. Otherwise it splits the leg with g_2.f: leg.p is returned when the first group is
	 * empty, and otherwise the rendered lines are returned.
	 */
	public CharSequence buildDescription(final bn_2 leg, final boolean firstLineOnly, final boolean preferFirstStep) {
		final bo_2 firstStep = bw_2.c(leg);
		if (preferFirstStep && firstStep != null) {
			final int maxLines = 1;
			final int maxWidth = -1;
			final boolean shouldEllipsize = true;
			final com.google.android.libraries.navigation.internal.ui.a_2 out =
					new com.google.android.libraries.navigation.internal.ui.a_2(context, maxLines, 1, maxWidth, shouldEllipsize, 
							null, false, color, 1.0F, 1.0F, 1.0F, 0, null, null);
			renderer.g(firstStep, out);
			return (CharSequence) out.a().get(0);
		}

		final com.google.android.libraries.navigation.internal.ui.e_2 splitLines =
				com.google.android.libraries.navigation.internal.ui.g_2.f(context, leg, 2);

		if (splitLines.a.isEmpty()) {
			return leg.p;
		}

		// Group a starts at position c for line one. Group b and position d give line two.
		final CharSequence line1 = (CharSequence) go_2.c(renderLines(renderer, splitLines.a, splitLines.c,
				color), "");
		if (firstLineOnly) {
			return line1;
		}

		final CharSequence line2 = (CharSequence) go_2.c(renderLines(renderer, splitLines.b,
				splitLines.d, color), "");
		// An empty second line yields line one alone. Otherwise the two lines are joined with a
		// single space.
		return TextUtils.isEmpty(line2) ? line1 : TextUtils.concat(new CharSequence[] { line1, " ",
				line2 });
	}
}
