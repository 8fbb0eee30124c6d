/*
 * Writes a fixed list of tracked items into two outgoing log messages, and each method lets the
 * superclass g_2 fill its part first. b fills a kz_2 root with an optional start time, a request
 * whose event code depends on the transit flag, and item entries whose index lists point at each
 * item's dependents in a graph built from the items' event trackers. In transit mode b writes one
 * nav config for each item that is not itself a dependent, holding that item and everything
 * reachable from it. Otherwise b writes every item once, followed by a summary of the positions of
 * the non-dependent items. x fills an at_2 trip with one segment per item, and both methods are
 * synchronized on the instance.
 */
package com.google.android.libraries.navigation.internal.appevents;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.routing.bf_2;
import com.google.android.libraries.navigation.internal.routing.bg_2;
import com.google.android.libraries.navigation.internal.routing.kz_2;
import com.google.android.libraries.navigation.internal.routing.la_2;
import com.google.android.libraries.navigation.internal.routing.mh_2;
import com.google.android.libraries.navigation.internal.routing.mi_2;
import com.google.android.libraries.navigation.internal.routing.mj_2;
import com.google.android.libraries.navigation.internal.routing.mk_2;
import com.google.android.libraries.navigation.internal.is.aa_2;
import com.google.android.libraries.navigation.internal.jz.ab_2;
import com.google.android.libraries.navigation.internal.jz.ae;
import com.google.android.libraries.navigation.internal.appevents.g_2;
import com.google.android.libraries.navigation.internal.impressions.i_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.es_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.go_2;
import com.google.android.libraries.navigation.internal.yi.jz;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.protos.bw_2;
import com.google.android.libraries.navigation.internal.protos.bz_2;
import com.google.android.libraries.navigation.internal.protos.ce_2;
import com.google.android.libraries.navigation.internal.proto2.at_2;
import com.google.android.libraries.navigation.internal.proto2.au_2;
import com.google.android.libraries.navigation.internal.proto2.ej_2;
import com.google.android.libraries.navigation.internal.proto2.ek_2;
import com.google.android.libraries.navigation.internal.proto2.el_2;
import com.google.android.libraries.navigation.internal.proto2.en_2;
import com.google.android.libraries.navigation.internal.proto2.eo_2;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;

/** Writes the state of a list of tracked items into outgoing log messages. */
public final class ClientConfig extends g_2 {
  /**
   * Both logging methods read this list in order. Outside transit mode its positions are the
   * indexes that b writes, so reordering it changes the logged indexes.
   */
  private final List items;
  private final com.google.android.libraries.navigation.internal.afp.a_2 source;
  /**
   * b and x both call g() before c(). When g() is false, b starts the route from ab_2.c(l_2.a) and
   * x writes no id.
   */
  final ao_2 lookup;
  /**
   * -1 means no start time, and b then leaves root.d and its bit 1 unset.
   */
  private final long timestamp;
  /**
   * Chooses which of the two layouts b writes; x never reads it.
   */
  private final boolean transit;

  public ClientConfig(
      List items,
      ao_2 lookup,
      com.google.android.libraries.navigation.internal.mg.b_2 clock,
      long timestamp,
      com.google.android.libraries.navigation.internal.afp.a_2 source,
      boolean transit) {
    // The clock is read once, here, and its c() value goes to g_2; the timestamp argument is
    // stored separately.
    super(clock.c());
    this.items = items;
    this.source = source;
    this.lookup = lookup;
    this.timestamp = timestamp;
    this.transit = transit;
  }

  /** Maps each item's key to its position in the list. */
  private static ez_2 buildIndexMap(List items) {
    var builder = new ev_2();
    // The key is each item's c. b looks dependents up by that key, so each value is the position
    // the dependent will have in this same list.
    for (int i = 0; i < items.size(); i++) {
      builder.f(((i_2) items.get(i)).c, i);
    }
    return builder.e();
  }

