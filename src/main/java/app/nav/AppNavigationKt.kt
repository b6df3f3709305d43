/*
 * Builds the app's root screen: a NavHost with fade transitions starting at "splash", with an
 * offline banner, an app-lock overlay, a month header, an AI-limit dialog and a review snackbar
 * layered above it in one Box. AppNavHost reads session, network, lock and month state from
 * SessionViewModel flows and hands the current route to each layer. NavigationHost watches the
 * lifecycle, records when the app is stopped and sets a saved lock flag once the app was away long
 * enough. requestBiometricUnlock shares that flag and a pending flag with it, either lifting the
 * lock at once or opening a biometric prompt whose callbacks reset them.
 */
@file:JvmName("AppNavigationKt")

package app.nav

import androidx.biometric.BiometricManager
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ailimit.AiLimitDialog
import app.zendavel.BiometricStatus
import app.di.LocalActionHandler
import app.di.LocalReviewPromptObserver
import app.expense.ui.IncomeViewModel
import app.lock.ExpenseContent
import app.ui.common.authenticateWithBiometric
import app.ui.components.MonthHeader
import app.ui.offline.OfflineBanner
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parses stored month keys in the yyyy-MM pattern with a fixed US locale, so parsing does not
 * depend on the device's locale.
 */
@JvmField val dateFormat = SimpleDateFormat("yyyy-MM", Locale.US)

/**
 * Routes that render without the app lock and the month header.
 */
val publicRoutes = setOf(
    "splash",
    "onboarding",
    "sign_in",
    "sign_in?sessionExpired={sessionExpired}",
    "sign_up"
)

/**
 * Composes nothing unless the lock is on, the lock flag is set and the route is protected; the
 * lock overlay appears only in that case.
 */
@Composable
fun NavigationHost(lockEnabled: Boolean, lockGraceMillis: Long, soundOn: Boolean, route: String?) {
    val activity = LocalActionHandler.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The lock flag and the stop time are saved state, so a recreated screen stays locked, while
    // the pending-prompt flag starts false again.
    val isLocked = rememberSaveable { mutableStateOf(false) }
    val backgroundedAt = rememberSaveable { mutableStateOf(0L) }
    val isPromptPending = remember { mutableStateOf(false) }

    // A null route, before the first back-stack entry exists, counts as public, so no lock
    // applies.
    val showExpense = route != null && route !in publicRoutes
    // The unlock sound as it is now: a change of it does not replace the observer below.
    val soundOnUnlock by rememberUpdatedState(soundOn)

    // Keyed on showExpense and lockEnabled so the observer is replaced when the route or lock setting
    // changes; the check inside reads the captured values, not live ones (the sound excepted).
    DisposableEffect(lifecycleOwner, lockEnabled, lockGraceMillis, showExpense) {
        // Remembers when the app left the foreground and locks again once it was away for at least lockGraceMillis.
        val observer = LifecycleEventObserver { _, event ->
            if (!lockEnabled || !showExpense) return@LifecycleEventObserver
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    // This stop time is what the next ON_START measures the time away from.
                    backgroundedAt.value = System.currentTimeMillis()
                }
                Lifecycle.Event.ON_START -> {
                    // With backgroundedAt still 0 the difference is the whole epoch time, so the
                    // first start after a fresh state always locks.
                    if (System.currentTimeMillis() - backgroundedAt.value >= lockGraceMillis) {
                        isLocked.value = true
                        // Passing isPromptPending first makes a second ON_START during an open prompt a
                        // no-op.
                        requestBiometricUnlock(activity, isPromptPending, isLocked, soundOnUnlock)
                    }
                }
                else -> {}
            }
        }
        // onDispose removes this observer before the next one is added when a key changes, so only
        // one observer reacts to each event.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    if (!lockEnabled || !isLocked.value || !showExpense) return

    // The remembered lambda hands ExpenseContent a stable unlock action; it reads the composed
    // soundOn value and shares the same pending and lock states as the observer.
    val toggle = remember(activity, isLocked, soundOn) {
        { requestBiometricUnlock(activity, isPromptPending, isLocked, soundOn) }
    }

    ExpenseContent(toggle)
}

/**
 * Each unlock attempt goes through here, from the ON_START check or from the lock overlay's
 * action.
 */
fun requestBiometricUnlock(
    activity: FragmentActivity,
    isRequestPending: MutableState<Boolean>,
    isLocked: MutableState<Boolean>,
    soundOn: Boolean
) {
    // While a prompt is open, further requests return here without opening a second one.
    if (isRequestPending.value) return

    val biometricStatus = BiometricManager.from(activity).canAuthenticate()
    // Any result other than success or no enrolled biometrics, such as missing or busy hardware,
    // becomes NO_HARDWARE.
    val status = when (biometricStatus) {
        BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.READY
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NONE_ENROLLED
        else -> BiometricStatus.NO_HARDWARE
    }

    // With no usable biometrics the lock is cleared rather than shown, since no prompt could be
    // answered.
    if (status != BiometricStatus.READY) {
        isLocked.value = false
        return
    }

    // Set before the prompt opens, so repeated calls stop at the check above until a callback
    // clears it.
    isRequestPending.value = true
    activity.authenticateWithBiometric(
        title = "Unlock RAAS",
        subtitle = "Verify it's you to continue",
        // Only the success callback clears the lock (and plays the unlock chime when the sound is
        // on); the other two leave it in place so the content stays guarded.
        ResetStateAction(soundOn, isRequestPending, isLocked, 0)::invoke,
        {
            // Clearing the pending flag lets the overlay's action open a new prompt while the lock
            // stays set.
            isRequestPending.value = false
        },
        {
            isRequestPending.value = false
        }
    )
}

