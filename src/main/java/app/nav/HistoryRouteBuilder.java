package app.nav;

import androidx.navigation.NavController;

import k.ResultKt;

import l6.Unit;

import m6.CollectionsKt;

import z6.ComposeFunction4;

import java.util.List;

import H6.StringUtils;

/**
 * Builds a history route from optional filters and navigates to it.
 */
public final class HistoryRouteBuilder implements ComposeFunction4 {
    public final NavController $navController;

    public HistoryRouteBuilder(NavController navController) {
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Long l = (Long) obj3;
        Long l2 = (Long) obj4;
        List createListBuilder = ResultKt.createListBuilder();
        if (str != null) {
            // A blank value is treated as absent, so no empty category= parameter is added.
            if (StringUtils.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                createListBuilder.add("category=".concat(str));
            }
        }
        if (str2 != null) {
            if (StringUtils.isBlank(str2)) {
                str2 = null;
            }
            if (str2 != null) {
                createListBuilder.add("flow=".concat(str2));
            }
        }
        // The date range is added only when both ends are present; a single bound is dropped.
        if (l != null && l2 != null) {
            createListBuilder.add("from=" + l);
            createListBuilder.add("to=" + l2);
        }
        List build = ResultKt.build(createListBuilder);
        // Example: category "food" with range 1 to 2 gives history?category=food&from=1&to=2; with
        // no filters the route is plain history.
        String str3 = build.isEmpty() ? "history" : "history?".concat(CollectionsKt.joinToString$default(build, "&", null, null, null, 62));
        NavController navController = this.$navController;
        NavigationLambda builder = new NavigationLambda(11);
        navController.navigate(str3, (kotlin.jvm.functions.Function1) builder);
        return Unit.INSTANCE;
    }
}
