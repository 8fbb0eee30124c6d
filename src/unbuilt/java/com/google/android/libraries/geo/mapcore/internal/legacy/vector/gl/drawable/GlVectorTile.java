/*
 * Builds and manages the GPU-side form of one loaded map tile. createFromModel constructs the
 * tile, then createModel walks the decoded features in sorted order and turns areas, point
 * geometry, lines, roads, rasters and overlays into renderables, label lists, style tables and
 * byte and feature counts. The renderables reach the renderer only while the tile is referenced: p
 * adds them on the first reference, and s releases them and drops most layer state on the last.
 * Each frame, v pushes the camera zoom into the shared shader states and style tables. C switches
 * the render pass, and l tries to restyle in place, returning NO_OP, ERROR, RESTYLE or Z_ORDER.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import android.content.res.Resources;
import android.view.animation.AnimationUtils;

import com.google.android.libraries.geo.mapcore.api.model.ba_2;
import com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.RoadStrokeShaderState;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.renderer.bv_2;
import com.google.android.libraries.geo.mapcore.renderer.bz_2;
import com.google.android.libraries.geo.mapcore.renderer.ca_2;
import com.google.android.libraries.geo.mapcore.renderer.cb_2;
import com.google.android.libraries.geo.mapcore.renderer.cc_2;
import com.google.android.libraries.geo.mapcore.renderer.cd_2;
import com.google.android.libraries.geo.mapcore.renderer.cf_2;
import com.google.android.libraries.geo.mapcore.renderer.ci_2;
import com.google.android.libraries.geo.mapcore.renderer.ck_2;
import com.google.android.libraries.geo.mapcore.renderer.cl_2;
import com.google.android.libraries.geo.mapcore.renderer.cm_2;
import com.google.android.libraries.geo.mapcore.renderer.cn_2;
import com.google.android.libraries.geo.mapcore.renderer.co_2;
import com.google.android.libraries.geo.mapcore.renderer.cp_2;
import com.google.android.libraries.geo.mapcore.renderer.dn_2;
import com.google.android.libraries.geo.mapcore.renderer.dv_2;
import com.google.android.libraries.geo.mapcore.renderer.dx_2;
import com.google.android.libraries.geo.mapcore.renderer.ec_2;
import com.google.android.libraries.geo.mapcore.renderer.ef_2;
import com.google.android.libraries.geo.mapcore.renderer.eh_2;
import com.google.android.libraries.geo.mapcore.renderer.eo_2;
import com.google.android.libraries.geo.mapcore.renderer.eu_2;
import com.google.android.libraries.geo.mapcore.renderer.ev_2;
import com.google.android.libraries.geo.mapcore.renderer.fb_2;
import com.google.android.libraries.geo.mapcore.renderer.fc_2;
import com.google.android.libraries.navigation.internal.messages5.bh_2;
import com.google.android.libraries.navigation.internal.messages5.bu_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.fq_2;
import com.google.android.libraries.navigation.internal.messages5.fs_2;
import com.google.android.libraries.navigation.internal.messages5.gm_2;
import com.google.android.libraries.navigation.internal.messages5.jh_2;
import com.google.android.libraries.navigation.internal.messages5.jj_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.proto.gn_2;
import com.google.android.libraries.navigation.internal.proto.gy_2;
import com.google.android.libraries.navigation.internal.label2.ch_2;
import com.google.android.libraries.navigation.internal.label2.cr_2;
import com.google.android.libraries.navigation.internal.label2.et_2;
import com.google.android.libraries.navigation.internal.styling2.bb_2;
import com.google.android.libraries.navigation.internal.styling2.bc_2;
import com.google.android.libraries.navigation.internal.styling2.bl_2;
import com.google.android.libraries.navigation.internal.styling2.bm_2;
import com.google.android.libraries.navigation.internal.styling2.bn_2;
import com.google.android.libraries.navigation.internal.styling2.bp_2;
import com.google.android.libraries.navigation.internal.styling2.bw_2;
import com.google.android.libraries.navigation.internal.styling2.by;
import com.google.android.libraries.navigation.internal.styling2.cj_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;
import com.google.android.libraries.navigation.internal.yi.cg_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A loaded vector tile.
 */
public class GlVectorTile implements com.google.android.libraries.navigation.internal.pv.e_2, et_2, com.google.android.libraries.navigation.internal.om.e_2
{
	/**
	 * The logger is keyed by a fixed class-name string, not by this class's own name.
	 */
	private static final com.google.android.libraries.navigation.internal.yk.j_2 logger = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.ab");
	/**
	 * Stored by w and returned by k; nothing else in the tile reads it.
	 */
	private long timestamp = 0L;
	/**
	 * Starts at -1 so the first camera update in v takes the changed-zoom branch, unless the map
	 * zoom is itself exactly -1.
	 */
	private float currentZoom = -1.0f;
	private final eu_2 rasterStyle = new eu_2();
	/**
	 * Created in the constructor for specs that are not px.ac_2, or by setRasterData when a color
	 * injection table is given. releaseRenderables nulls it, after which t does nothing.
	 */
	private GmmTextureStyleIdShaderState textureStyle = null;
	private final eu_2 lineStyle = new eu_2();
	private final eu_2 indoorLineStyle = new eu_2();
	/**
	 * Always a RoadStrokeShaderState once the constructor finishes, and null after
	 * releaseRenderables. Every use checks for null first, so zoom and fade updates stop after
	 * release.
	 */
	private ec_2 roadStrokeState = null;
	private final com.google.android.libraries.geo.mapcore.renderer.r_2 renderState = new com.google.android.libraries.geo.mapcore.renderer.r_2();
	private final PointGeometryShaderState pointState = new PointGeometryShaderState();
	/**
	 * Filled only for indoor tiles in createModel and set to null on release; the byte sums treat
	 * null as zero.
	 */
	private List indoorAreas = new ArrayList();
	/**
	 * Route states collected from overlay metadata in createModel. The same list is also handed to
	 * the area and line builders.
	 */
	public final List routeStatuses = new ArrayList();
	/**
	 * Route infos read from a metadata extension on each raster layer built in createModel.
	 */
	public final List routeInfos = new ArrayList();
	/**
	 * Accumulates counts and byte sizes for road meshes and hairlines. Its a, b and c parts are
	 * added into vertexBytes, indexBytes and featureCount.
	 */
	private final dn_2 polygonStats = new dn_2();
	/**
	 * Filled by f_2.a for overlays and added into the same totals as polygonStats.
	 */
	private final dn_2 lineStats = new dn_2();
	/**
	 * Grows by the source's labels in createModel. buildLabelList turns it into the label list
	 * that b and Y publish.
	 */
	private final ArrayList labelList = new ArrayList();
	/**
	 * Replaced after createModel with an ez_2 built from the style state map that the builders
	 * fill.
	 */
	private ez_2 styleMap = lw_2.b;
	/**
	 * Volatile because it is swapped whole, both after building and after a restyle, while other
	 * threads may read it through b.
	 */
	public volatile er_2 labels;
	/**
	 * Built from the point records in createModel; it stays the empty list if building fails.
	 */
	private volatile er_2 pointLabels;
	private er_2 defaultNames;
	private er_2 overlayNames;
	private er_2 indoorNames;
	/**
	 * Set when the tile built road, connected-road or indoor line geometry. l only attempts an
	 * in-place restyle while this is false.
	 */
	private boolean hasGeometry;
	/**
	 * Counts references taken by p and given back by s. The 0 to 1 step adds renderables and the 1
	 * to 0 step releases them.
	 */
	private final AtomicInteger refCount;
	/**
	 * Starts true; only q clears it, and nothing in this class sets it back.
	 */
	private boolean visible;
	private boolean inAnimation;
	/**
	 * Three floats filled by cameraParams.c in v; only index 2 is read afterwards.
	 */
	private final float[] viewMatrix;
	/**
	 * Starts at 1. A reports any other mode, and C returns early when the mode does not change.
	 */
	private int passMode;
	/**
	 * Owned by the tile; guarded by the tile's monitor in add, release, pass switching and the
	 * emptiness check in y.
	 */
	private final List renderables;
	/**
	 * Released and switched between passes together with renderables, but kept as a separate set.
	 */
	private final Set renderableSetOther;
	/**
	 * Scratch 3x3 matrix reused by updateLabelTransforms and then copied into each style's own
	 * matrix.
	 */
	private final com.google.android.libraries.navigation.internal.qy.b_2 transformMatrix;
	private final by tileId;
	private final ai_2 tileStyles;
	private final com.google.android.libraries.navigation.internal.acm.an_2 tileType;
	/**
	 * Expiry time in clock millis, or -1 for none. B only tests it when it is zero or more.
	 */
	private final long expiryMillis;
	/**
	 * Cancel time in millis, or -1 for none, as tested by x.
	 */
	private final long cancelMillis;
	private final com.google.android.libraries.navigation.internal.pv.f_2 dataSource;
	public final bu_2[] layers;
	private final ba_2 configProvider;
	private final ez_2 tileData;
	private final com.google.android.libraries.navigation.internal.yg.ao_2 frameScheduler;
	private final com.google.android.libraries.geo.mapcore.renderer.ax_2 glRenderer;
	private final gn_2 tileRecycler;
	private List rasterLayers;
	private List geometryLayers;
	private List roadLayers;
	private List indoorLines;
	private com.google.android.libraries.navigation.internal.pf.q_2 indoorLayer;
	private GmmConfigurableTextureStyleIdShaderState configurableTextureStyle;
	private final GmmStyleIdShaderState styleIdState;
	private final GmmStyleTextureShaderState styleTextureState;
	private final float density;
	public final com.google.android.libraries.geo.mapcore.api.model.az_2 tileExtent;
	public final com.google.android.libraries.navigation.internal.px.aq_2 tileSpec;
	private com.google.android.libraries.navigation.internal.px.v_2 tileDataSource;
	/**
	 * Comes from tileId.c and is returned by h. It differs from the key's a value, which the zoom
	 * logic uses.
	 */
	private final int tileZoom;
	/**
	 * Handle that labelManager.q returns for this tile's prefix. releaseRenderables gives it back
	 * through labelManager.y and then clears both fields.
	 */
	private com.google.android.libraries.navigation.internal.nz.ar_2 sourceId;
	private com.google.android.libraries.navigation.internal.px.af_2 labelManager;
	/**
	 * Estimated sizes from createModel; setRasterData adds to them.
	 */
	private int vertexBytes;
	private int indexBytes;
	/**
	 * Integer part of the last camera zoom, seeded from the tile key. When it changes, the style
	 * tables are refreshed for the new zoom.
	 */
	private int renderZoom;
	/**
	 * Level reported by g, taken from either the vector source or the raster source.
	 */
	private int tileLevel;
	private final boolean prefetched;
	private final com.google.android.libraries.navigation.internal.qm.h_2 tileOptions;
	/**
	 * Layer count plus the renderable counts kept in the stats objects.
	 */
	private int featureCount;

