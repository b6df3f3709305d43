/*
 * Chooses and composes the screen for one route of the navigation graph. Each instance is fixed to
 * one routeIndex, and each invocation runs only the branch for that index. A branch reads any
 * route arguments from the back-stack entry, then opens a replaceable group and fills a fixed
 * sequence of remembered slots with callback objects built around navController. It closes the
 * group and passes those callbacks, with the parsed arguments, to one screen composable.
 * navController is the only state shared by all branches, and the composer's slot table keeps the
 * callbacks between compositions. Indices 0 to 15 have their own branches, and every other value,
 * negative ones included, falls through to the main screen.
 */
package app.nav

import app.dispatch.*

import app.amounts.AmountSections
import app.auth.AuthScreens
import app.basic.BasicScreens
import app.dispatch.ComposerCompanion
import app.expense.ExpenseContent
import app.nav.RouteCallback as Callback
import app.nav.RouteArgAction as OneArgAction
import app.help.HelpScreens
import app.host.ScreenHost
import app.info.InfoScreens
import app.listing.ListingScreens
import app.main.MainScreens
import app.memo.ComposeMemoizer
import app.overview.OverviewScreens
import app.picker.PickerScreens
import app.routing.RouteController
import app.routing.RouteEntry
import app.routing.arguments
import app.settings.SettingsScreens
import app.settings.SettingsSection
import app.start.StartScreens
import app.tags.ui.TagUi
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope

