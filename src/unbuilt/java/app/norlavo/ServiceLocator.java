/*
 * Holds shared services as static Lazy values, so each factory runs only when its value is first
 * read, not when the class loads.
 */
package app.norlavo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class ServiceLocator {
    /**
     * PUBLICATION mode lets racing threads each run the initializer but keeps the first result for
     * every reader; the other fields use the default synchronized mode, which runs the initializer
     * under a lock.
     */
    public static final Lazy primaryTracker = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ComposeAvailabilityCheck.INSTANCE);
    public static final Lazy eventEncoder = LazyKt.lazy(EventEncoderFactory.INSTANCE);
    public static final Lazy viewportTracker = LazyKt.lazy(RootGetterLookup.rootGetter);
    public static final Lazy mutationBuffer = LazyKt.lazy(MutationBufferFactory.INSTANCE);
    public static final Lazy nodeIdRegistry = LazyKt.lazy(CanvasClassLookup.INSTANCE);
    public static final Lazy styleCache = LazyKt.lazy(ZSortedChildrenLookup.instance);
    public static final Lazy frameScheduler = LazyKt.lazy(SortedChildrenFieldLookup.INSTANCE);
    public static final Lazy maskingPolicy = LazyKt.lazy(MaskingPolicyFactory.INSTANCE);
    public static final Lazy recordingClock = LazyKt.lazy(NodesFieldResolver.INSTANCE);
    public static final Lazy snapshotWriter = LazyKt.lazy(SnapshotWriterFactory.INSTANCE);
    public static final Lazy inputEncoder = LazyKt.lazy(HeadFieldLookup.INSTANCE);
    public static final Lazy attributeFilter = LazyKt.lazy(AttributeFilterFactory.INSTANCE);
    public static final Lazy canvasRecorder = LazyKt.lazy(ChildFieldLookup.INSTANCE);
    public static final Lazy scrollTracker = LazyKt.lazy(KindSetFieldLookup.instance);
    public static final Lazy fontCollector = LazyKt.lazy(DelegateFieldLookup.instance);
    public static final Lazy jsonMapper = LazyKt.lazy(JsonMapperFactory.INSTANCE);
    public static final Lazy textSerializer = LazyKt.lazy(ElementFieldLookup.instance);
    /**
     * These three are final and assigned in the static block, so each must be set exactly once
     * there before class loading finishes.
     */
    public static final Lazy sessionStore;
    public static final Lazy resourceLoader;
    public static final Lazy deferredService;

    static {
        // This lazy value is created but not stored.
        LazyKt.lazy(OuterCoordinatorLookup.instance);
        sessionStore = LazyKt.lazy(OwnedLayerClassLookup.INSTANCE);
        resourceLoader = LazyKt.lazy(DrawLayerLookup.instance);
        deferredService = LazyKt.lazy(DeferredLookup.INSTANCE);
    }
}