	static
	{
		bx_2.a(new v_2());
	}

	/**
	 * Sets up shader states and layer holders only. Feature geometry is built later by
	 * createModel, or by setRasterData for raster tiles. The tileSpec parameter is the model
	 * (bw_2), while spec is the px.aq_2 stored as this.tileSpec.
	 */
	public GlVectorTile(by tileId, com.google.android.libraries.geo.mapcore.renderer.ax_2 glRenderer, gn_2 tileRecycler,
						Resources resources, bw_2 tileSpec, com.google.android.libraries.navigation.internal.px.aq_2 spec, int tileZoom,
						com.google.android.libraries.navigation.internal.px.v_2 tileDataSource, long expiryMillis, long cancelMillis,
						com.google.android.libraries.navigation.internal.pv.f_2 dataSource, bu_2[] layers, com.google.android.libraries.navigation.internal.kh.b_2 metricsRecorder,
						com.google.android.libraries.navigation.internal.qm.h_2 tileOptions, ba_2 configProvider, ez_2 tileData)
	{
		// All label and name lists start as the shared empty lr_2.a, so count reads through lr_2.c
		// work before any data arrives.
		this.labels = lr_2.a;
		this.pointLabels = lr_2.a;
		this.defaultNames = lr_2.a;
		this.overlayNames = lr_2.a;
		this.indoorNames = lr_2.a;
		this.hasGeometry = false;
		// Zero references, so the first p call registers the renderables with the renderer.
		this.refCount = new AtomicInteger(0);
		this.visible = true;
		this.inAnimation = false;
		this.viewMatrix = new float[3];
		this.passMode = 1;
		this.renderables = new ArrayList();
		this.renderableSetOther = new HashSet();
		this.transformMatrix = new com.google.android.libraries.navigation.internal.qy.b_2();
		this.tileId = tileId;
		com.google.android.libraries.navigation.internal.px.bx_2 key = tileId.a;
		this.tileStyles = new ai_2(key, tileSpec.d());
		this.tileType = tileSpec.d();
		this.expiryMillis = expiryMillis;
		this.cancelMillis = cancelMillis;
		this.dataSource = dataSource;
		this.layers = layers;
		this.configProvider = configProvider;
		this.tileData = tileData;
		this.frameScheduler = configProvider.f(tileSpec.d());
		this.glRenderer = glRenderer;
		this.tileRecycler = tileRecycler;
		// Only keys with a d part get an indoor layer. C and setIndoorVisible skip indoor work
		// when this stays null.
		if (key.d != null)
		{
			this.indoorLayer = new com.google.android.libraries.navigation.internal.pf.q_2(com.google.android.libraries.navigation.internal.px.ad_2.a(key), tileRecycler);
			this.indoorLineStyle.a(0.0f);
		}

		// Raster-spec tiles get no texture style here; setRasterData may create one later.
		if (!(tileSpec instanceof com.google.android.libraries.navigation.internal.px.ac_2))
		{
			this.textureStyle = new GmmTextureStyleIdShaderState();
		}

		// The configurable style state exists only when the renderer's u flag is set, and every
		// later use checks for null.
		if (glRenderer.u)
		{
			this.configurableTextureStyle = new GmmConfigurableTextureStyleIdShaderState();
		}

		this.styleIdState = new GmmStyleIdShaderState();
		this.styleTextureState = new GmmStyleTextureShaderState();

		// Falls back to a density of 1 when no Resources are supplied.
		this.density = (resources != null) ? resources.getDisplayMetrics().density : 1f;
		new com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.p_2(density, key.a);
		// The stroke scale doubles for each zoom level above 4 and stays at 2048 at or below 4.
		// For example, tileId.a() of 7 gives 2048 * (1 << 3) = 16384.
		this.roadStrokeState = new RoadStrokeShaderState(RoadStrokeShaderState.RoadShaderProgram.class, 2048.0f*(1 << (Math.max(tileId.a(), 4) - 4)));

		this.tileExtent = tileSpec.c();
		this.tileSpec = spec;
		// With a null data source the field stays null, so createModel passes null style tables
		// and metadata into the style list.
		if (tileDataSource != null)
		{
			bp_2 styleTable = tileDataSource.c;
			if (tileSpec instanceof com.google.android.libraries.navigation.internal.px.cj_2)
			{
				com.google.android.libraries.navigation.internal.px.cj_2 unpackedVectorTileSpec = (com.google.android.libraries.navigation.internal.px.cj_2) tileSpec;
				// Only unpacked vector specs whose style-table bytes differ from the data source's
				// table are checked. The mismatch is recorded in a metric keyed by the tile type's
				// af value.
				if (!Arrays.equals(unpackedVectorTileSpec.r, styleTable.e())) {
					try {
						unpackedVectorTileSpec.m.name();
						unpackedVectorTileSpec.c();
						com.google.android.libraries.navigation.internal.ado.z_2.t(unpackedVectorTileSpec.r).C();
						com.google.android.libraries.navigation.internal.ado.z_2.t(styleTable.e()).C();

						if (metricsRecorder != null) {
							((com.google.android.libraries.navigation.internal.kg.j_2) metricsRecorder.a(com.google.android.libraries.navigation.internal.ki.q_2.am))
									.b(unpackedVectorTileSpec.m.af);
						}

					} catch (IOException ioe) {
						// Read failures while recording the mismatch are logged and swallowed, so
						// construction goes on.
						com.google.android.libraries.navigation.internal.b.b_2.f("Error while recording tile unpack style mismatch metrics", '\u03ec');
					}
				}
			}
			this.tileDataSource = tileDataSource;
		}
		this.tileZoom = tileZoom;
		// Seeds renderZoom with the tile key's zoom, so v refreshes styles only once the camera's
		// integer zoom differs from it.
		this.renderZoom = key.a;
		// A fixed start value for the base line style.
		this.lineStyle.a = -1.1f;
		this.prefetched = false;
		this.tileOptions = tileOptions;

		bx_2.a(new w_2(this, tileZoom, tileId, tileSpec));
	}

	/**
	 * Constructs a GlVectorTile from a model.
	 */
	public static GlVectorTile createFromModel(cj_2 source, com.google.android.libraries.navigation.internal.px.aq_2 tileSpec,
											   com.google.android.libraries.navigation.internal.rb.a_2 layerSource, com.google.android.libraries.geo.mapcore.renderer.ax_2 glRenderer,
											   com.google.android.libraries.navigation.internal.ov.s_2 resourceMapper, com.google.android.libraries.navigation.internal.kh.b_2 metricsRecorder, gn_2 tileRecycler,
											   Resources resources, com.google.android.libraries.navigation.internal.px.v_2 tileDataSource, com.google.android.libraries.navigation.internal.px.af_2 labelManager, com.google.android.libraries.navigation.internal.pv.f_2 dataSource,
											   com.google.android.libraries.navigation.internal.qm.h_2 tileOptions, ba_2 configProvider, boolean isTileLoadedFromStorage,
											   boolean forceBase, com.google.android.libraries.navigation.internal.om.f_2 geometryExtentStorage, boolean unusedFlag, boolean useStyleTexture, boolean renderMetrics, boolean disableTileHiding)
	{
		// Times the whole build, with a second timer only for base vector tiles, and wraps
		// everything in a trace span that is closed on both paths.
		com.google.android.libraries.navigation.internal.acm.an_2 tileType = source.m;
		com.google.android.libraries.navigation.internal.xw.aa_2 trace = com.google.android.libraries.navigation.internal.xy.d_2.c("GlVectorTile.createFromModel ", tileType);
		GlVectorTile tile;
		try
		{
			com.google.android.libraries.navigation.internal.kg.l_2 createTimer = ((com.google.android.libraries.navigation.internal.kg.m_2) metricsRecorder.a(com.google.android.libraries.navigation.internal.ki.q_2.q)).a();
			com.google.android.libraries.navigation.internal.kg.l_2 featureTimer;
			if (tileType == com.google.android.libraries.navigation.internal.acm.an_2.GMM_VECTOR_BASE)
			{
				featureTimer = ((com.google.android.libraries.navigation.internal.kg.m_2) metricsRecorder.a(com.google.android.libraries.navigation.internal.ki.q_2.r)).a();
			} else
			{
				featureTimer = null;
			}

			by tileId = source.b;
			// Expiry and cancel times come from the model only when their presence bits (0x40 and
			// 0x20) are set in source.b().b; otherwise -1 disables those checks in B and x.
			tile = new GlVectorTile(tileId, glRenderer, tileRecycler, resources, source, tileSpec, tileId.c, tileDataSource, ((source.b().b
					& 0x40) != 0 ? source.b().i : -1L), ((source.b().b & 0x20) != 0 ? source.b().h : -1L), dataSource,
					source.l, metricsRecorder, tileOptions, configProvider, source.s);
			HashMap styleStateMap = new HashMap();
			try
			{
				// An OutOfMemoryError during the build is logged and swallowed, so a partly built
				// tile is still returned and its styleMap is still set.
				tile.createModel(source, layerSource, resources, labelManager, tileOptions, isTileLoadedFromStorage, forceBase, geometryExtentStorage, styleStateMap, useStyleTexture, renderMetrics, disableTileHiding);
			} catch (OutOfMemoryError oome)
			{
				((com.google.android.libraries.navigation.internal.yk.h_2) com.google.android.libraries.navigation.internal.yk.j_2.b.F(1001))
						.s("Could not load tile : %s", source.h());
			}

			// The timers are stopped only on the normal path; an exception skips them.
			createTimer.a();
			if (featureTimer != null)
			{
				featureTimer.a();
			}

			// styleStateMap was filled by the builders inside createModel and is frozen into the
			// tile's style map only after the build.
			tile.styleMap = ez_2.j(styleStateMap);
		} catch (Throwable throwable)
		{
			try
			{
				trace.close();
			} catch (Throwable throwable1)
			{
				throwable.addSuppressed(throwable1);
			}
			throw throwable;
		}
		trace.close();
		return tile;
	}