/** Builds the Compose content for each main-graph route. */
class ComposableRouteBuilder(
    val navController: RouteController,
    val routeIndex: Int,
) : Function4<AnimatedContentScope, RouteEntry, Composer, Int, Unit> {
    /**
     * Implementing Function4 lets an instance stand wherever a composable content lambda taking
     * the animation scope, the back-stack entry, the composer and an Int is expected. The
     * animation scope and composerArg are accepted but not read by any branch.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: RouteEntry,
        composer: Composer,
        composerArg: Int
    ) {
        // Each route remembers its navigation callbacks so they are only rebuilt when the controller changes.
        when (routeIndex) {
            // Filtered list route: the only branch that reads several arguments, and every one of
            // them is optional.
            0 -> {
                // arguments() can yield null, and every read below uses ?. so a missing bundle
                // leaves each argument at its fallback rather than throwing. Arguments are read
                // before the group starts, so no remembered slot depends on them.
                val bundle = navBackStackEntry.arguments()
                // A missing bundle or missing key gives false; for example, a route opened with no
                // arguments composes with showCategories = false.
                val showCategories = bundle?.getBoolean("showCategories") ?: false
                // Opens the replaceable group that holds this branch's remembered slots. Compose
                // matches remembered values by position inside the group, so the six slots below
                // must keep this exact order on every composition.
                composer.startReplaceableGroup(25752268)
                // changed records navController in the slot table and returns true when it differs
                // from the value stored by the previous composition, or when nothing was stored
                // yet.
                var changed = composer.changed(navController)
                // Returns whatever this slot held after the last composition, or the Empty
                // sentinel when the slot has never been written.
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                // The callback is rebuilt either when the controller is new or on the first
                // composition; otherwise the same object is reused, so the screen receives a
                // stable reference.
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 3)
                    // Storing the new object is what lets later compositions skip the rebuild;
                    // without it the Empty check would succeed every time.
                    composer.updateRememberedValue(remembered)
                }
                // The unchecked cast assumes this slot holds a NavigationAction, which holds only
                // while slots are read in the same order they were written.
                val firstAction = remembered as Callback<Unit>
                // ComposeMemoizer.nextGroupChanged is passed the composer, false, a constant key
                // and navController; its Boolean result replaces changed and gates the next slot
                // exactly as composer.changed gated the first.
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25755346, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 4)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25758608, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 5)
                    composer.updateRememberedValue(remembered)
                }
                val thirdAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25761742, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 6)
                    composer.updateRememberedValue(remembered)
                }
                val fourthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25764847, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 7)
                    composer.updateRememberedValue(remembered)
                }
                val fifthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25767874, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 8)
                    composer.updateRememberedValue(remembered)
                }
                val sixthAction = remembered as Callback<Unit>
                // Closes the group opened above before the screen is composed, so the screen's own
                // content is not counted among this branch's remembered slots.
                composer.endGroup(false)
                // Blank strings count as absent: a category of "  " becomes null, the same as a
                // missing key, and so does flow.
                val category = bundle?.getString("category")?.takeIf { it.isNotBlank() }
                val flow = bundle?.getString("flow")?.takeIf { it.isNotBlank() }
                // Bounds are parsed as Long, and anything that does not parse becomes null instead
                // of failing; for example "1700" gives 1700L, while "abc" or "" gives null, so to
                // is parsed the same way.
                val from = bundle?.getString("from")?.toLongOrNull()
                val to = bundle?.getString("to")?.toLongOrNull()
                // The six callbacks are passed in the order their slots were filled, followed by
                // the parsed arguments; the trailing null and two zeros are fixed values.
                ListingScreens.FilteredListScreen(
                    firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction,
                    showCategories, category, flow, from, to, null, composer, 0, 0
                )
            }

            // Expense route: five remembered callbacks, built from NavigationAction indices 9 to
            // 13, with no route arguments.
            1 -> {
                composer.startReplaceableGroup(25785580)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 9)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25788658, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 10)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25791920, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 11)
                    composer.updateRememberedValue(remembered)
                }
                val thirdAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25795119, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 12)
                    composer.updateRememberedValue(remembered)
                }
                val fourthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25798255, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 13)
                    composer.updateRememberedValue(remembered)
                }
                val fifthAction = remembered as Callback<Unit>
                // The group ends only after all five slots are filled, so none of them can be
                // skipped on a later composition.
                composer.endGroup(false)
                ExpenseContent.ExpenseScreen(
                    firstAction, secondAction, thirdAction, fourthAction, fifthAction, null, composer, 0
                )
            }

            // Amount route: six callbacks built from NavigationAction indices 14 to 19, in the
            // same slot-then-call order as the other branches.
            2 -> {
                composer.startReplaceableGroup(25804300)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 14)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25807378, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 15)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25810640, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 16)
                    composer.updateRememberedValue(remembered)
                }
                val thirdAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25813839, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 17)
                    composer.updateRememberedValue(remembered)
                }
                val fourthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25816942, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 18)
                    composer.updateRememberedValue(remembered)
                }
                val fifthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25820169, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 19)
                    composer.updateRememberedValue(remembered)
                }
                val sixthAction = remembered as Callback<Unit>
                composer.endGroup(false)
                AmountSections.AmountScreen(
                    firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction,
                    null, composer, 0
                )
            }

            // Picker route: one plain callback followed by a selection callback that takes a
            // String.
            3 -> {
                composer.startReplaceableGroup(25825941)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 20)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25827995, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    // This slot stores an AppNavHost, not a NavigationAction; the cast on the next
                    // read relies on that type staying in this second position.
                    remembered = AppNavHost(navController, 1)
                    composer.updateRememberedValue(remembered)
                }
                // OneArgAction<String> lets the picker report a chosen value back through
                // navController, unlike the no-argument callbacks.
                val selectAction = remembered as OneArgAction<String>
                composer.endGroup(false)
                PickerScreens.PickerScreen(firstAction, selectAction, null, composer, 0)
            }

            // Single-callback route; with only one slot there is no follow-up nextGroupChanged
            // call.
            4 -> {
                composer.startReplaceableGroup(25837429)
                // A val is enough here because the change flag is computed once, for the only slot
                // in the group.
                val changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                if (changed || remembered === ComposerCompanion.Empty) {
                    remembered = NavigationAction(navController, 21)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                composer.endGroup(false)
                BasicScreens.BasicScreen(firstAction, null, composer, 0)
            }

            // Tags route: four plain callbacks from NavigationAction indices 22 to 25, then one
            // String selection callback.
            5 -> {
                composer.startReplaceableGroup(25842028)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 22)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25845071, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 23)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25848242, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 24)
                    composer.updateRememberedValue(remembered)
                }
                val thirdAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25851504, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 25)
                    composer.updateRememberedValue(remembered)
                }
                val fourthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25854744, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    // AppNavHost index 2 is used only by this branch; each AppNavHost index from 1
                    // to 5 appears in exactly one branch.
                    remembered = AppNavHost(navController, 2)
                    composer.updateRememberedValue(remembered)
                }
                val selectAction = remembered as OneArgAction<String>
                composer.endGroup(false)
                TagUi.TagsScreen(
                    firstAction, secondAction, thirdAction, fourthAction, selectAction, null, composer, 0
                )
            }

            // Start route: it takes NavigationAction indices 0 to 2, so across all branches the
            // NavigationAction indices 0 to 29 are each used exactly once.
            6 -> {
                composer.startReplaceableGroup(25620344)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 0)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25624762, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 1)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25629374, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 2)
                    composer.updateRememberedValue(remembered)
                }
                val thirdAction = remembered as Callback<Unit>
                composer.endGroup(false)
                StartScreens.StartScreen(firstAction, secondAction, thirdAction, null, composer, 0)
            }

            // Tag detail route: it needs a tagId argument to compose anything.
            7 -> {
                val bundle = navBackStackEntry.arguments()
                val tagId = bundle?.getString("tagId")
                // With no bundle or no tagId, this branch composes nothing at all, not even the
                // group, so the entry shows empty content instead of failing.
                if (tagId != null) {
                    composer.startReplaceableGroup(25863925)
                    val changed = composer.changed(navController)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerCompanion.Empty) {
                        remembered = NavigationAction(navController, 27)
                        composer.updateRememberedValue(remembered)
                    }
                    val firstAction = remembered as Callback<Unit>
                    composer.endGroup(false)
                    // The tagId is passed through unchanged; an empty string is not filtered out
                    // here, unlike the blank checks in the listing branch.
                    TagUi.TagDetailScreen(tagId, firstAction, null, null, composer, 0)
                }
            }

            // Overview route: it mixes NavigationAction, SettingsNavigationAction and a
            // HistoryRouteBuilder in four ordered slots.
            8 -> {
                composer.startReplaceableGroup(25868908)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 28)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25871951, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = NavigationAction(navController, 29)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25875120, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    // The first SettingsNavigationAction in the file; its indices 0 to 20 are each
                    // used once across the branches.
                    remembered = SettingsNavigationAction(navController, 0)
                    composer.updateRememberedValue(remembered)
                }
                val thirdAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25878289, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    // A category row of the breakdown opens history filtered to that category.
                    remembered = HistoryRouteBuilder(navController)
                    composer.updateRememberedValue(remembered)
                }
                // This slot is cast to its concrete type rather than to a callback interface, so
                // the overview screen receives a HistoryRouteBuilder directly.
                val categoryAction = remembered as HistoryRouteBuilder
                composer.endGroup(false)
                OverviewScreens.OverviewScreen(firstAction, secondAction, thirdAction, categoryAction, null, composer, 0)
            }

            // Info route: a single SettingsNavigationAction callback and no arguments.
            9 -> {
                composer.startReplaceableGroup(25880309)
                val changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                if (changed || remembered === ComposerCompanion.Empty) {
                    remembered = SettingsNavigationAction(navController, 1)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                composer.endGroup(false)
                InfoScreens.InfoScreen(firstAction, null, composer, 0)
            }

            // Settings route: seven remembered slots, the largest settings group, with a String
            // selection callback in the second position.
            10 -> {
                composer.startReplaceableGroup(25884917)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 2)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25887062, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    // AppNavHost index 3 sits between SettingsNavigationAction indices 2 and 3;
                    // moving it would change which stored object each later cast reads.
                    remembered = AppNavHost(navController, 3)
                    composer.updateRememberedValue(remembered)
                }
                // The selection callback fills the second slot and is also passed second to
                // SettingsScreen, so slot order and argument order line up.
                val selectAction = remembered as OneArgAction<String>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25890405, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 3)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25892936, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 4)
                    composer.updateRememberedValue(remembered)
                }
                val thirdAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25896748, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 5)
                    composer.updateRememberedValue(remembered)
                }
                val fourthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25899791, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 6)
                    composer.updateRememberedValue(remembered)
                }
                val fifthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25902962, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 7)
                    composer.updateRememberedValue(remembered)
                }
                val sixthAction = remembered as Callback<Unit>
                composer.endGroup(false)
                // The two nulls after the callbacks are fixed values this branch never fills.
                SettingsScreens.SettingsScreen(
                    firstAction, selectAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction,
                    null, null, composer, 0
                )
            }

            // Settings section route: the section is chosen from a route argument before any slot
            // is read.
            11 -> {
                val bundle = navBackStackEntry.arguments()
                // A missing bundle or key leaves sectionKey null, which matches no entry whose key
                // is non-null.
                val sectionKey = bundle?.getString("section")
                // Unknown or missing section keys fall back to the account section.
                val section = SettingsSection.entries.firstOrNull { it.key == sectionKey }
                    ?: SettingsSection.ACCOUNT
                // The group starts after the section lookup, so a change in the argument never
                // shifts the remembered slots.
                composer.startReplaceableGroup(25917333)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 8)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25919478, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = AppNavHost(navController, 4)
                    composer.updateRememberedValue(remembered)
                }
                val selectAction = remembered as OneArgAction<String>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25922821, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 9)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                composer.endGroup(false)
                SettingsScreens.SectionScreen(section, firstAction, selectAction, secondAction, null, composer, 0)
            }

            // Help route: one NavigationAction at index 26, the value the start and listing ranges
            // leave unused.
            12 -> {
                composer.startReplaceableGroup(25636798)
                val changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                if (changed || remembered === ComposerCompanion.Empty) {
                    remembered = NavigationAction(navController, 26)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                composer.endGroup(false)
                HelpScreens.HelpScreen(firstAction, null, composer, 0)
            }

            // First sign-in route: it reads a sessionExpired flag and passes it to the sign-in
            // screen.
            13 -> {
                val bundle = navBackStackEntry.arguments()
                // A missing bundle or flag means false; for example, an entry whose arguments lack
                // sessionExpired composes the normal sign-in state.
                val sessionExpired = bundle?.getBoolean("sessionExpired") ?: false
                composer.startReplaceableGroup(25657318)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 10)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25661124, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 11)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                composer.endGroup(false)
                // The final argument 8 differs from the 12 passed by the second sign-in route; the
                // two branches reach the same screen with different callbacks and trailing values.
                AuthScreens.SignInScreen(firstAction, secondAction, sessionExpired, null, composer, 0, 8)
            }

            // Second sign-in route: it reads no arguments and uses SettingsNavigationAction
            // indices 12 and 13.
            14 -> {
                composer.startReplaceableGroup(25671430)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 12)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25675236, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 13)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                composer.endGroup(false)
                // sessionExpired is fixed at false here, so this route never shows the
                // expired-session state.
                AuthScreens.SignInScreen(firstAction, secondAction, false, null, composer, 0, 12)
            }

            // Host route: two SettingsNavigationAction callbacks, indices 14 and 15, passed to the
            // host screen.
            15 -> {
                composer.startReplaceableGroup(25680902)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 14)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25684762, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 15)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                composer.endGroup(false)
                // The host screen receives only the two callbacks plus the fixed null and 0 that
                // every screen call in this class passes.
                ScreenHost.HostScreen(firstAction, secondAction, null, composer, 0)
            }

            else -> {
                // Main screen: reached for any routeIndex not matched above, for example 16, 100
                // or -1. It fills seven slots ending with a nested content function.
                composer.startReplaceableGroup(25692047)
                var changed = composer.changed(navController)
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 16)
                    composer.updateRememberedValue(remembered)
                }
                val firstAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25695459, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 17)
                    composer.updateRememberedValue(remembered)
                }
                val secondAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25704210, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 18)
                    composer.updateRememberedValue(remembered)
                }
                val thirdAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25707472, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 19)
                    composer.updateRememberedValue(remembered)
                }
                val fourthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25710640, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = SettingsNavigationAction(navController, 20)
                    composer.updateRememberedValue(remembered)
                }
                val fifthAction = remembered as Callback<Unit>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25713880, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    // The selection callback comes after five plain callbacks, and it is passed
                    // sixth to MainScreen, matching its slot position.
                    remembered = AppNavHost(navController, 5)
                    composer.updateRememberedValue(remembered)
                }
                val selectAction = remembered as OneArgAction<String>
                changed = ComposeMemoizer.nextGroupChanged(composer, false, 25717730, navController)
                remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    // The last slot holds an ExpenseFormNavigationAction, the only remembered
                    // object in the class that is used as content rather than as a callback.
                    remembered = ExpenseFormNavigationAction(navController)
                    composer.updateRememberedValue(remembered)
                }
                // This cast must match the Function4 signature this class itself implements,
                // since the nested content is invoked with the same four arguments.
                val contentAction =
                    remembered as Function4<AnimatedContentScope, RouteEntry, Composer, Int, Unit>
                composer.endGroup(false)
                // The nested content function is passed after the selection callback. Like every
                // other callback, it is a reused object that is rebuilt only when navController
                // changes or its slot is empty.
                MainScreens.MainScreen(
                    firstAction, secondAction, thirdAction, fourthAction, fifthAction,
                    selectAction, contentAction, null, composer, 0
                )
            }
        }
    }
}
