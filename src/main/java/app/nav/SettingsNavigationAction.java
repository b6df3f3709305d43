/*
 * Zero-argument callback that performs one fixed navigation chosen by case number. Targets repeat
 * across numbers: navigateUp for 1, 2 and 8, upgrade for 3 and 9, sign_up for 11 and 13, history
 * for 6 and 16, ai_insights for 7 and 18, and settings for 0, 19 and the default. The number is
 * fixed at construction.
 */
package app.nav;

import androidx.navigation.NavController;

import l6.Unit;

import z6.Callback;

public final class SettingsNavigationAction implements Callback {
    public final NavController $navController;
    public final int $r8$classId;

    public SettingsNavigationAction(NavController navController, int i) {
        this.$r8$classId = i;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                AppNavigationKt.navigateTo(this.$navController, "settings");
                return Unit.INSTANCE;
            case 1:
                this.$navController.navigateUp();
                return Unit.INSTANCE;
            case 2:
                this.$navController.navigateUp();
                return Unit.INSTANCE;
            case 3:
                // Cases 3, 9, 11 and 13 use a plain navigate with no options builder rather than
                // navigateTo.
                this.$navController.navigate("upgrade");
                return Unit.INSTANCE;
            // Cases 4, 10, 12, 14 and 15 pass a NavigationLambda as the options builder, each
            // built with a different number, so two calls to the same route can apply different
            // options.
            case 4:
                NavigationLambda navigationLambda = new NavigationLambda(0);
                this.$navController.navigate("sign_in", (kotlin.jvm.functions.Function1) navigationLambda);
                return Unit.INSTANCE;
            case 5:
                AppNavigationKt.navigateTo(this.$navController, "home");
                return Unit.INSTANCE;
            case 6:
                AppNavigationKt.navigateTo(this.$navController, "history");
                return Unit.INSTANCE;
            case 7:
                AppNavigationKt.navigateTo(this.$navController, "ai_insights");
                return Unit.INSTANCE;
            case 8:
                this.$navController.navigateUp();
                return Unit.INSTANCE;
            case 9:
                this.$navController.navigate("upgrade");
                return Unit.INSTANCE;
            case 10:
                NavController navController = this.$navController;
                NavigationLambda navigationLambda2 = new NavigationLambda(2);
                navController.navigate("home", (kotlin.jvm.functions.Function1) navigationLambda2);
                return Unit.INSTANCE;
            case 11:
                this.$navController.navigate("sign_up");
                return Unit.INSTANCE;
            case 12:
                this.$navController.navigate("home", (kotlin.jvm.functions.Function1) new NavigationLambda(4));
                return Unit.INSTANCE;
            case 13:
                this.$navController.navigate("sign_up");
                return Unit.INSTANCE;
            case 14:
                this.$navController.navigate("home", (kotlin.jvm.functions.Function1) new NavigationLambda(7));
                return Unit.INSTANCE;
            case 15:
                this.$navController.navigate("sign_in", (kotlin.jvm.functions.Function1) new NavigationLambda(6));
                return Unit.INSTANCE;
            case 16:
                AppNavigationKt.navigateTo(this.$navController, "history");
                return Unit.INSTANCE;
            case 17:
                // This route carries a showCategories=true query key, different from the category,
                // flow, from and to keys that HistoryRouteBuilder writes.
                this.$navController.navigate("history?showCategories=true", (kotlin.jvm.functions.Function1) new NavigationLambda(10));
                return Unit.INSTANCE;
            case 18:
                AppNavigationKt.navigateTo(this.$navController, "ai_insights");
                return Unit.INSTANCE;
            case 19:
                AppNavigationKt.navigateTo(this.$navController, "settings");
                return Unit.INSTANCE;
            // Numbers 20 and above, and negative numbers, land here and open settings.
            default:
                AppNavigationKt.navigateTo(this.$navController, "settings");
                return Unit.INSTANCE;
        }
    }
}