	/**
	 * Two roads count as the same geometry when their resolved styles share H and their b() values
	 * match. The road grouping in createModel uses this to split runs.
	 */
	public static boolean isSameGeometry(bl_2 roadA, bl_2 roadB, com.google.android.libraries.navigation.internal.pu.c_2 styleList)
	{
		return styleList.e(roadA).H == styleList.e(roadB).H && roadA.b() == roadB.b();
	}

	/**
	 * Computes sum of byte sizes for renderables in the list, using {@link g_2#a()}
	 */
	private static int sumBytesA(List layers)
	{
		int total = 0;
		if (layers != null)
		{
			for (Iterator it = layers.iterator(); it.hasNext(); )
			{
				g_2 layer = (g_2) it.next();
				total += layer.a();
			}
		}
		return total;
	}

	/**
	 * Computes sum of byte sizes for renderables in the list, using {@link g_2#b()}, also adding in a fixed amount for base objects.
	 */
	private static int sumBytesB(List layers)
	{
		int total = layers != null ? 24 : 0;
		if (layers != null)
		{
			for (Iterator it = layers.iterator(); it.hasNext(); )
			{
				g_2 layer = (g_2) it.next();
				total += layer.b();
			}
		}
		return total;
	}

	@Override
	public final void F(Collection set) {
		for (int i = 0; i < ((lr_2) overlayNames).c; i++)
		{
			set.add((String) overlayNames.get(i));
		}
	}

	/**
	 * Maps the tile type to a renderer category by its enum ordinal, so reordering the enum
	 * constants would change the result. Unlisted ordinals get UNCATEGORIZED.
	 */
	private final com.google.android.libraries.geo.mapcore.renderer.ag_2 resolveCategory()
	{
		switch (tileType.ordinal())
		{
			case 1:
				return bz_2.Z_SORTED;
			case 11:
				return cf_2.MY_MAPS;
			case 22:
				return ci_2.AREA_HIGHLIGHT;
			case 24:
				return ci_2.MAJOR_EVENT;
			case 26:
				return ci_2.SEARCH_RESULTS;
			case 35:
				return ci_2.COVID19;
			case 39:
				return ci_2.AIR_QUALITY_HEATMAP;
			case 43:
				return ci_2.CRISIS_WILDFIRES;
			default:
				return ci_2.UNCATEGORIZED;
		}
	}

	/**
	 * Snapshots labelList into an er_2; createModel and a successful restyle in l both publish it
	 * to labels.
	 */
	private final er_2 buildLabelList()
	{
		er_2 newLabels = er_2.o(labelList);

		return newLabels;
	}

	/**
	 * Synchronized with release and pass switching so the renderer never sees a half-registered
	 * list. s_2 line renderables are registered together with their line-string id; all others are
	 * registered plainly.
	 */
	private final synchronized void addRenderables()
	{
		com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("addTileEntitiesToRenderer");
		try
		{
			int n = renderables.size();
			for (int i = 0; i < n; i++)
			{
				com.google.android.libraries.geo.mapcore.renderer.ak_2 renderable = (com.google.android.libraries.geo.mapcore.renderer.ak_2) renderables.get(i);
				if (renderable instanceof com.google.android.libraries.navigation.internal.qe.s_2)
				{
					com.google.android.libraries.navigation.internal.qe.s_2 lineRenderable = (com.google.android.libraries.navigation.internal.qe.s_2) renderable;
					com.google.android.libraries.navigation.internal.nz.aq_2 lineStringId = lineRenderable.a;
					glRenderer.d(renderable, lineStringId);
				} else
				{
					glRenderer.c(renderable);
				}
			}
		} catch (Throwable throwable)
		{
			// The trace end call runs before rethrowing, and a failure there is attached as
			// suppressed.
			if (trace != null)
			{
				try
				{
					o7.a_2.f();
				} catch (Throwable throwable1)
				{
					throwable.addSuppressed(throwable1);
				}
			}
			throw throwable;
		}
		if (trace != null)
		{
			o7.a_2.f();
		}
	}

	/**
	 * Derives the road stroke uniforms from how far the map zoom is above the tile zoom. Map 15.6
	 * on tile 14 gives fz 1.6, iv 1 and a 0.6, so d[1] is 0.3125 and d[2] is 0.5. An fz of 3 or
	 * more clamps to iv 2 and a 1; a negative fz gives iv 0 and a 0.
	 */
	private final void applyZoom(float mapZoom)
	{
		if (roadStrokeState != null)
		{
			float zoom = tileId.a.a;
			RoadStrokeShaderState state = (RoadStrokeShaderState) roadStrokeState;
			state.k = mapZoom;
			float fz = mapZoom - zoom;
			// The width factor halves for each zoom level above the tile: at fz 1 it is h * 0.5 *
			// 1.25.
			state.f = state.h*((float)Math.pow(2.0, -fz))*1.25f;
			int iv;
			float a;
			if (fz >= 3)
			{
				iv = 2;
				a = 1.0f;
			} else if (fz < 0)
			{
				iv = 0;
				a = 0.0f;
			} else
			{
				iv = (int) fz;
				a = fz - iv;
			}
			state.d[0] = a;
			state.d[1] = (float) iv * 0.1875f + 0.125f;
			state.d[2] = (float) (iv + 1) * 0.1875f + 0.125f;
			state.d[3] = iv;

			// Snap the zoom to quarter steps.
			double camZoomFix = Math.floor(mapZoom/0.25)*0.25;
			state.b = (float) Math.pow(2.0, camZoomFix - zoom)/state.g;
		}
	}

	/**
	 * Runs when the last reference is dropped. It unregisters every renderable, releases the glyph
	 * sets and the label source, and recycles the indoor layer. After this the layer lists,
	 * roadStrokeState and textureStyle are null, so later zoom, fade and texture calls do nothing.
	 */
	private final synchronized void releaseRenderables()
	{
		for (int i = 0, n = renderables.size(); i < n; i++)
		{
			com.google.android.libraries.geo.mapcore.renderer.ak_2 renderable = (com.google.android.libraries.geo.mapcore.renderer.ak_2) renderables.get(i);
			glRenderer.m(renderable);
		}
		Iterator rs = renderableSetOther.iterator();
		while (rs.hasNext())
		{
			com.google.android.libraries.geo.mapcore.renderer.ak_2 renderable = (com.google.android.libraries.geo.mapcore.renderer.ak_2) rs.next();
			glRenderer.m(renderable);
		}

		ai_2 styleHolder = tileStyles;

		List<eo_2> glyphSets = styleHolder.h;
		for (eo_2 glyphSet : glyphSets)
		{
			glyphSet.c();
		}
		styleHolder.h.clear();

		// Only the first release after createModel has a source id to return; both fields are
		// cleared so it is not returned twice.
		if (sourceId != null && labelManager != null)
		{
			labelManager.y(sourceId);
			sourceId = null;
			labelManager = null;
		}

		// The road and indoor line lists are emptied before the references are dropped.
		GlVectorTile.clearLists(roadLayers);
		GlVectorTile.clearLists(indoorLines);
		renderables.clear();
		renderableSetOther.clear();
		if (indoorLayer != null)
		{
			indoorLayer.c.clear();
			indoorLayer.b.clear();
			tileRecycler.e(indoorLayer);
		}
		rasterLayers = null;
		geometryLayers = null;
		roadLayers = null;
		indoorLines = null;
		indoorAreas = null;
		roadStrokeState = null;
		textureStyle = null;
	}

	/**
	 * Empties the c collection of each n_2 in the list; a null list is ignored.
	 */
	private static void clearLists(List lists)
	{
		if (lists != null)
		{
			for (int i = 0, n = lists.size(); i < n; i++)
			{
				n_2 list = (n_2) lists.get(i);
				list.c.clear();
			}
		}
	}

	// Updates the zoom dependent transform of each list's style entries.
	private final void updateLabelTransforms(List lists, int tileZoom, float mapZoom)
	{
		if (lists != null)
		{
			for (int k = 0, n = lists.size(); k < n; k++)
			{
				n_2 list = (n_2) lists.get(k);
				if (list != null)
				{
					com.google.android.libraries.navigation.internal.qy.b_2 matrix = transformMatrix;
					float fz = Math.max(0.0f, mapZoom - tileZoom);
					float[] mx = matrix.a;
					final float FADE_INCREMENT = 0.5f;
					int l = Math.round(fz / FADE_INCREMENT);
					// Resets the scratch matrix to identity before each list, since it is shared
					// across lists.
					mx[0] = mx[4] = mx[8] = 1.0f;
					mx[1] = mx[2] = mx[3] = 0.0f;
					mx[5] = mx[6] = mx[7] = 0.0f;
					float scale = (float) Math.pow(2.0, fz / 1.3333334f);
					matrix.a(0, 0, scale);
					matrix.a(2, 0, 0.5f*(1.0f - scale));

					k_2 style = list.b;

					matrix.a(1, 1, style.b(l));
					matrix.a(2, 1, style.a(l));

					ev_2 entries = style.a;
					if (entries.e())
					{
						dx_2 invalidState = dx_2.INVALID;
					}
					com.google.android.libraries.navigation.internal.qy.b_2 m = entries.d;
					// Copies all 9 values into the entry's matrix and then advances the entries' e
					// counter by one.
					System.arraycopy(matrix.a, 0, m.a, 0, 9);
					entries.e = entries.e + 1L;
				}
			}
		}
	}

	/**
	 * Restores full stroke opacity; it is called on every pass change and at the end of each
	 * camera update.
	 */
	private final void resetRoadFade()
	{
		if (roadStrokeState != null)
		{
			float alpha = 1.0f;
			RoadStrokeShaderState state = (RoadStrokeShaderState) roadStrokeState;
			state.i = alpha;
		}
	}

	/**
	 * Pushes the current style tables into the shader states. The texture style packs up to 4
	 * style indices as two ints each, the high 16 bits and then the low 16 bits through the char
	 * cast. For example, index 196613 becomes 3 and 5.
	 */
	private final void refreshTileStyles()
	{
		if (configurableTextureStyle != null)
		{
			configurableTextureStyle.a(tileStyles.g, tileId, glRenderer.o);
		}

		styleIdState.a(tileStyles.g);
		renderState.b(tileStyles.i);
		renderState.a(tileStyles.j);

		if (textureStyle != null)
		{
			List styles = tileStyles.k;
			textureStyle.a = Math.min(styles.size(), 4);
			int k = 0;
			for (int i = 0; i < textureStyle.a; i++)
			{
				int styleIndex = ((com.google.android.libraries.navigation.internal.pu.d_2) styles.get(i)).a;
				int s = styleIndex;
				textureStyle.c[k++] = s >>> 16;
				textureStyle.c[k++] = (char) s;
			}
		}
	}