  /** Appends the list positions of the given dependents to the item's index list. */
  private static void applyIndexList(mj_2 itemBuilder, Iterable dependents, Map indexes) {
    // When go_2.h is true for dependents, the builder is left untouched, so no presence bit is
    // set.
    if (go_2.h(dependents)) return;
    bz_2 existing = ((mk_2) itemBuilder.b).c;
    var oldIndexes = existing == null ? bz_2.a : existing;
    // New indexes are appended after any already in the item's c list; bz_2.a is the starting
    // point when c is null.
    var indexBuilder = (bw_2) bz_2.a.r(oldIndexes);
    for (var dependent : (Iterable<i_2>) dependents) {
      // Every dependent's key must be in indexes. Both callers build the map from a list that
      // holds all the dependents: the traversal in transit mode, or the full item list otherwise.
      Integer index = (Integer) indexes.get(dependent.c);
      as_2.q(index);
      indexBuilder.a(index);
    }
    var indexList = (bz_2) indexBuilder.v();
    // Every write to a builder's message b in this class comes after this G()/x() check, so keep
    // that pairing when adding field writes.
    if (!itemBuilder.b.G()) {
      itemBuilder.x();
    }
    mk_2 message = (mk_2) itemBuilder.b;
    message.c = indexList;
    message.b |= 1;
  }