@Composable
fun AppNavHost(
    nav: NavHostController = rememberNavController()
) {
    val navController = nav
    // Every flow read below comes from this one Hilt-provided view model.
    val viewModel: SessionViewModel = hiltViewModel()
    val lockEnabled by viewModel.lockEnabled.collectAsState()
    val isOnline by viewModel.networkObserver.isOnline.collectAsState()
    val backStack by navController.currentBackStackEntryAsState()
    val backStackEntry = backStack
    val currentRoute = backStackEntry?.destination?.route

    val selectedMonth by viewModel.selectedMonth.collectAsState()

    val aiLimitState by viewModel.aiLimitState.collectAsState()

    val lockGraceMillis by viewModel.lockGraceMillis.collectAsState()
    val soundOn by viewModel.soundOnUnlock.collectAsState()
    val bannerDismissed = remember { mutableStateOf(false) }

    // The banner's dismissal lasts only until the connection returns, so a later outage shows it
    // again.
    LaunchedEffect(isOnline) {
        if (isOnline) bannerDismissed.value = false
    }
    LaunchedEffect(Unit) {
        // This collection runs for as long as AppNavHost stays composed; each true value sends the
        // user to sign-in.
        viewModel.sessionManager.sessionExpired.collect { expired ->
            if (expired) {
                navController.navigate("sign_in?sessionExpired=true") {
                    // popUpTo(0) with inclusive removes every entry on the back stack, so back
                    // cannot return to a screen from the expired session.
                    popUpTo(0) {
                        inclusive = true
                    }
                }
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        NavHost(
            navController = navController,
            startDestination = "splash",
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() }
        ) {
            appDestinations(navController)
        }

        // The banner stays hidden on the splash screen and before any route exists, even when
        // offline.
        val showOfflineBanner = !isOnline && !bannerDismissed.value && currentRoute != null && currentRoute != "splash"

        OfflineBanner(
            visible = showOfflineBanner,
            onDismiss = { bannerDismissed.value = true },
            modifier = Modifier.align(Alignment.TopCenter)
        )

        // Placed after the NavHost and the banner in the Box, so the lock overlay is drawn above
        // them.
        NavigationHost(lockEnabled, lockGraceMillis, soundOn, currentRoute)

        // The header appears only on protected routes and only after the selected month has a
        // value.
        if (currentRoute != null && currentRoute !in publicRoutes) {
            selectedMonth?.let { month ->
                val incomeViewModel: IncomeViewModel = hiltViewModel()

                // Shows the stored yyyy-MM month as "MMMM yyyy", or the raw value if it doesn't parse
                val date = runCatching { dateFormat.parse(month) }.getOrNull()
                // Example: "2024-03" parses and shows as the localized month name and year; an
                // unparsable value is shown as stored.
                val monthDisplay = if (date != null) {
                    SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date)
                } else {
                    month
                }

                val onMenuClick = remember(incomeViewModel) { { incomeViewModel.showMonthPicker() } }

                MonthHeader(
                    userEmail = monthDisplay,
                    onMenuClick = onMenuClick,
                    viewModel = incomeViewModel
                )
            }
        }

        // The dialog shows while the limit state is non-null; both buttons dismiss it, and the
        // upgrade button also opens the upgrade route.
        aiLimitState?.let { limitState ->
            val onDismiss = remember(viewModel, navController) {
                {
                    viewModel.aiLimitNotifier.dismiss()
                    navController.navigateTo("upgrade")
                }
            }
            val onDismissDialog = remember(viewModel) { { viewModel.aiLimitNotifier.dismiss() } }
            AiLimitDialog(
                limitState = limitState,
                onUpgradeClick = onDismiss,
                onDismiss = onDismissDialog
            )
        }

        // --- REVIEW PROMPT OBSERVER ---
        val reviewPromptObserver = LocalReviewPromptObserver.current
        reviewPromptObserver?.let { observer ->
            val snackbarHostState = remember { SnackbarHostState() }
            val reviewRequested = observer.reviewRequestedFlow.collectAsState()

            // Keyed on the flag's value, so the prompt is shown each time it turns true and
            // nothing runs when it turns false.
            LaunchedEffect(reviewRequested.value) {
                if (reviewRequested.value) observer.showReviewPrompt(snackbarHostState)
            }

            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)
            )
        }
    }
}

/**
 * Going home pops back to the existing home entry and keeps it; if home is not on the back stack,
 * popBackStack returns false and nothing changes.
 */
fun NavController.navigateTo(route: String) {
    if (route == "home") {
        popBackStack("home", inclusive = false, saveState = false)
    } else {
        // launchSingleTop keeps a second copy of the route off the top of the stack when it is
        // already showing.
        navigate(route) { launchSingleTop = true }
    }
}