	/**
	 * A renderable is visible when co_2.a accepts its x() mask against the current pass mode.
	 */
	private final boolean isVisibleInPass(com.google.android.libraries.geo.mapcore.renderer.ak_2 renderable)
	{
		return co_2.a(renderable.x(), passMode);
	}

	private final boolean isBaseTile()
	{
		return tileType == com.google.android.libraries.navigation.internal.acm.an_2.GMM_VECTOR_BASE;
	}

	/**
	 * Builds the whole tile from the model. It registers a label source and builds point labels,
	 * then walks the sorted features, dispatching on feature.a() to area, point-geometry, line,
	 * road and raster builders. After the loop it flushes lines, reads overlay route states, and
	 * resolves style tables and the road texture. Finally it adds a stencil renderable and
	 * computes byte and feature totals. It must run before p adds renderables, and once per tile.
	 */
	private final synchronized void createModel(cj_2 source,
												com.google.android.libraries.navigation.internal.rb.a_2 layerSource, Resources resources,
												com.google.android.libraries.navigation.internal.px.af_2 labelManager, com.google.android.libraries.navigation.internal.qm.h_2 tileOptions, final boolean isTileLoadedFromStorage, final boolean forceBase,
												com.google.android.libraries.navigation.internal.om.f_2 geometryExtentStorage, final Map styleStateMap, boolean useStyleTexture, boolean renderMetrics, boolean disableTileHiding)
	{
		// A fill-object factory is created only when tile hiding is disabled; otherwise every
		// builder receives null.
		bv_2 fillObjectFactory = null;
		if (disableTileHiding)
		{
			fillObjectFactory = new bv_2();
		}
		// The style list is wired to the tile's prefix, style table, spec and metadata before any
		// feature style is resolved through it.
		com.google.android.libraries.navigation.internal.px.s_2 prefix = source.b.b;
		com.google.android.libraries.navigation.internal.pu.c_2 styleList = tileStyles.a;
		styleList.a = prefix;
		com.google.android.libraries.navigation.internal.px.v_2 tileDataSource = this.tileDataSource;
		bp_2 styleTable = tileDataSource != null ? tileDataSource.c : null;

		bb_2 tileMetaData = tileDataSource != null ? tileDataSource.d : null;
		com.google.android.libraries.navigation.internal.px.aq_2 spec = this.tileSpec;

		styleList.b = styleTable;
		styleList.d = spec;
		styleList.c = tileMetaData;
		// Registers a label source for the prefix; releaseRenderables hands it back.
		sourceId = labelManager.q(prefix);
		this.labelManager = labelManager;

		boolean isBaseTile = isBaseTile();
		com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.createModel - Label");
		try
		{
			com.google.android.libraries.navigation.internal.yg.as_2.q(sourceId);
			int sourceHandle = ((gy_2) sourceId).a;
			em_2 labelListBuilder = new em_2();
			try
			{
				int sphericalRadiusMeters = (int) com.google.android.libraries.navigation.internal.px.ad_2.a(source.h());
				// Builds a tile-info record with x, y, zoom, type and level of detail, setting
				// presence bits 1, 2, 4, 8 and 16 in info.b as each value is written. Every point
				// label receives the built record.
				bd_2 builder = (com.google.android.libraries.navigation.internal.px.au_2) com.google.android.libraries.navigation.internal.px.av_2.a.q();
				int x = tileId.a.b;
				if (!builder.b.G())
				{
					builder.x();
				}

				com.google.android.libraries.navigation.internal.px.av_2 info = (com.google.android.libraries.navigation.internal.px.av_2) builder.b;
				info.b |= 1;
				info.c = x;

				int y = tileId.a.c;
				if (!builder.b.G())
				{
					builder.x();
				}

				info = (com.google.android.libraries.navigation.internal.px.av_2) builder.b;
				info.b |= 2;
				info.d = y;

				int zoom = tileId.a.a;
				if (!builder.b.G())
				{
					builder.x();
				}

				info = (com.google.android.libraries.navigation.internal.px.av_2) builder.b;
				info.b |= 4;
				info.e = zoom;

				com.google.android.libraries.navigation.internal.acm.an_2 tileType = this.tileType;
				if (!builder.b.G())
				{
					builder.x();
				}
				info = (com.google.android.libraries.navigation.internal.px.av_2) builder.b;
				info.f = tileType.af;
				info.b |= 8;

				int levelOfDetail = tileId.c;
				if (!builder.b.G())
				{
					builder.x();
				}
				info = (com.google.android.libraries.navigation.internal.px.av_2) builder.b;
				info.b |= 16;
				info.g = levelOfDetail;
				com.google.android.libraries.navigation.internal.px.av_2 infoRaw = (com.google.android.libraries.navigation.internal.px.av_2) builder.v();

				// Points with bit 8 set in point.b are placed from a lat/lng at the tile's
				// spherical radius; others are placed from a mercator point in the tile frame.
				// Missing positions use the message defaults. Base tiles skip each kind unless
				// layer 7 or 11 is enabled.
				for (ed_2 point : (Iterable<ed_2>) source.g.b)
				{
					ch_2 position;
					if ((point.b & 8) != 0)
					{
						if (isBaseTile && !layerSource.b(7L))
							continue;
						com.google.android.libraries.navigation.internal.ack.d_2 latLng = point.e;
						if (latLng == null)
						{
							latLng = com.google.android.libraries.navigation.internal.ack.d_2.a;
						}
						com.google.android.libraries.navigation.internal.px.c_2 labelPosition = com.google.android.libraries.navigation.internal.px.c_2.b(latLng, tileId.d);
						labelPosition.a.c = sphericalRadiusMeters;
						position = ch_2.e(labelPosition);
					} else
					{
						if (isBaseTile && !layerSource.b(11L))
							continue;
						gm_2 mercPoint = point.f;
						if (mercPoint == null)
						{
							mercPoint = gm_2.a;
						}

						position = ch_2.c(tileId.d.h(mercPoint.b, mercPoint.c));
					}

					labelListBuilder.h(com.google.android.libraries.navigation.internal.pk.er_2.as(point, infoRaw, this.tileDataSource, sourceHandle, position, null, null));
				}
			} catch (IOException e)
			{
				((com.google.android.libraries.navigation.internal.yk.h_2) logger.d(com.google.android.libraries.navigation.internal.ng.a_2.a)
						.F(1006)).p("Error processing point label positions.");
			}

			try
			{
				// If the builder rejects the entries, pointLabels keeps its previous value, which
				// is the empty list on a fresh tile.
				pointLabels = labelListBuilder.g();
			} catch (IllegalArgumentException e)
			{
				((com.google.android.libraries.navigation.internal.yk.h_2) com.google.android.libraries.navigation.internal.yk.j_2.b.F(1007))
						.p("Couldn't build proto label map");
			}

			// The model's labels are appended to any already gathered before the published list is
			// rebuilt.
			er_2 sourceLabels = source.j;
			com.google.android.libraries.navigation.internal.yg.as_2.q(sourceLabels);
			labelList.addAll(sourceLabels);

			labels = buildLabelList();
			tileType.name();
			int pointLabelCount = ((lr_2) pointLabels).c;
		} catch (Throwable t)
		{
			if (trace != null)
			{
				try
				{
					o7.a_2.f();
				} catch (Throwable t2)
				{
					t.addSuppressed(t2);
				}
			}
			throw t;
		}
		if (trace != null)
		{
			o7.a_2.f();
		}

		GeometryUtil geomUtil = GeometryUtil.getGeometryUtilFactory().a();

		tileLevel = source.e;
		defaultNames = source.c;
		indoorNames = source.k;

		// Transit, bicycling-overlay and 3D-building tiles send their raster features to
		// overlayCategory instead of the base category.
		boolean isOverlay = tileType == com.google.android.libraries.navigation.internal.acm.an_2.GMM_TRANSIT
				|| tileType == com.google.android.libraries.navigation.internal.acm.an_2.GMM_VECTOR_BICYCLING_OVERLAY
				|| tileType == com.google.android.libraries.navigation.internal.acm.an_2.GMM_BUILDING_3D;

		boolean renderTrafficAsOverlay = configProvider.q(tileType);
		// Ordinals 3, 9 and 23 override only the overlay category. Only ordinal 1 uses the tile
		// stencil category.
		com.google.android.libraries.geo.mapcore.renderer.ag_2 baseCategory = resolveCategory();
		com.google.android.libraries.geo.mapcore.renderer.ag_2 overlayCategory = resolveCategory();
		switch (tileType.ordinal())
		{
			case 3:
				overlayCategory = ca_2.BICYCLING;
				break;
			case 9:
				overlayCategory = cm_2.TRANSIT;
				break;
			case 23:
				overlayCategory = cb_2.BUILDING;
				break;
			default:
				break;
		}
		com.google.android.libraries.geo.mapcore.renderer.ag_2 stencilCategory = tileType.ordinal() == 1 ? ck_2.TILE_STENCIL : resolveCategory();

		com.google.android.libraries.navigation.internal.px.bx_2 tileKey = tileId.a;
		az_2 geometryContext = new az_2(tileKey, tileId.a());

		// Two line builders are used: linesBuilder collects the outlines of indoor areas, and
		// lineRenderer collects all other lines and area outlines.
		h_2 linesBuilder = new h_2(tileId, geometryContext, geomUtil, fillObjectFactory, renderMetrics);
		final aa_2 comparator = new aa_2(tileStyles.a, source);
		com.google.android.libraries.navigation.internal.px.ci_2 features;
		// Features are sorted with the style comparator only when source.f is non-empty; otherwise
		// the source's own iterator is used as it is.
		if (source.f.isEmpty())
		{
			features = source.j();
		} else
		{
			List featuresList = ht_2.e(source.f.size());
			featuresList.addAll(source.f);
			Collections.sort(featuresList, comparator);
			features = new com.google.android.libraries.navigation.internal.px.ci_2(featuresList);
		}

		float density = resources != null ? resources.getDisplayMetrics().density : 1.0f;

		// The stroke style image layer exists only alongside roadStrokeState and is filled from
		// lineStylesStorage after the loop.
		ev_2 roadStrokeStylesLayer = null;
		if (roadStrokeState != null)
		{
			roadStrokeStylesLayer = new ev_2(
					"stroke_styles", null, 2, 3);
		}

		com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.p_2 lineStylesStorage = new com.google.android.libraries.geo.mapcore.internal.legacy.internal.vector.gl.p_2(density,
				tileKey.a);
		// Base tiles only build the layers that the layer source enables.
		boolean filterByLayer = isBaseTile;
		// For base tiles each holder list is created only if some enabled layer can feed it. The
		// per-feature filter at 853 then drops every feature whose layer is off, so no case below
		// reaches a holder that is still null.
		List connectedRoads = null;
		if (!isBaseTile || layerSource.b(8L))
		{
			connectedRoads = new ArrayList();
		}
		if (!filterByLayer || layerSource.b(6L))
		{
			rasterLayers = new ArrayList();
		}

		h_2 lineRenderer = new h_2(tileId, geometryContext, geomUtil, fillObjectFactory, renderMetrics);

		if (!filterByLayer || layerSource.b(3L) || layerSource.b(13L))
		{
			geometryLayers = new ArrayList();
		}

		if (!filterByLayer || layerSource.b(8L) || layerSource.b(3L))
		{
			roadLayers = new ArrayList();
		}

		// features is a cursor: b() peeks at the current feature and next() advances. Every branch
		// must consume at least one feature, either directly or inside a builder, or the loop
		// would not end.
		while (features.hasNext())
		{
			bl_2 feature = features.b();

			if (filterByLayer && !layerSource.b(feature.a()))
			{
				features.next();
				continue;
			}

			switch (feature.a())
			{
				case 3:
				{
					com.google.android.libraries.navigation.internal.np.d_2 featureTrace3 = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.createModel - Area");
					try
					{
						ec_2 areaStyle;
						boolean styleTexture;
						// Areas use the style-texture shader state when useStyleTexture is set,
						// otherwise the style-id state.
						if (useStyleTexture)
						{
							areaStyle = styleTextureState;
							styleTexture = true;
						} else
						{
							areaStyle = styleIdState;
							styleTexture = false;
						}
						d_2 layer;
						// Indoor tiles route their areas into the indoor layer and keep them in
						// indoorAreas. Other tiles add them to geometryLayers and then call
						// lineRenderer.b() on the shared line builder.
						if (tileType == com.google.android.libraries.navigation.internal.acm.an_2.GMM_INDOOR)
						{
							layer = d_2.g(tileId, geometryContext, fillObjectFactory, features, linesBuilder, indoorLayer, cd_2.INDOOR,
									areaStyle, configurableTextureStyle, tileStyles, renderables,
									isTileLoadedFromStorage, styleStateMap, geometryExtentStorage, styleTexture, routeStatuses);
							indoorAreas.add(layer);
						} else
						{
							layer = d_2.g(tileId, geometryContext, fillObjectFactory, features, lineRenderer, null,
									baseCategory, areaStyle, configurableTextureStyle, tileStyles, renderables,
									isTileLoadedFromStorage, styleStateMap, geometryExtentStorage, styleTexture, routeStatuses);
							geometryLayers.add(layer);
							lineRenderer.b();
						}
					} catch (Throwable t)
					{
						if (featureTrace3 != null)
						{
							try
							{
								o7.a_2.f();
							} catch (Throwable t3)
							{
								t.addSuppressed(t3);
							}
						}
						throw t;
					}
					if (featureTrace3 != null)
					{
						o7.a_2.f();
					}
					continue;
				}
				case 13:
				{
					com.google.android.libraries.navigation.internal.np.d_2 featureTrace13 = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.createModel - PointGeometry");
					try
					{
						p_2 pointGeometryLayer = p_2.c(tileId, geometryContext, fillObjectFactory, features, baseCategory,
								pointState, tileStyles, renderables);
						geometryLayers.add(pointGeometryLayer);
					} catch (Throwable t)
					{
						if (featureTrace13 != null)
						{
							try
							{
								o7.a_2.f();
							} catch (Throwable t3)
							{
								t.addSuppressed(t3);
							}
						}
						throw t;
					}
					if (featureTrace13 != null)
					{
						o7.a_2.f();
					}
					continue;
				}
				case 8:
				{
					// Features the f check rejects are drawn as plain lines when e accepts them,
					// and skipped one at a time otherwise. Only the rest go through the road path
					// below.
					com.google.android.libraries.navigation.internal.px.ai_2 featureStyle = styleList.e(feature);
					if (!com.google.android.libraries.navigation.internal.px.ar_2.f(feature, featureStyle))
					{
						com.google.android.libraries.navigation.internal.np.d_2 featureTrace8 = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.createModel - Line");
						try
						{
							if (com.google.android.libraries.navigation.internal.px.ar_2.e(feature, featureStyle))
							{
								lineRenderer.d(features, styleList);
								lineRenderer.b();
							} else
							{
								features.next();
							}
						} catch (Throwable t)
						{
							if (featureTrace8 != null)
							{
								try
								{
									o7.a_2.f();
								} catch (Throwable t3)
								{
									t.addSuppressed(t3);
								}
							}
							throw t;
						}
						if (featureTrace8 != null)
						{
							o7.a_2.f();
						}
						continue;
					}

					com.google.android.libraries.navigation.internal.np.d_2 featureTraceRoad = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.createModel - Road");
					try
					{
						bl_2 current = features.b();
						connectedRoads.clear();

						List connectedRoad = new ArrayList();
						connectedRoads.add(connectedRoad);
						com.google.android.libraries.navigation.internal.px.ai_2 currentStyle = styleList.e(current);
						bl_2 previousRoad = null;

						// Group consecutive roads into runs that share the same geometry style.
						while (features.hasNext()
								&& current.a() == 8
								&& com.google.android.libraries.navigation.internal.px.ar_2.f(current, currentStyle))
						{
							if (com.google.android.libraries.navigation.internal.px.ar_2.e(current, currentStyle))
							{
								com.google.android.libraries.navigation.internal.px.ar_2 road = (com.google.android.libraries.navigation.internal.px.ar_2) current;
								styleList.c(road.q).l();
								if (previousRoad != null)
								{
									if (!isSameGeometry(previousRoad, road, styleList))
									{
										connectedRoad = new ArrayList();
										connectedRoads.add(connectedRoad);
										previousRoad = road;
									}
								} else
								{
									previousRoad = road;
								}
								connectedRoad.add(road);
							}
							features.next();
							if (features.hasNext())
							{
								current = features.b();
								currentStyle = styleList.e(current);
							}
						}

						// Nothing is drawn unless at least one road passed e.
						if (previousRoad != null)
						{
							by roadTileId = this.tileId;
							ec_2 roadStyle = roadStrokeState;
							eh_2 gradient = glRenderer.r.h(com.google.android.libraries.navigation.internal.qf.c_2.j);
							List renderables = this.renderables;
							dn_2 statsOther = polygonStats;

							// Draw with the first road whose style is visible.
							com.google.android.libraries.navigation.internal.px.ar_2 drawRoad = null;
							outerRoad:
							for (Iterator icr = connectedRoads.iterator(); icr.hasNext(); )
							{
								for (Iterator icl = ((List) icr.next()).iterator(); icl.hasNext(); )
								{
									com.google.android.libraries.navigation.internal.px.ar_2 candidate = (com.google.android.libraries.navigation.internal.px.ar_2) icl.next();
									if (styleList.c(candidate.q).k())
									{
										drawRoad = candidate;
										break outerRoad;
									}
								}
							}

							if (drawRoad != null)
							{
								fc_2 drawOrder = com.google.android.libraries.navigation.internal.qe.ak_2.k(drawRoad, styleList.e(drawRoad));

								com.google.android.libraries.navigation.internal.qe.an_2 priority = geometryContext.b;
								com.google.android.libraries.navigation.internal.yg.as_2.q(roadStyle);
								com.google.android.libraries.navigation.internal.yg.as_2.q(roadStrokeStylesLayer);
								int gl = roadTileId.a();
								int flags = 2;
								// The builder flags take 1 above tile zoom 6 and 2 otherwise,
								// joined with one of two fixed masks chosen by vertex texture
								// fetch support.
								if (gl > 6)
								{
									flags = 1;
								}
								boolean supportsVertexTextureFetching = geomUtil.supportsVertexTextureFetching();
								int builderFlags = flags | 0x1c0;
								if (!supportsVertexTextureFetching)
								{
									builderFlags = flags | 0x7c0;
								}

								// Sizes the builder as the sum over roads and polylines of the
								// maximum generated vertices times the stroke count, with at least
								// 1 stroke. For example, two polylines of at most 40 vertices
								// each, with 3 strokes, reserve 240.
								int numVertices = 0;
								for (Iterator icr2 = connectedRoads.iterator(); icr2.hasNext(); )
								{
									List connectedRoadss = (List) icr2.next();
									for (Iterator roads = connectedRoadss.iterator(); roads.hasNext(); )
									{
										com.google.android.libraries.navigation.internal.px.ar_2 road2 = (com.google.android.libraries.navigation.internal.px.ar_2) roads.next();
										int numLayers = Math.max(1, styleList.e(road2).o.length);
										for (com.google.android.libraries.geo.mapcore.api.model.ak_2 fv : road2.d)
										{
											numVertices += GeometryUtil.getMaxGeneratedVerticesForLine(fv.e(), road2.i, 0)*numLayers;
										}
									}
								}

								com.google.android.libraries.geo.mapcore.api.model.z_2 translate = new com.google.android.libraries.geo.mapcore.api.model.z_2(0, 0);
								com.google.android.libraries.geo.mapcore.internal.vector.gl.v_2 builder = geomUtil.getBuilder(
										"road", builderFlags, false, 0, numVertices, fillObjectFactory);

								// matBuffer is filled from the stroke style only when vertex
								// texture fetch is unsupported, and then feeds the width-aware
								// road extrusion.
								float[] matBuffer = new float[4];
								for (List cr : (List<List>) connectedRoads)
								{
									// hs holds the builder's vertex position before each road and
									// after the last, so road i owns vertices hs[i] up to hs[i+1].
									// For example, [0, 40, 90] gives road 1 50 vertices.
									int[] hs = new int[cr.size() + 1];
									for (int i = 0; i < cr.size(); i++)
									{
										com.google.android.libraries.navigation.internal.px.ar_2 road = (com.google.android.libraries.navigation.internal.px.ar_2) cr.get(i);
										hs[i] = builder.a();
										bn_2 style = styleList.c(road.q);

										if (style.k())
										{
											int material = lineStylesStorage.c(style, bn_2.a);

											if (!geomUtil.supportsVertexTextureFetching())
											{
												u_2.e(style, lineStylesStorage.f, 0,
														matBuffer);
											}
											if (geomUtil.supportsVertexTextureFetching())
											{
												for (com.google.android.libraries.geo.mapcore.api.model.ak_2 fv : road.d)
												{
													geomUtil.addExtrudedRoadsWithNormals(fv.b, null, translate, 0.0f,
															builder, road.g, road.h, road.i, road.a, material,
															false, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0.0f);
												}
											} else
											{
												for (com.google.android.libraries.geo.mapcore.api.model.ak_2 fv : road.d)
												{
													geomUtil.addExtrudedRoadsWithNormalsAndWidths(fv.b, null, translate, 0.0f,
															builder, road.g, road.h, road.i, road.a, material, 0, matBuffer);
												}
											}
										}
									}
									hs[cr.size()] = builder.a();

									// Extra passes for styles with more than one stroke.
									for (int z = 1; z < 4; z++)
									{
										for (int i = 0; i < cr.size(); i++)
										{
											com.google.android.libraries.navigation.internal.px.ar_2 road = (com.google.android.libraries.navigation.internal.px.ar_2) cr.get(i);
											bn_2 materialInfo = styleList.c(road.q);
											bm_2[] strokes = materialInfo.f(road.r).o;

											if (materialInfo.k()
													&& (z < strokes.length))
											{
												int startVertex = hs[i];
												int endVertex = hs[i+1];
												if (startVertex < endVertex)
												{
													u_2.d(z, lineStylesStorage, geomUtil, matBuffer, builder,
															startVertex, endVertex - startVertex, materialInfo);
												}
											}
										}
									}
								}

								// An empty builder produces no renderable, but it is released
								// either way by builder.l().
								if (builder.f > 0)
								{
									fb_2 mesh = builder.c(5);
									mesh.e(true);
									com.google.android.libraries.geo.mapcore.renderer.am_2 r = new com.google.android.libraries.navigation.internal.qe.ak_2(overlayCategory,
											roadTileId.a, priority, drawOrder.a(0), true);
									r.v(mesh);
									r.A(0, roadStrokeStylesLayer);
									r.A(1, gradient);
									r.u(roadStyle);
									r.t = 519;
									r.s(770, 771);
									r.B(false);
									renderables.add(r);
									// Each road mesh adds one renderable, its d size and a fixed
									// 464 to the polygon totals used later for the tile's byte
									// counts.
									statsOther.c += 1;
									statsOther.a += mesh.d;
									statsOther.b += 464;
								}
								builder.l();

								// Add hairlines for every road
								for (Iterator it = connectedRoads.iterator(); it.hasNext(); )
								{
									List cr = (List) it.next();
									if (!cr.isEmpty())
									{
										com.google.android.libraries.navigation.internal.px.bx_2 tileKey2 = roadTileId.a;
										com.google.android.libraries.navigation.internal.qe.an_2 priority2 = geometryContext.b;

										for (Iterator ics = cr.iterator(); ics.hasNext(); )
										{
											com.google.android.libraries.navigation.internal.px.ar_2 st = (com.google.android.libraries.navigation.internal.px.ar_2) ics.next();

											if (styleList.c(st.q).k()
													&& st.p)
											{
												for (com.google.android.libraries.geo.mapcore.api.model.ak_2 v : st.d)
												{
													com.google.android.libraries.geo.mapcore.renderer.am_2 am;
													if (st.k != null)
													{
														am = new com.google.android.libraries.navigation.internal.qe.s_2(overlayCategory, tileKey2, priority2, drawOrder.a(0), true, new x_2(st));
													} else if (st.l != null)
													{
														am = new com.google.android.libraries.navigation.internal.qe.s_2(overlayCategory, tileKey2, priority2, drawOrder.a(0), true, new y_2(st));
													} else if (st.j != null)
													{
														am = new com.google.android.libraries.navigation.internal.qe.s_2(overlayCategory, tileKey2, priority2, drawOrder.a(0), true, new z_2(st));
													} else
													{
														am = null;
													}
													if (am != null)
													{
														com.google.android.libraries.navigation.internal.qe.m_2 crisisRing = new com.google.android.libraries.navigation.internal.qe.m_2(1.0f, v);
														com.google.android.libraries.navigation.internal.qe.r_2 rr = new com.google.android.libraries.navigation.internal.qe.r_2(true, false, crisisRing);
														am.n = rr;
														renderables.add(am);
														statsOther.c += 1;
													}
												}
											}
										}
									}
								}
							}
						}
					} catch (Throwable t)
					{
						if (featureTraceRoad != null)
						{
							try
							{
								o7.a_2.f();
							} catch (Throwable t3)
							{
								t.addSuppressed(t3);
							}
						}
						throw t;
					}
					if (featureTraceRoad != null)
					{
						o7.a_2.f();
					}
					continue;
				}
				case 6:
				{
					com.google.android.libraries.navigation.internal.np.d_2 featureTrace6 = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.createModel - Raster");
					try
					{
						q_2 rasterLayer;
						// Overlay tiles use the overlay category; otherwise traffic goes to
						// TRAFFIC when the config asks, and everything else to the base category.
						if (isOverlay)
						{
							rasterLayer = q_2.d(tileKey, geometryContext, fillObjectFactory, features, glRenderer, overlayCategory,
									rasterStyle, textureStyle, tileStyles, renderables);
						} else
						{
							if (renderTrafficAsOverlay)
							{
								rasterLayer = q_2.d(tileKey, geometryContext, fillObjectFactory, features, glRenderer, cl_2.TRAFFIC,
										rasterStyle, textureStyle, tileStyles, renderables);
							} else
							{
								rasterLayer = q_2.d(tileKey, geometryContext, fillObjectFactory, features, glRenderer, baseCategory,
										rasterStyle, textureStyle, tileStyles, renderables);
							}
						}
						if (rasterLayer != null)
						{
							rasterLayers.add(rasterLayer);
							bg_2 mi = rasterLayer.a;

							// When the raster layer carries metadata with the route extension set,
							// its value, or the default when unset, is added to routeInfos.
							if (mi != null)
							{
								bj_2 routeExtension = fs_2.Q;

								bj_2 route = bk_2.s(routeExtension);
								mi.h(route);
								if (mi.A.n(route.d))
								{
									bj_2 routeValue = bk_2.s(routeExtension);
									mi.h(routeValue);
									Object obj = mi.A.k(routeValue.d);
									routeInfos.add((com.google.android.libraries.navigation.internal.ack.j_2) (obj == null ? routeValue.b
											: routeValue.c(obj)));
								}
							}
						}
					} catch (Throwable t)
					{
						if (featureTrace6 != null)
						{
							try
							{
								o7.a_2.f();
							} catch (Throwable t3)
							{
								t.addSuppressed(t3);
							}
						}
						throw t;
					}
					if (featureTrace6 != null)
					{
						o7.a_2.f();
					}
					continue;
				}
				default:
					features.next();
					continue;
			}
		}

		// Flush outstanding lines.
		lineRenderer.a(baseCategory, null, lineStyle, renderables, roadLayers,
				routeStatuses
		);

		jj_2 overlays = source.i;
		if (overlays != null)
		{
			// For each overlay, the route state is read from its metadata's route-part extension
			// if present, otherwise from the overlay's own route extension. Null overlays and
			// states that are absent are skipped.
			for (jh_2 overlay : (Iterable<jh_2>) overlays.b)
			{
				com.google.android.libraries.navigation.internal.ack.ba_2 routeState;
				if (overlay != null)
				{
					bg_2 mi = overlay.i;
					if (mi == null)
					{
						mi = fq_2.a;
					}

					bj_2 routePartStates = fs_2.F;
					bj_2 routePartCheck = bk_2.s(routePartStates);
					mi.h(routePartCheck);
					if (mi.A.n(routePartCheck.d))
					{
						bj_2 routePartValue = bk_2.s(routePartStates);
						mi.h(routePartValue);
						Object obj = mi.A.k(routePartValue.d);
						routeState = (com.google.android.libraries.navigation.internal.ack.ba_2) (obj == null ? routePartValue.b
								: routePartValue.c(obj));
					} else
					{
						bj_2 route = bh_2.al;
						bj_2 routeCheck = bk_2.s(route);
						overlay.h(routeCheck);
						if (overlay.A.n(routeCheck.d))
						{
							bj_2 routeValue = bk_2.s(route);
							overlay.h(routeValue);
							Object obj = overlay.A.k(routeValue.d);
							routeState = (com.google.android.libraries.navigation.internal.ack.ba_2) (obj == null ? routeValue.b
									: routeValue.c(obj));
						} else
						{
							routeState = null;
						}
					}
				} else
				{
					routeState = null;
				}
				if (routeState != null)
				{
					routeStatuses.add(routeState);
				}
			}

			// Overlay geometry is built once for all overlays, with layers 4 and 12 gating its two
			// parts on base tiles.
			f_2.a(source.i, tileId, !filterByLayer || layerSource.b(4L), !filterByLayer || layerSource.b(12L),
					renderState, tileStyles, renderables, lineStats
			);
		}

		// The stroke shader learns the texture height that lineStylesStorage reached after all
		// roads were added.
		int maxTextureSize = lineStylesStorage.e();
		if (roadStrokeState != null)
		{
			((RoadStrokeShaderState) roadStrokeState).a(maxTextureSize);
		}

		ai_2 styleCounts = tileStyles;
		// Replaces each counted style key's value with the H of its resolved style. Only values
		// are replaced, so iterating the key set stays valid.
		for (af_2 styleKey : (Set<af_2>) styleCounts.l.keySet())
		{
			int styleIndex = styleCounts.a.a(styleKey.b, styleKey.c).H;
			Integer previousValue = (Integer) styleCounts.l.get(styleKey);
			styleCounts.l.put(styleKey, styleIndex);
		}

		// The style tables are first evaluated at the tile's own zoom; v re-evaluates them as the
		// camera moves.
		tileStyles.h(tileKey.a, tileOptions, glRenderer);
		tileStyles.i(tileKey.a);
		tileStyles.j(tileKey.a);

		// Now reconstitute all road styles.
		ai_2 myRoadStyles = tileStyles;
		ah_2 roadRemap = myRoadStyles.f;
		Iterator roadKeys = roadRemap.b().iterator();
		while (roadKeys.hasNext())
		{
			List k = myRoadStyles.k;
			af_2 roadKey = (af_2) roadKeys.next();
			byte index = roadRemap.a(roadKey);
			com.google.android.libraries.navigation.internal.px.ba_2 styleSource = roadKey.b;
			int baseStyleId = roadKey.c;
			com.google.android.libraries.navigation.internal.px.ai_2 tileRoadStyle = myRoadStyles.a.a(styleSource, baseStyleId);

			((com.google.android.libraries.navigation.internal.pu.d_2) k.get(index)).c = tileRoadStyle.H;
			ai_2.d((com.google.android.libraries.navigation.internal.pu.d_2) k.get(index), tileRoadStyle, false);
		}

		// Runs after the remap so the packed texture indices read the final slots.
		refreshTileStyles();

		if (roadStrokeStylesLayer != null)
		{
			com.google.android.libraries.navigation.internal.np.d_2 trace15 = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.createModel - RoadTexture");
			try
			{
				// A null texture yields a null image input, which is still handed to the stroke
				// style layer.
				byte[] textureData = lineStylesStorage.h();
				cp_2 imageLayerInput = null;
				if (textureData != null)
				{
					int maxColumns = 4;
					imageLayerInput = new cp_2(textureData, maxColumns, 32, lineStylesStorage.e(), true);
				}
				roadStrokeStylesLayer.d(imageLayerInput);
			} catch (Throwable t)
			{
				if (trace15 != null)
				{
					try
					{
						o7.a_2.f();
					} catch (Throwable t2)
					{
						t.addSuppressed(t2);
					}
				}
				throw t;
			}
			if (trace15 != null)
			{
				o7.a_2.f();
			}
		}

		// connectedRoads keeps its last group after the loop, so any tile that reached the road
		// path counts as having geometry, even with nothing drawn.
		hasGeometry = (roadLayers != null && !roadLayers.isEmpty())
				|| (connectedRoads != null && !connectedRoads.isEmpty());

		com.google.android.libraries.navigation.internal.np.d_2 trace16 = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.createModel - LinesBuilder");
		try
		{
			// Indoor lines are flushed only when linesBuilder reports content, under the
			// indoor-lines category and the indoor layer.
			if (linesBuilder.c())
			{
				hasGeometry = true;
				indoorLines = new ArrayList();
				linesBuilder.a(cd_2.INDOOR_LINES, indoorLayer, indoorLineStyle, renderables,
						indoorLines, routeStatuses
				);
			}
		} catch (Throwable t)
		{
			if (trace16 != null)
			{
				try
				{
					o7.a_2.f();
				} catch (Throwable t2)
				{
					t.addSuppressed(t2);
				}
			}
			throw t;
		}
		if (trace16 != null)
		{
			o7.a_2.f();
		}

		// The stencil renderable is added last and only when the tile has other renderables, so an
		// empty tile registers nothing.
		if (!renderables.isEmpty())
		{
			com.google.android.libraries.navigation.internal.px.bx_2 stencilKey = tileId.a;
			renderables.add(new ef_2(glRenderer, stencilKey.b, stencilKey.c, stencilKey.a,
					stencilCategory
			));
		}

		// Zoom-dependent state starts at the tile's own zoom until the first camera update in v.
		applyZoom(tileKey.a);
		if (configurableTextureStyle != null)
		{
			configurableTextureStyle.a = tileKey.a;
		}
		styleIdState.a = tileKey.a;
		styleTextureState.a = styleIdState.a;

		// Total sizes from the layer lists, counting null lists as zero, plus the stats objects.
		// indexBytes also carries a fixed 256.
		this.vertexBytes = sumBytesA(rasterLayers)
				+ sumBytesA(geometryLayers) + sumBytesA(roadLayers)
				+ sumBytesA(indoorLines) + sumBytesA(indoorAreas) + polygonStats.a + lineStats.a;

		this.indexBytes = sumBytesB(rasterLayers) + 256
				+ sumBytesB(geometryLayers) + sumBytesB(roadLayers) + sumBytesB(indoorLines)
				+ sumBytesB(indoorAreas) + polygonStats.b + lineStats.b;

		this.featureCount = (rasterLayers != null ? rasterLayers.size() : 0)
						+ (geometryLayers != null ? geometryLayers.size() : 0)
						+ (roadLayers != null ? roadLayers.size() : 0)
						+ (indoorLines != null ? indoorLines.size() : 0)
						+ (indoorAreas != null ? indoorAreas.size() : 0)
						+ polygonStats.c + lineStats.c;
	}