  /**
   * Fills rootBuilder after super.b. The graph gathers each item whose tracker passes the f() test
   * under the key events.d(), and graph1.c(p.c) is then used as item p's dependents. For example,
   * item A with c=k1 and a passing item B whose d() is k1 make B a dependent of A.
   */
  @Override
  public final synchronized void b(kz_2 rootBuilder) {
    super.b(rootBuilder);
    long start = this.timestamp;
    if (start != -1L) {
      if (!rootBuilder.b.G()) {
        rootBuilder.x();
      }
      la_2 root = (la_2) rootBuilder.b;
      root.b |= 1;
      root.d = start;
    }
    var graph = new es_2();
    for (var item : (List<i_2>) items) {
      var events = item.d;
      var eventType = f();
      as_2.q(eventType);
      // The same test decides which items are skipped as roots in transit mode, and which
      // positions are left out of the summary route in the other branch.
      if (events.f(eventType) && !events.g()) {
        graph.b(events.d(), item);
      }
    }
    jz graph1 = graph.a();
    if (transit) {
      var builder = c();
      // Transit requests carry code aW and the other branch writes aV. Both set bit 0x40 and are
      // stored on root.f with bit 4.
      int eventCode = com.google.android.libraries.navigation.internal.yy.p_2.aW.a;
      if (!builder.b.G()) {
        builder.x();
      }
      an_2 request = (an_2) builder.b;
      request.b |= 0x40;
      request.e = eventCode;
      var requestMessage = (an_2) builder.v();
      if (!rootBuilder.b.G()) {
        rootBuilder.x();
      }
      la_2 root = (la_2) rootBuilder.b;
      root.f = requestMessage;
      root.b |= 4;
      var list = new em_2();
      for (var item : (List<i_2>) items) {
        var tracker = item.d;
        var eventType = f();
        as_2.q(eventType);
        // Items that pass the test are reached through the traversal of another item, so none of
        // them gets its own nav config.
        if (tracker.f(eventType)) continue;
        var navConfigBuilder = (bf_2) bg_2.a.q();
        var eventProtoTracker = item.d;
        var optionsBuilder = (mh_2) mi_2.a.q();
        // The leg is written only when it is non-null, but the filter is always written. Options
        // therefore always has bit 2, and has bit 1 only when a leg exists.
        var leg = eventProtoTracker.a().c();
        if (leg != null) {
          if (!optionsBuilder.b.G()) {
            optionsBuilder.x();
          }
          mi_2 optionsMessage = (mi_2) optionsBuilder.b;
          optionsMessage.c = leg;
          optionsMessage.b |= 1;
        }
        var filter = eventProtoTracker.b().b();
        if (!optionsBuilder.b.G()) {
          optionsBuilder.x();
        }
        mi_2 optionsMessage = (mi_2) optionsBuilder.b;
        optionsMessage.d = filter;
        optionsMessage.b |= 2;
        var options = (mi_2) optionsBuilder.v();
        if (!navConfigBuilder.b.G()) {
          navConfigBuilder.x();
        }
        bg_2 navConfig = (bg_2) navConfigBuilder.b;
        navConfig.c = options;
        navConfig.b |= 1;
        var deps = new em_2();
        var traversal = new em_2();
        // Collect the item and, transitively, every item that depends on it.
        var pending = new ArrayDeque<i_2>();
        pending.push(item);
        // push puts the start at the head, addAll appends children at the tail, and pop takes from
        // the head, so the traversal is breadth-first. With A -> [B, C] and B -> [D], the order is
        // A, B, C, D.
        while (!pending.isEmpty()) {
          var next = pending.pop();
          traversal.h(next);
          pending.addAll(graph1.c(next.c));
        }
        List items2 = traversal.g();
        // These indexes are positions within this item's traversal, not in the full item list. In
        // the example above, B's index list holds 3 for D.
        var indexMap = buildIndexMap(items2);
        int count = ((lr_2) items2).c;
        for (int j = 0; j < count; j++) {
          var item2 = (i_2) items2.get(j);
          var option = item2.a();
          // Each reachable item carries the positions of its own direct dependents, so the root at
          // position 0 points one level down and each of those points further.
          applyIndexList(option, graph1.c(item2.c), indexMap);
          deps.h((mk_2) option.v());
        }
        er_2 deps1 = deps.g();
        if (!navConfigBuilder.b.G()) {
          navConfigBuilder.x();
        }
        bg_2 navConfig1 = (bg_2) navConfigBuilder.b;
        var depList = navConfig1.d;
        if (!depList.c()) {
          navConfig1.d = bk_2.y(depList);
        }
        // The entries are added to navConfig1.d after the bk_2.y replacement that runs when c() is
        // false. The same pattern is used for the other repeated fields below.
        com.google.android.libraries.navigation.internal.ado.b_2.n(deps1, navConfig1.d);
        list.h((bg_2) navConfigBuilder.v());
      }
      er_2 list1 = list.g();
      if (!rootBuilder.b.G()) {
        rootBuilder.x();
      }
      la_2 root1 = (la_2) rootBuilder.b;
      var configs = root1.i;
      if (!configs.c()) {
        root1.i = bk_2.y(configs);
      }
      com.google.android.libraries.navigation.internal.ado.b_2.n(list1, root1.i);
      // Transit mode ends here, so the flat entry list and the summary route below are written
      // only when transit is false.
      return;
    }
    var builder2 = c();
    int eventCode2 = com.google.android.libraries.navigation.internal.yy.p_2.aV.a;
    if (!builder2.b.G()) {
      builder2.x();
    }
    an_2 request2 = (an_2) builder2.b;
    request2.b |= 0x40;
    request2.e = eventCode2;
    var requestMessage2 = (an_2) builder2.v();
    if (!rootBuilder.b.G()) {
      rootBuilder.x();
    }
    la_2 root2 = (la_2) rootBuilder.b;
    root2.f = requestMessage2;
    root2.b |= 4;
    var list2 = new em_2();
    var settings =
        lookup.g()
            ? (ab_2) lookup.c()
            : ab_2.c(com.google.android.libraries.navigation.internal.aef.l_2.a);
    var routeBuilder2 = ae.a(settings, Duration.ZERO, 0);
    // These are positions in the full items list, so entry i of root3.g belongs to items.get(i).
    var indexMap = buildIndexMap(items);
    for (int i = 0; i < items.size(); i++) {
      var item = (i_2) items.get(i);
      var option = item.a();
      applyIndexList(option, graph1.c(item.c), indexMap);
      list2.h((mk_2) option.v());
      var events2 = item.d;
      var eventType = f();
      as_2.q(eventType);
      // This is the negation of the graph test, so each non-dependent position joins the route. In
      // the A and B example, only 0 is added.
      if (!events2.f(eventType) || events2.g()) {
        routeBuilder2.a(i);
      }
    }
    var route = (bz_2) routeBuilder2.v();
    var builder3 = (mj_2) mk_2.a.q();
    if (!builder3.b.G()) {
      builder3.x();
    }
    mk_2 summary = (mk_2) builder3.b;
    summary.c = route;
    summary.b |= 1;
    // The summary is appended after all the per-item entries, so root3.g gets items.size() + 1
    // entries with the route last.
    list2.h((mk_2) builder3.v());
    er_2 list3 = list2.g();
    if (!rootBuilder.b.G()) {
      rootBuilder.x();
    }
    la_2 root3 = (la_2) rootBuilder.b;
    var entries = root3.g;
    if (!entries.c()) {
      root3.g = bk_2.y(entries);
    }
    com.google.android.libraries.navigation.internal.ado.b_2.n(list3, root3.g);
  }

