/*
 * Zero-argument callback that performs one fixed navigation chosen by the case number given at
 * construction. Most cases call AppNavigationKt.navigateTo with a top-level route, and many
 * numbers share a destination: home, history, ai_insights, settings, income and savings each
 * appear several times. A few cases call NavController.navigate directly, some passing a
 * NavGraphBuilderLambda as the options builder. Three cases only go back with navigateUp.
 */
package app.nav;

import app.expense.ui.NavGraphBuilderLambda;

import androidx.navigation.NavController;

import l6.Unit;

import z6.Callback;

public final class NavigationAction implements Callback {
    public final NavController $navController;
    /**
     * Fixed for the life of the instance; numbers above 28 and negative numbers all reach the
     * default branch.
     */
    public final int $r8$classId;

    public NavigationAction(NavController navController, int i) {
        this.$r8$classId = i;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Cases 0, 1, 2 and 26 bypass navigateTo and call navigate with their own builder
            // lambda, each built with a different number, so routes opened this way can apply
            // different options from the navigateTo path.
            case 0:
                this.$navController.navigate("home", new NavGraphBuilderLambda(24));
                return Unit.INSTANCE;
            case 1:
                this.$navController.navigate("sign_in", new NavGraphBuilderLambda(22));
                return Unit.INSTANCE;
            case 2:
                this.$navController.navigate("onboarding", new NavGraphBuilderLambda(23));
                return Unit.INSTANCE;
            case 3:
                AppNavigationKt.navigateTo(this.$navController, "home");
                return Unit.INSTANCE;
            case 4:
                AppNavigationKt.navigateTo(this.$navController, "ai_insights");
                return Unit.INSTANCE;
            case 5:
                AppNavigationKt.navigateTo(this.$navController, "settings");
                return Unit.INSTANCE;
            case 6:
                AppNavigationKt.navigateTo(this.$navController, "income");
                return Unit.INSTANCE;
            case 7:
                AppNavigationKt.navigateTo(this.$navController, "savings");
                return Unit.INSTANCE;
            // Cases 8 and 19 open tags and future_funds with a plain navigate and no options
            // builder, unlike the navigateTo routes around them.
            case 8:
                this.$navController.navigate("tags");
                return Unit.INSTANCE;
            case 9:
                AppNavigationKt.navigateTo(this.$navController, "home");
                return Unit.INSTANCE;
            case 10:
                AppNavigationKt.navigateTo(this.$navController, "ai_insights");
                return Unit.INSTANCE;
            case 11:
                AppNavigationKt.navigateTo(this.$navController, "settings");
                return Unit.INSTANCE;
            case 12:
                AppNavigationKt.navigateTo(this.$navController, "history");
                return Unit.INSTANCE;
            case 13:
                AppNavigationKt.navigateTo(this.$navController, "savings");
                return Unit.INSTANCE;
            case 14:
                AppNavigationKt.navigateTo(this.$navController, "home");
                return Unit.INSTANCE;
            case 15:
                AppNavigationKt.navigateTo(this.$navController, "ai_insights");
                return Unit.INSTANCE;
            case 16:
                AppNavigationKt.navigateTo(this.$navController, "settings");
                return Unit.INSTANCE;
            case 17:
                AppNavigationKt.navigateTo(this.$navController, "history");
                return Unit.INSTANCE;
            case 18:
                AppNavigationKt.navigateTo(this.$navController, "income");
                return Unit.INSTANCE;
            case 19:
                this.$navController.navigate("future_funds");
                return Unit.INSTANCE;
            // Cases 20, 21 and 27 pop back one destination instead of opening a named route.
            case 20:
                this.$navController.navigateUp();
                return Unit.INSTANCE;
            case 21:
                this.$navController.navigateUp();
                return Unit.INSTANCE;
            case 22:
                AppNavigationKt.navigateTo(this.$navController, "home");
                return Unit.INSTANCE;
            case 23:
                AppNavigationKt.navigateTo(this.$navController, "history");
                return Unit.INSTANCE;
            case 24:
                AppNavigationKt.navigateTo(this.$navController, "ai_insights");
                return Unit.INSTANCE;
            case 25:
                AppNavigationKt.navigateTo(this.$navController, "settings");
                return Unit.INSTANCE;
            case 26:
                this.$navController.navigate("sign_up", new NavGraphBuilderLambda(28));
                return Unit.INSTANCE;
            case 27:
                this.$navController.navigateUp();
                return Unit.INSTANCE;
            case 28:
                AppNavigationKt.navigateTo(this.$navController, "home");
                return Unit.INSTANCE;
            // Handles 29 and every other unlisted number, so an unexpected case number opens
            // history instead of raising an error.
            default:
                AppNavigationKt.navigateTo(this.$navController, "history");
                return Unit.INSTANCE;
        }
    }
}