	@Override
	public final int g()
	{
		return tileLevel;
	}

	@Override
	public final boolean X()
	{
		return true;
	}

	/**
	 * Point labels are added to the collector directly; the main labels are handed over together
	 * with the tile key's a value.
	 */
	@Override
	public final void Y(cr_2 labelCollector)
	{
		if (!pointLabels.isEmpty())
		{
			labelCollector.b.addAll(pointLabels);
		}
		labelCollector.a(a().a, labels);
	}

	@Override
	public final com.google.android.libraries.navigation.internal.px.bx_2 a()
	{
		return tileId.a;
	}

	/**
	 * Re-evaluates the style tables at renderZoom and refreshes the shader states that read them.
	 */
	public final void updateStylesForRenderZoom()
	{
		tileStyles.h(renderZoom, tileOptions, glRenderer);

		if (configurableTextureStyle != null)
		{
			configurableTextureStyle.a(tileStyles.g, tileId, glRenderer.o);
		}

		styleIdState.a(tileStyles.g);
	}

	@Override
	public final int h()
	{
		return tileZoom;
	}

	@Override
	public final int i()
	{
		return vertexBytes;
	}

	@Override
	public final int j()
	{
		return indexBytes;
	}

	@Override
	public final boolean f()
	{
		return false;
	}

