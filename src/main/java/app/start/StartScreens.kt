package app.start

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.splash.LoaderContent
import app.splash.LogoDrawer
import app.splash.SplashLambda
import app.splash.SplashPhase
import app.splash.SplashRoute
import app.splash.SplashViewModel
import app.theme.AppTheme
import app.theme.appColors
import com.galvivik.app.R

/** Route-level screen of the "splash" route. */
object StartScreens {

    /**
     * The splash screen: the animated logo, one loader row following the check's phase, and the
     * hand-over to the destination the check picked (home, sign-in or onboarding), each navigated to once.
     */
    @Composable
    fun StartScreen(
        onHome: () -> Any?,
        onSignIn: () -> Any?,
        onOnboarding: () -> Any?,
        viewModel: SplashViewModel = hiltViewModel(),
    ) {
        val state by viewModel.uiState.collectAsState()
        val route by viewModel.navigation.collectAsState()

        LaunchedEffect(route) {
            when (route) {
                SplashRoute.Home -> onHome()
                SplashRoute.Login -> onSignIn()
                SplashRoute.Onboarding -> onOnboarding()
                SplashRoute.Idle -> Unit
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 28.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo's progress runs from 0 to 100 with the check's completed steps (0 to 3).
            val progress by animateFloatAsState(targetValue = state.completed * 100f / 3, label = "logo_progress")
            // The tick colour can't be told from LogoDrawer; the theme's text colour is taken.
            Canvas(
                modifier = Modifier.size(240.dp),
                onDraw = LogoDrawer(appColors(), progress, AppTheme.onBackground),
            )
            LoaderContent(
                color = AppTheme.colors.primary,
                title = phaseTitle(state.phase),
                iconRes = phaseIcon(state.phase),
                completedSteps = state.completed,
                phase = state.phase,
            )()
            // The first launch waits longer; the footer shows that it is still working.
            AnimatedVisibility(visible = state.firstLaunch) {
                SplashLambda.VISIBILITY_LAMBDA(this)
            }
        }
    }

    private fun phaseTitle(phase: SplashPhase): String = when (phase) {
        SplashPhase.TRANSACTIONS -> "Loading transactions"
        SplashPhase.ACCOUNT -> "Checking account"
        SplashPhase.STARTING -> "Starting"
    }

    private fun phaseIcon(phase: SplashPhase): Int = when (phase) {
        SplashPhase.TRANSACTIONS -> R.drawable.ic_receipt
        SplashPhase.ACCOUNT -> R.drawable.ic_shield_check
        SplashPhase.STARTING -> R.drawable.ic_sparkle
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun StartScreen(
        onHome: () -> Any?,
        onSignIn: () -> Any?,
        onOnboarding: () -> Any?,
        viewModel: SplashViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            if (viewModel != null) StartScreen(onHome, onSignIn, onOnboarding, viewModel)
            else StartScreen(onHome, onSignIn, onOnboarding)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