  /**
   * After super.x, writes one en_2 segment per item into a session and stores the session on the
   * trip. Nothing beyond super.x is written when source's a().i is true.
   */
  @Override
  public final synchronized void x(at_2 tripBuilder) {
    super.x(tripBuilder);
    if (((aa_2) source).a().i) return;
    var builder = (el_2) eo_2.a.q();
    for (var item : (List<i_2>) items) {
      ab_2 event = item.a;
      var builder1 = (com.google.android.libraries.navigation.internal.za.em_2) en_2.a.q();
      String label = event.e;
      if (label != null) {
        if (!builder1.b.G()) {
          builder1.x();
        }
        en_2 segment = (en_2) builder1.b;
        segment.b |= 1;
        segment.c = label;
      }
      // The label (bit 1), the code from f (bit 4), the value of e() (bit 8) and a hint from d are
      // each written only when present.
      ce_2 event1 = event.f;
      if (event1 != null) {
        int code = event1.a();
        if (!builder1.b.G()) {
          builder1.x();
        }
        en_2 segment = (en_2) builder1.b;
        segment.b |= 4;
        segment.f = code;
      }
      String event2 = event.d;
      // An empty d is treated like null, so no hint is added to segment.d.
      if (event2 != null && !event2.isEmpty()) {
        var builder2 = (ej_2) ek_2.a.q();
        if (!builder2.b.G()) {
          builder2.x();
        }
        ek_2 hint = (ek_2) builder2.b;
        hint.b |= 2;
        hint.c = event2;
        if (!builder1.b.G()) {
          builder1.x();
        }
        en_2 segment = (en_2) builder1.b;
        ek_2 builtHint = (ek_2) builder2.v();
        var hints = segment.d;
        if (!hints.c()) {
          segment.d = bk_2.y(hints);
        }
        segment.d.add(builtHint);
      }
      var event3 = event.e();
      if (event3 != null) {
        if (!builder1.b.G()) {
          builder1.x();
        }
        en_2 segment = (en_2) builder1.b;
        segment.g = event3;
        segment.b |= 8;
      }
      // The item's b is written on every segment with bit 2, whatever optional fields were set.
      long itemTime = item.b;
      if (!builder1.b.G()) {
        builder1.x();
      }
      en_2 segment = (en_2) builder1.b;
      segment.b |= 2;
      segment.e = itemTime;
      if (!builder.b.G()) {
        builder.x();
      }
      eo_2 session = (eo_2) builder.b;
      en_2 builtSegment = (en_2) builder1.v();
      var segments = session.b;
      if (!segments.c()) {
        session.b = bk_2.y(segments);
      }
      session.b.add(builtSegment);
    }
    // At most one id is added to session.c, and only when the lookup holds a value whose f is
    // non-null.
    if (lookup.g()) {
      ce_2 id = ((ab_2) lookup.c()).f;
      if (id != null) {
        var builder2 = (bw_2) bz_2.a.q();
        int value = id.a();
        if (!builder2.b.G()) {
          builder2.x();
        }
        bz_2 idMessage = (bz_2) builder2.b;
        idMessage.b |= 1;
        idMessage.c = value;
        if (!builder.b.G()) {
          builder.x();
        }
        eo_2 session = (eo_2) builder.b;
        bz_2 builtId = (bz_2) builder2.v();
        var ids = session.c;
        if (!ids.c()) {
          session.c = bk_2.y(ids);
        }
        session.c.add(builtId);
      }
    }
    if (!tripBuilder.b.G()) {
      tripBuilder.x();
    }
    au_2 trip = (au_2) tripBuilder.b;
    eo_2 session = (eo_2) builder.v();
    // The session is attached with bit 0x1000 even when items is empty, and it then has no
    // segments.
    trip.j = session;
    trip.b |= 0x1000;
  }
}