	@Override
	public final long k()
	{
		return timestamp;
	}

	@Override
	public final void w(long timestamp)
	{
		this.timestamp = timestamp;
	}

	/**
	 * False when no cancel time was given, so such a tile is never cancelled by age.
	 */
	@Override
	public final boolean x(long ms)
	{
		return (cancelMillis != -1L && ms > cancelMillis);
	}

	@Override
	public final synchronized boolean y()
	{
		// Synchronized so the renderable list is not changed while its first entry is checked. An
		// empty tile reports true.
		dx_2.b();
		return renderables.isEmpty() || (((com.google.android.libraries.geo.mapcore.renderer.ak_2) renderables.get(0)).o());
	}

	@Override
	public final boolean A()
	{
		return (passMode != 1);
	}

	@Override
	public final boolean B(com.google.android.libraries.navigation.internal.mg.b_2 clock)
	{
		// A negative expiry means the tile never expires through this check.
		return (expiryMillis >= 0L && clock.c() > expiryMillis);
	}

	/**
	 * Switches the render pass. Returns false with no side effects when the mode is unchanged.
	 * Otherwise it resets the road fade, recomputes each renderable's visibility, and updates the
	 * building-pass and animation flags on renderState. It also attaches or detaches the indoor
	 * layer.
	 */
	@Override
	public final boolean C(int passMode)
	{
		dx_2.b();
		if (this.passMode == passMode)
		{
			return false;
		}
		this.passMode = passMode;
		resetRoadFade();

		synchronized (this)
		{
			int n = renderables.size();
			for (int i = 0; i < n; i++)
			{
				com.google.android.libraries.geo.mapcore.renderer.ak_2 renderable = (com.google.android.libraries.geo.mapcore.renderer.ak_2) renderables.get(i);
				renderable.B(isVisibleInPass(renderable));
			}
		}

		if (!renderableSetOther.isEmpty())
		{
			Iterator ro = renderableSetOther.iterator();
			while (ro.hasNext())
			{
				com.google.android.libraries.geo.mapcore.renderer.ak_2 renderable = (com.google.android.libraries.geo.mapcore.renderer.ak_2) ro.next();
				renderable.B(isVisibleInPass(renderable));
			}
		}

		boolean buildingPass = co_2.a(dv_2.BUILDING_PASS, passMode);

		com.google.android.libraries.geo.mapcore.renderer.r_2 state = renderState;
		boolean wasBuildingPass = state.g;
		// The building-pass start time is recorded only on entering that pass, so staying in it
		// keeps the first time.
		if (!wasBuildingPass && buildingPass)
			state.k = AnimationUtils.currentAnimationTimeMillis();
		state.g = buildingPass;
		state.j = inAnimation;

		if (indoorLayer != null)
		{
			// Outside the indoor pass the layer is removed and hidden; inside it, the layer is
			// added and refreshed.
			if (co_2.a(dv_2.INDOOR_PASS, passMode))
			{
				indoorLayer.e.a(indoorLayer);
				indoorLayer.e.d(indoorLayer);
				indoorLayer.e.b();
			} else
			{
				indoorLayer.e.e(indoorLayer);
				setIndoorVisible(false);
			}
		}
		return true;
	}

