/*
 * Holds the state behind one navigation prompt and reports how it ended. A PromptBuilder supplies
 * the owner, reporter, styles and flags, and the constructor links a SlideAnimationController back
 * to this prompt through PromptCallback2. Completion goes through complete(), which does its work
 * once. It either hands the ending to the slide animation, whose finish callback later calls
 * notifyOwner, or it calls notifyOwner at once. notifyOwner may post a reroute decision and then
 * tells the owner the prompt is finished, reading the actionTaken flag that getMetadata clears and
 * subclasses such as TimedPrompt set.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import com.google.android.libraries.navigation.internal.binding.ActionResult;
import com.google.android.libraries.navigation.internal.binding.Bindings;
import com.google.android.libraries.navigation.internal.binding.ViewEventHandler;
import com.google.android.libraries.navigation.internal.colors.ColorPalette;
import com.google.android.libraries.navigation.internal.drawables.DrawableIds;
import com.google.android.libraries.navigation.internal.model.RerouteDecisionEvent;
import com.google.android.libraries.navigation.internal.navproto.RerouteType;
import com.google.android.libraries.navigation.internal.prompts.PromptAction;
import com.google.android.libraries.navigation.internal.prompts.PromptDetails;
import com.google.android.libraries.navigation.internal.prompts.PromptSettings;
import com.google.android.libraries.navigation.internal.reporting.EventDispatcher;
import com.google.android.libraries.navigation.internal.reportingdata.ActionInfo;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.sy.BetterRouteEvent;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.resource.StringRef;
import com.google.android.libraries.navigation.internal.util.Checks;
import com.google.android.libraries.navigation.internal.views.ViewHolder;

public class BasePrompt implements PromptDetails {
    /**
     * Dismiss string reference, resolved once when the class loads and shared by every prompt.
     */
    public static final StringRef titleStyle;
    protected final StringRef primaryStyle;
    protected final StringRef overrideStyle;
    /**
     * Optional; when set, notifyOwner builds and posts a reroute decision from it.
     */
    protected final FlaggedPrompt rerouteContext;
    protected final boolean interactive;
    protected final boolean skippable;
    protected final boolean required;
    protected final ActionInfo actionInfo;
    protected final PromptAction callbacks;
    protected final EventDispatcher reporter;
    /**
     * Whether the ending counts as an action taken: getMetadata clears it, TimedPrompt.onTimeout
     * sets it, and notifyOwner reads it into the reroute decision.
     */
    protected boolean actionTaken;
    protected final PromptController owningPrompt;
    /**
     * Set by the first complete() call so that later calls do nothing; it is also one input to
     * shouldAnimate.
     */
    protected boolean started;
    ViewHolder eventLog;
    /**
     * Exposed through the settings' visible flag and cleared by PromptCallback2.finish once the
     * prompt ends.
     */
    public boolean visible;

    private final ViewEventHandler slideAnimator;
    private final PromptSettings metadataProvider;

    static {
        DrawableFactory2.stringRef(IncidentStringIds.prompt_cancel);
        titleStyle = DrawableFactory2.stringRef(IncidentStringIds.prompt_dismiss);
        DrawableFactory2.stringRef(IncidentStringIds.poi_prompt_navigate);
        DrawableFactory2.stringRef(IncidentStringIds.poi_prompt_navigate_action);
        DrawableFactory2.stringRef(IncidentStringIds.poi_prompt_add_stop);
        DrawableFactory2.stringRef(IncidentStringIds.poi_prompt_add_stop_action);
    }

    public BasePrompt(PromptBuilder b) {
        this.eventLog = new ViewHolder();
        this.visible = false;
        this.started = false;
        this.actionTaken = false;
        PromptController promptController = b.owner;
        // Owner and reporter are required; every other builder field may be left null or false.
        Checks.checkNotNull(promptController, "owningPrompt");
        this.owningPrompt = promptController;
        EventDispatcher eventDispatcher = b.reporter;
        Checks.checkNotNull(eventDispatcher, "reporter");
        this.reporter = eventDispatcher;
        this.primaryStyle = b.primaryStyle;
        this.overrideStyle = b.overrideStyle;
        this.callbacks = b.listener;
        this.rerouteContext = b.rerouteContext;
        this.actionInfo = b.actionInfo;
        this.interactive = b.interactive;
        boolean skippable = b.skippable;
        this.skippable = skippable;
        this.required = b.required;
        // The animation controller calls back into this prompt, which ends it through notifyOwner
        // and then marks it not visible.
        this.slideAnimator = new SlideAnimationController(new PromptCallback2(this));

        // Settings exist only for skippable prompts; otherwise getSettings returns null. The
        // getters below read this prompt's live state on each call, so the waypoint follows the
        // effective style and the enabled and visible flags track the owner and the visible field.
        this.metadataProvider = skippable ? new PromptSettings() {
            @Override
            public final ActionInfo getSource() {
                return null;
            }

            @Override
            public final StringRef getWaypoint() {
                return BasePrompt.this.getEffectiveStyle();
            }

            @Override
            public final Color2 getStart() {
                return ColorPalette.startColor();
            }

            @Override
            public final Color2 getEnd() {
                return ColorPalette.endColor();
            }

            @Override
            public final DrawableSpec getTimeline() {
                return DrawableFactory2.tintedDrawable(DrawableIds.timeline, ColorPalette.endColor());
            }

            @Override
            public final Boolean getEnabledFlag() {
                return BasePrompt.this.isEnabledByOwner();
            }

            @Override
            public final Boolean getVisibleFlag() {
                return BasePrompt.this.visible;
            }

            @Override
            public final Boolean getAcceptedFlag() {
                return Boolean.FALSE;
            }

            @Override
            public final String getTitle() {
                return null;
            }
        } : null;
    }

    @Override
    public ActionResult getMetadata() {
        // A completion through this path is never counted as an action taken.
        this.actionTaken = false;
        return complete();
    }

    @Override
    public ActionInfo getOwner() {
        return this.actionInfo;
    }

    @Override
    public ViewHolder getViewHolder() {
        return this.eventLog;
    }

    @Override
    public ViewEventHandler getAnimationHandler() {
        return this.slideAnimator;
    }

    /**
     * Only the first call does work; repeat calls just return DEFAULT. started is set before
     * shouldAnimate is asked, so that check then depends only on the owner's animation setting and
     * on skippable.
     */
    protected final ActionResult complete() {
        if (!this.started) {
            this.started = true;
            // When animating, only the owner is marked changed; notifyOwner then waits for
            // PromptCallback2.finish, which the slide animation controller calls.
            if (shouldAnimate().booleanValue()) {
                Bindings.notifyChanged(this.owningPrompt);
            } else {
                notifyOwner();
            }
        }
        return ActionResult.DEFAULT;
    }

    @Override
    public StringRef getEffectiveStyle() {
        StringRef overrideStyle = this.overrideStyle;
        // The override wins: with primary A and override B the result is B; with no override it is
        // A, which may itself be null.
        if (overrideStyle != null) {
            return overrideStyle;
        }
        return this.primaryStyle;
    }

    @Override
    public StringRef getPrimaryStyle() {
        return this.primaryStyle;
    }

    @Override
    public PromptSettings getSettings() {
        return this.metadataProvider;
    }

    @Override
    public PromptAction getActionType() {
        return this.callbacks;
    }

    @Override
    public Boolean isOwnerActive() {
        return this.owningPrompt.isActive();
    }

    public Boolean isEnabledByOwner() {
        return Boolean.valueOf(this.owningPrompt.isEnabled());
    }

    @Override
    public Boolean shouldAnimate() {
        // Before complete() runs, started is false, so this returns false for every prompt.
        return Boolean.valueOf(this.owningPrompt.isAnimationEnabled() && this.started && this.skippable);
    }

    @Override
    public Boolean isSkippable() {
        return Boolean.valueOf(this.skippable);
    }

    @Override
    public Boolean isRequired() {
        return Boolean.valueOf(this.required);
    }

    @Override
    public Boolean isInteractive() {
        return Boolean.valueOf(this.interactive);
    }

    @Override
    public String getLabel() {
        return null;
    }

    protected final void notifyOwner() {
        FlaggedPrompt rerouteContext = this.rerouteContext;
        if (rerouteContext != null) {
            boolean actionTaken = this.actionTaken;
            // The prompt data must be a BetterRouteEvent, or the cast throws. A reroute type
            // number that forNumber does not recognise gives null, which falls back to BETTER_ETA.
            RerouteType type = RerouteType.forNumber(((BetterRouteEvent) rerouteContext.prompt.promptData).details.rerouteType);
            if (type == null) {
                type = RerouteType.REROUTE_TYPE_BETTER_ETA;
            }
            boolean flag = rerouteContext.flag;
            RerouteDecisionEvent event = new RerouteDecisionEvent(flag, actionTaken, type);
            rerouteContext.prompt.eventBus.post(event);
        }
        // Runs whether or not a reroute decision was posted.
        this.owningPrompt.onPromptFinished();
    }
}
