/*
 * Builds a history route from optional category, flow and time-range filters and then navigates to
 * it. Each present filter becomes a key=value pair, the pairs are joined with &, and with no
 * filters the route is plain history.
 */
package app.nav;

import androidx.navigation.NavController;

import k.ResultKt;

import l6.Unit;

import m6.CollectionsKt;

import z6.ComposeFunction4;

import java.util.List;

import H6.StringUtils;

public final class HistoryRouteBuilder implements ComposeFunction4 {
    public final NavController $navController;

    public HistoryRouteBuilder(NavController navController) {
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String category = (String) obj;
        String flow = (String) obj2;
        Long from = (Long) obj3;
        Long to = (Long) obj4;
        List createListBuilder = ResultKt.createListBuilder();
        // A value that StringUtils.isBlank reports as blank is handled like null and left out;
        // flow follows the same rule below.
        if (category != null) {
            if (StringUtils.isBlank(category)) {
                category = null;
            }
            if (category != null) {
                createListBuilder.add("category=".concat(category));
            }
        }
        if (flow != null) {
            if (StringUtils.isBlank(flow)) {
                flow = null;
            }
            if (flow != null) {
                createListBuilder.add("flow=".concat(flow));
            }
        }
        // The range is added only as a pair: a from without a to, or a to without a from, adds
        // neither key.
        if (from != null && to != null) {
            createListBuilder.add("from=" + from);
            createListBuilder.add("to=" + to);
        }
        List build = ResultKt.build(createListBuilder);
        // Example: category Food, flow null, from 100 and to 200 give
        // history?category=Food&from=100&to=200.
        String route = build.isEmpty() ? "history" : "history?".concat(CollectionsKt.joinToString$default(build, "&", null, null, null, 62));
        NavController navController = this.$navController;
        NavigationLambda builder = new NavigationLambda(11);
        navController.navigate(route, (kotlin.jvm.functions.Function1) builder);
        return Unit.INSTANCE;
    }
}