	@Override
	public final boolean z()
	{
		return visible;
	}

	@Override
	public final void q()
	{
		visible = false;
	}

	/**
	 * Always calls e.d with the layer, but calls e.b() only when visibility actually changes.
	 */
	public final void setIndoorVisible(boolean visible)
	{
		dx_2.b();
		if (indoorLayer != null)
		{
			boolean previous = indoorLayer.d;
			indoorLayer.d = visible;
			indoorLayer.e.d(indoorLayer);

			if (previous != visible)
			{
				indoorLayer.e.b();
			}
		}
	}

	@Override
	public final void p()
	{
		// Only the 0 to 1 step adds the renderables, so nested p calls register once; each p must
		// be matched by an s.
		if (refCount.incrementAndGet() == 1)
		{
			addRenderables();
		}
	}

	@Override
	public final void s()
	{
		// Reaching zero releases everything; a later p would re-add a renderable list that release
		// has already emptied.
		if (refCount.decrementAndGet() == 0)
		{
			releaseRenderables();
		}
	}

	@Override
	public final com.google.android.libraries.navigation.internal.acm.an_2 Z()
	{
		return tileType;
	}

	@Override
	public final void d(final com.google.android.libraries.navigation.internal.pk.bk_2 delegate)
	{
	}

	@Override
	public final void aa(final com.google.android.libraries.navigation.internal.pk.bk_2 delegate)
	{
	}

	@Override
	public final er_2 b()
	{
		return labels;
	}

	@Override
	public final ez_2 c()
	{
		return styleMap;
	}

	@Override
	public final com.google.android.libraries.navigation.internal.pv.f_2 m()
	{
		return dataSource;
	}

	@Override
	public final ez_2 n()
	{
		return tileData;
	}

	/**
	 * Adds all default names, plus the indoor names whose bounds test true against the camera
	 * bounds. A null camera adds only the default names.
	 */
	@Override
	public final void o(com.google.android.libraries.navigation.internal.oo.t_2 cameraParams, Collection names)
	{
		for (int i = 0; i < ((lr_2) defaultNames).c; i++)
		{
			names.add((String) defaultNames.get(i));
		}
		if (cameraParams != null)
		{
			com.google.android.libraries.geo.mapcore.api.model.l_2 bounds = cameraParams.t().b;
			for (int i = 0; i < ((lr_2) indoorNames).c; i++)
			{
				com.google.android.libraries.navigation.internal.px.r_2 entry = (com.google.android.libraries.navigation.internal.px.r_2) indoorNames.get(i);
				if (entry.b.b(bounds))
				{
					names.add(entry.a);
				}
			}
		}
	}

	/**
	 * Sets the tile up from a raster source. When the base-tile layer check passes, it replaces
	 * rasterLayers with a single layer and adds that layer's sizes and count to the totals. A
	 * color injection table switches the category, creates a texture style and takes a style slot
	 * from q_2.c; without one, slot 0 is used.
	 */
	public final synchronized void setRasterData(com.google.android.libraries.navigation.internal.px.ac_2 rasterSource,
												 com.google.android.libraries.navigation.internal.rb.a_2 layerSource,
												 com.google.android.libraries.navigation.internal.nz.u_2 colorInjectionTable)
	{
		tileLevel = rasterSource.f;
		defaultNames = rasterSource.d;
		overlayNames = rasterSource.e;
		az_2 geometryContext = new az_2(tileId.a, tileId.a());
		if (!isBaseTile() || layerSource.b(6L))
		{
			com.google.android.libraries.geo.mapcore.renderer.ag_2 category = cn_2.IMAGERY;
			if (colorInjectionTable != null)
			{
				category = cc_2.CLIENT_INJECTED_DRAW_ORDER;
				this.textureStyle = new GmmTextureStyleIdShaderState();
			}
			byte styleIndex = colorInjectionTable != null ? q_2.c(tileStyles, com.google.android.libraries.navigation.internal.px.ba_2.b, 0) : (byte) 0;
			rasterLayers = ht_2.d(new q_2[]{new q_2(rasterSource.b, rasterSource.c, tileId.a, geometryContext, null, category, colorInjectionTable,
					com.google.android.libraries.navigation.internal.px.ai_2.c, rasterStyle, textureStyle, styleIndex, null, false, renderables, glRenderer,
					fq_2.a)});
			vertexBytes += sumBytesA(rasterLayers);
			indexBytes += sumBytesB(rasterLayers);
			com.google.android.libraries.navigation.internal.yg.as_2.q(rasterLayers);
			featureCount += rasterLayers.size();
		}
		if (roadStrokeState != null)
		{
			((RoadStrokeShaderState) roadStrokeState).a(0);
		}
		// The fixed 256 is added on every call, matching the one createModel adds.
		indexBytes += 256;
	}

	/**
	 * Per-frame camera update. When the zoom is unchanged it only refreshes styles flagged by
	 * tileStyles.m. Otherwise it updates stroke, style-id, point and line-style transforms and the
	 * renderState style inputs. It refreshes the style tables when the integer zoom changes, so
	 * 15.9 and 15.2 both map to render zoom 15.
	 */
	@Override
	public final void v(com.google.android.libraries.navigation.internal.oo.t_2 cameraParams)
	{
		dx_2.b();
		cameraParams.c(viewMatrix);

		int tileZoom = tileId.a.a;

		// The animation flag is set only for zoom-17 tiles, and only when viewMatrix[2] is not
		// negative; C copies it into renderState.
		inAnimation = (tileZoom == 17) && viewMatrix[2] >= 0;

		float mapZoom = cameraParams.u().k;

		if (currentZoom == mapZoom)
		{
			if (tileStyles.m)
			{
				updateStylesForRenderZoom();
			}
		} else
		{
			currentZoom = mapZoom;

			applyZoom(mapZoom);
			if (configurableTextureStyle != null)
			{
				configurableTextureStyle.a = mapZoom;
			}

			styleIdState.a = mapZoom;
			styleTextureState.a = mapZoom;

			PointGeometryShaderState psState = pointState;
			int height = cameraParams.q();
			float pixelsPerMeter = cameraParams.p();
			float metersPerPixel = cameraParams.l();
			psState.a = mapZoom;
			// The point shader gets pixels per meter, meters per pixel over the view height, and
			// meters per pixel over pixelsPerMeter.
			psState.d = 1.0f / metersPerPixel;
			psState.b = metersPerPixel / height;
			psState.c = metersPerPixel / pixelsPerMeter;

			updateLabelTransforms(roadLayers, tileZoom, mapZoom);
			updateLabelTransforms(indoorLines, tileZoom, mapZoom);

			tileStyles.i(mapZoom);
			tileStyles.j(mapZoom);
			renderState.b(tileStyles.i);
			renderState.a(tileStyles.j);

			int iz = (int) mapZoom;
			if (iz != renderZoom)
			{
				renderZoom = iz;
				updateStylesForRenderZoom();
			}
		}

		// Every frame ends with full road opacity and both renderState factors at 1, whichever
		// branch ran.
		resetRoadFade();
		frameScheduler.g();
		renderState.e = 1.0f;
		renderState.f = 1.0f;
	}

	/**
	 * Tries to restyle without a rebuild. On API overlay tiles it first rewrites injected colors,
	 * returning Z_ORDER if any renderable changed. It returns NO_OP for a null resolver. It
	 * restyles in place (RESTYLE) only when the tile has no road or indoor geometry and every
	 * slot's style signature still matches; otherwise it returns ERROR.
	 */
	@Override
	public final synchronized com.google.android.libraries.navigation.internal.pv.c_2 l(bc_2 styleResolver, com.google.android.libraries.navigation.internal.nz.u_2 colorInjectionTable)
	{
		com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("GLVectorTile.updateStyles");
		com.google.android.libraries.navigation.internal.pv.c_2 result;
		update:
		{
			try
			{
				if (tileType == com.google.android.libraries.navigation.internal.acm.an_2.GMM_API_TILE_OVERLAY && colorInjectionTable != null)
				{
					boolean restyle = false;
					for (Iterator it = renderables.iterator(); it.hasNext(); )
					{
						com.google.android.libraries.geo.mapcore.renderer.am_2 r = (com.google.android.libraries.navigation.internal.qe.ak_2) ((com.google.android.libraries.geo.mapcore.renderer.ak_2) it.next());
						com.google.android.libraries.geo.mapcore.renderer.af_2 colors = r.D();
						long from = colorInjectionTable.a;
						long to = colorInjectionTable.b;

						// Compares the renderable's from, to and zero fields with the table; any
						// difference replaces them and keeps the renderable's e value.
						cg_2 comparison = cg_2.b.d(from, colors.b);
						if (comparison.d(to, colors.c).d(0L, colors.d).a() != 0)
						{
							r.t(new com.google.android.libraries.geo.mapcore.renderer.af_2(from, to, 0L, colors.e));
							restyle = true;
						}
					}

					if (restyle)
					{
						result = com.google.android.libraries.navigation.internal.pv.c_2.Z_ORDER;
						break update;
					}
				}

				if (styleResolver == null)
				{
					result = com.google.android.libraries.navigation.internal.pv.c_2.NO_OP;
				} else
				{
					if (tileStyles.k.isEmpty())
					{
						ai_2 styleValue = tileStyles;
						List styles = styleValue.k;
						ah_2 remap = styleValue.f;

						for (af_2 styleKey : (Set<af_2>) remap.b())
						{
							byte index = remap.a(styleKey);
							com.google.android.libraries.navigation.internal.px.ai_2 fromStyle = styleKey.b.b(styleResolver, styleKey.c);
							((com.google.android.libraries.navigation.internal.pu.d_2) styles.get(index)).c = fromStyle.H;
							ai_2.d((com.google.android.libraries.navigation.internal.pu.d_2) styles.get(index), fromStyle, true);
						}
					}

					if (!hasGeometry)
					{
						// Restyle in place only when no style signature has changed.
						boolean unchanged = true;
						ai_2 styleValue2 = tileStyles;
						for (Iterator it = styleValue2.f.b().iterator(); it.hasNext(); )
						{
							af_2 styleKey = (af_2) it.next();
							byte index = styleValue2.f.a(styleKey);
							// A signature mismatch in any slot stops the in-place path, since slot
							// contents could no longer be replaced one for one.
							if (!Arrays.equals(styleKey.b.b(styleResolver, styleKey.c).G, ((com.google.android.libraries.navigation.internal.pu.d_2) styleValue2.k.get(index)).b))
							{
								unchanged = false;
								break;
							}
						}

						if (unchanged)
						{
							List styles = this.tileStyles.k;
							ah_2 remap = this.tileStyles.f;
							for (Iterator it = remap.b().iterator(); it.hasNext(); )
							{
								af_2 rs = (af_2) it.next();
								byte index = remap.a(rs);
								// ai_2.d returning false for any slot ends with ERROR, leaving the
								// slots already written updated.
								if (!ai_2.d((com.google.android.libraries.navigation.internal.pu.d_2) styles.get(index),
										rs.b.b(styleResolver, rs.c), true))
								{
									tileType.name();
									result = com.google.android.libraries.navigation.internal.pv.c_2.ERROR;
									break update;
								}
							}

							// Labels are rebuilt and the shader states refreshed only after all
							// slots were applied.
							labels = buildLabelList();

							refreshTileStyles();
							result = com.google.android.libraries.navigation.internal.pv.c_2.RESTYLE;
							break update;
						}
					}
					result = com.google.android.libraries.navigation.internal.pv.c_2.ERROR;
				}
			} catch (Throwable t)
			{
				if (trace != null)
				{
					try
					{
						o7.a_2.f();
					} catch (Throwable t2)
					{
						t.addSuppressed(t2);
					}
				}
				throw t;
			}
		}
		if (trace != null)
		{
			o7.a_2.f();
		}
		return result;
	}

	/**
	 * While animating, the texture fader starts a 200 ms run from the current animation time.
	 * Otherwise it is reset to a=0 and b=1. With no texture style nothing happens.
	 */
	@Override
	public final void t(boolean inAnimation)
	{
		if (textureStyle != null)
		{
			if (inAnimation)
			{
				textureStyle.b.b(AnimationUtils.currentAnimationTimeMillis(), 200L);
				return;
			}
			com.google.android.libraries.geo.mapcore.renderer.az_2 fader = textureStyle.b;
			fader.a = 0L;
			fader.b = 1L;
		}
	}
}
