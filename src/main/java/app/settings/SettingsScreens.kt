/*
 * Hosts the two settings routes: the settings list above the main bottom bar, and a single section
 * under a back bar. Each screen mirrors its view model's state flow into a MutableState, which the
 * list and ProfileImageSyncJob read. Each also reruns that job whenever the save message or error
 * changes, so results reach the screen's own snackbar. Local MutableStates carry requests between
 * the list and the screen: sign-out, delete confirmation, the picked legal page (shared with the
 * Legal card through a composition local) and the profile edit. The Composer-taking forms resolve
 * null view models to hiltViewModel() and run the Composable forms inside the passed composer.
 */
package app.settings

import app.expenses2.ClickActionHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.expense.ui2.ScreenLambda
import app.expense.ui.ContentLambda
import app.expense.ui.LegalTab
import app.expense.ui.MainScreenContent
import app.expense.ui.PolicyDialog
import app.theme.AppTheme
import app.theme.appColors
import app.theme.dividerColor
import app.theme.textPrimary
import app.ui.components.MainBottomBar
import app.ui.components.MainTab
import app.ui.ask.StateCallback
import com.galvivik.app.domain.model.AppCurrency
import profile.ProfileViewModel

/** Route-level screens of the "settings" and "settings/{section}" routes. */
object SettingsScreens {

    /**
     * The settings list ("settings"), drawn by the first commit's list (ScreenLambda case 5: header, profile, plan,
     * Everyday, AI & voice, Security & data, Account) inside this scaffold with the main tabs. A row hands its section,
     * plan row or legal page to [onNavigate]; sign-out and account deletion both lead to sign-in.
     */
    @Composable
    fun SettingsScreen(
        onBack: () -> Any?,
        onSectionSelected: (BudgetItem) -> Any?,
        onUpgrade: () -> Any?,
        onSignedOut: () -> Any?,
        onHome: () -> Any?,
        onHistory: () -> Any?,
        onInsights: () -> Any?,
        viewModel: SettingsViewModel = hiltViewModel(),
        profileViewModel: ProfileViewModel = hiltViewModel(),
    ) {
        // Only the profile edit dialog reads this collected state. The list reads settingsState
        // below.
        val state by viewModel.uiState.collectAsState()
        // Remembered, so one snackbar host serves both the sync job and account errors across
        // recompositions.
        val snackbar = remember { SnackbarHostState() }
        // The list reads the settings from a state it is handed; the view model's flow fills it.
        val settingsState = remember { mutableStateOf(viewModel.uiState.value) }
        // Keyed on the view model, so the collector restarts only when a different view model is
        // passed.
        LaunchedEffect(viewModel) { viewModel.uiState.collect { settingsState.value = it } }
        // Set by the Account card: "Sign out", and "Delete account" (asked to confirm first).
        val signOutRequested = remember { mutableStateOf(false) }
        // True shows the delete confirmation at the end of this screen. Every button of that
        // dialog and its dismissal set it back to false.
        val confirmDelete = remember { mutableStateOf(false) }
        // Holds a deletion error until the snackbar has shown it.
        var accountError by remember { mutableStateOf<String?>(null) }
        // The legal page shows while a tab is picked (the Legal card's links pick one); closing it clears the pick.
        val legalTab = remember { mutableStateOf<LegalTab?>(null) }
        // The profile edit, opened by the list's header ("Edit profile").
        val editProfile = remember { mutableStateOf(false) }
        // Keyed on saveMessage and error: each new message or error starts the job once. An
        // unchanged pair does not start it again.
        LaunchedEffect(settingsState.value.saveMessage, settingsState.value.error) { ProfileImageSyncJob(settingsState, snackbar, viewModel)() }
        LaunchedEffect(accountError) {
            // A null error leaves the effect without showing anything, which is also what happens
            // right after the reset below.
            val text = accountError ?: return@LaunchedEffect
            snackbar.showSnackbar(text)
            // showSnackbar suspends until the snackbar goes away. Clearing the key afterwards lets
            // a second failure with the same text restart this effect and show again.
            accountError = null
        }
        LaunchedEffect(signOutRequested.value) {
            // The effect also runs when the flag turns false, including after its own reset. The
            // check keeps that run from signing out a second time.
            if (signOutRequested.value) {
                // Reset before signing out, so a later tap of Sign out changes the key again and
                // restarts this effect.
                signOutRequested.value = false
                profileViewModel.signOut { onSignedOut() }
            }
        }
        // A plan row opens the section of its key (by key, so a section added later is found); Privacy the privacy policy.
        // The header hands on the profile (RouteAction): that opens the profile edit.
        val onNavigate: (Any?) -> Unit = { target ->
            when (target) {
                // Profile is matched before the general section branch, so the header opens the
                // edit dialog instead of the Profile route.
                SettingsSection.Profile -> editProfile.value = true
                is SettingsSection -> onSectionSelected(target)
                // PRIVACY must come before the is PlanType branch: its null key matches no section
                // there, and the tap would do nothing.
                PlanType.PRIVACY -> legalTab.value = LegalTab.PRIVACY
                is PlanType -> SettingsSection.entries.firstOrNull { it.key == target.key }?.let { onSectionSelected(it) }
            }
        }
        // Built on every recomposition from the callbacks and the shared MutableStates. The list
        // sets signOutRequested and confirmDelete, which the effect above and the dialog below act
        // on.
        val list = ScreenLambda({ onBack() }, onNavigate, { onUpgrade() }, settingsState, signOutRequested, confirmDelete)
        // The list runs in the scaffold content with its padding. LocalLegalTab is provided there,
        // so the Legal card writes the same legalTab this screen watches. onSettings does nothing
        // because this screen already is the Settings tab.
        Scaffold(
            bottomBar = { MainBottomBar(MainTab.SETTINGS, onHome, onHistory, onInsights, onSettings = {}) },
            snackbarHost = { SnackbarHost(snackbar) },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding -> CompositionLocalProvider(LocalLegalTab provides legalTab) { list(padding, currentComposer, 0) } }
        // Confirming closes the dialog before deleting. Success leads to onSignedOut, and a
        // failure's message goes to accountError and from there to the snackbar.
        if (confirmDelete.value) {
            AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                title = { Text("Delete account?") },
                text = { Text("Your account and all its records are removed from the server. This cannot be undone.") },
                confirmButton = {
                    TextButton(onClick = {
                        confirmDelete.value = false
                        profileViewModel.deleteAccount(onDeleted = { onSignedOut() }, onError = { accountError = it })
                    }) { Text("Delete", color = MaterialTheme.colorScheme.error) }
                },
                dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text("Cancel") } },
            )
        }
        // PolicyDialog's close callback clears the pick, which removes the dialog on the next
        // recomposition.
        legalTab.value?.let { PolicyDialog(it) { legalTab.value = null } }
        // The photo callback opens the Profile section. ProfileEditDialog closes itself before it
        // calls it.
        if (editProfile.value) ProfileEditDialog(state, editProfile, viewModel) { onSectionSelected(SettingsSection.Profile) }
    }

    /**
     * The profile edit of the list's header: the photo (its badge opens the Profile section, where the photo is picked),
     * the display name and the email. Save (MainScreenContent's) sends the typed name to saveProfileName; the list's
     * snackbar shows its refusal or "Profile updated.".
     */
    @Composable
    private fun ProfileEditDialog(state: SettingsUiState, open: MutableState<Boolean>, viewModel: SettingsViewModel, onPhoto: () -> Unit) {
        // Remembered without a key, so the field starts from the name at opening and keeps what
        // was typed even if state.userName changes while the dialog is open.
        val name = remember { mutableStateOf(state.userName) }
        // Closes the dialog first. The typed name is then handed to updateProfileName before
        // saveProfileName, which is called with no argument.
        val onSave: (String) -> Unit = { typed ->
            open.value = false
            viewModel.updateProfileName(typed)
            viewModel.saveProfileName()
        }
        AlertDialog(
            onDismissRequest = { open.value = false },
            title = { SettingsContent.editNameAndPhoto() },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The avatar and its badge share an 88 dp box, with the badge aligned to the
                    // bottom-end corner over the photo.
                    Box(Modifier.size(88.dp)) {
                        SettingsFieldContent(state, 0)(currentComposer, 0)
                        // The badge closes this dialog before onPhoto leaves for the Profile
                        // section.
                        Surface(
                            onClick = { open.value = false; onPhoto() },
                            modifier = Modifier.align(Alignment.BottomEnd),
                            shape = CircleShape,
                            color = AppTheme.cardBackground,
                            border = BorderStroke(1.dp, AppTheme.cardBorder),
                        ) { SettingsContent.changePhotoScreen() }
                    }
                    // The name is the only editable field.
                    OutlinedTextField(name.value, { name.value = it }, label = { SettingsContent.displayNameLabel() }, singleLine = true)
                    // The email field is read-only, and its change handler does nothing.
                    OutlinedTextField(state.userEmail, {}, readOnly = true, label = { SettingsContent.emailLabel() }, singleLine = true)
                }
            },
            confirmButton = { MainScreenContent(onSave, 11, name)() },
            dismissButton = { TextButton(onClick = { open.value = false }) { SettingsDialogContent.CancelLabel(this) } },
        )
    }

    /** The tab the Legal card's links pick (SettingsStateAction sets it); the list screen opens that page. */
    private val LocalLegalTab = staticCompositionLocalOf<MutableState<LegalTab?>> { mutableStateOf(null) }

    /** The Legal card of the settings list: ContentLambda's (Privacy Policy, Terms & Conditions) in a card, in the form ScreenLambda case 5 calls. */
    @JvmStatic
    fun LegalCard(composer: Composer) {
        // LegalCard takes a Composer rather than being @Composable. The content is therefore built
        // as a composable block and run below with that composer.
        val content: @Composable () -> Unit = {
            SettingsCard {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Inside SettingsScreen, LocalLegalTab.current is that screen's legalTab.
                    // Elsewhere it falls back to the default, a new state holding null.
                    ContentLambda(appColors(), 8, LocalLegalTab.current)(this, currentComposer, 0)
                }
            }
        }
        // The block is called as a function of the caller's composer and a zero changed mask, so
        // it joins the composition that called LegalCard.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** One settings section under its title, drawn by SettingsSectionContent.kt. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SectionScreen(
        section: SettingsSection,
        onBack: () -> Any?,
        onSectionSelected: (BudgetItem) -> Any?,
        onUpgrade: () -> Any?,
        viewModel: AiSettingsViewModel = hiltViewModel(),
    ) {
        // All section bodies and cards read this collected state. settingsState below exists for
        // the sync job.
        val state by viewModel.uiState.collectAsState()
        val snackbar = remember { SnackbarHostState() }
        // The first commit's ProfileImageSyncJob reads the state from a MutableState; the view model's flow fills it.
        val settingsState = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
        LaunchedEffect(viewModel) { viewModel.uiState.collect { settingsState.value = it } }
        LaunchedEffect(settingsState.value.saveMessage, settingsState.value.error) { ProfileImageSyncJob(settingsState, snackbar, viewModel)() }
        // Keyed on section, so the backend status is requested once per opening of the Backend
        // section, not on each recomposition.
        LaunchedEffect(section) {
            if (section == SettingsSection.Backend) viewModel.loadBackendStatus()
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(section.title, color = textPrimary()) },
                    navigationIcon = {
                        IconButton(onClick = { onBack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = textPrimary())
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
                )
            },
            snackbarHost = { SnackbarHost(snackbar) },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The section's own body comes first. The cards below add to it for some sections
                // only.
                SettingsSectionBody(section, state, viewModel)
                // The cards that belong with a section: AI usage, currency, budget goal and income.
                when (section) {
                    SettingsSection.AI -> {
                        UsageCard(state) { onUpgrade() }
                        // The usage counter can be reset by hand in debug builds only.
                        if (state.isDebugBuild) {
                            TextButton(onClick = viewModel::resetUsage) { SettingsDialogContent.ResetUsageLabel(this) }
                        }
                        // The own-AI-key block: its status, and the unlock code (or the lock again) for this
                        // device; the key tools follow once the account or the device may use them.
                        val approved = state.canUseOwnKey || state.byokUnlocked
                        // Starts false. The status block's callback sets it, and the unlock dialog
                        // clears it.
                        val enterCode = remember { mutableStateOf(false) }
                        HorizontalDivider(color = dividerColor())
                        app.expense.ui.SettingsSectionContent(approved, { enterCode.value = true }, appColors(), state, viewModel::lockOwnKeyTools)(this, currentComposer, 0)
                        // approved is true if either the account may use its own key or this
                        // device was unlocked. For example, canUseOwnKey false with byokUnlocked
                        // true still shows OwnKeyCard.
                        if (approved) OwnKeyCard(state, viewModel)
                        if (enterCode.value) UnlockCodeDialog(enterCode, viewModel)
                    }
                    SettingsSection.Profile -> {
                        // A picked photo is prepared and uploaded by ProfilePhotoUploader; the photo can
                        // also be removed or switched back to the Google account's one. The avatar's badge
                        // picks a photo too, and turns to a spinner while one uploads.
                        val pickPhoto = rememberLauncherForActivityResult(PickVisualMedia()) { uri -> ClickActionHandler(7, viewModel).invoke(uri) }
                        // Restricts the picker to images. Both the badge and the first button
                        // launch it.
                        val pick = { pickPhoto.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) }
                        Box(Modifier.size(88.dp)) {
                            SettingsFieldContent(state, 0)(currentComposer, 0)
                            // Disabled during an upload, so no second pick starts from the badge.
                            // Its icon meanwhile swaps to the upload indicator.
                            Surface(
                                onClick = pick,
                                modifier = Modifier.align(Alignment.BottomEnd),
                                enabled = !state.isUploadingProfile,
                                shape = CircleShape,
                                color = AppTheme.cardBackground,
                                border = BorderStroke(1.dp, AppTheme.cardBorder),
                            ) { if (state.isUploadingProfile) SettingsContent.profilePhotoPicker() else SettingsContent.changePhotoScreen() }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedButton(onClick = pick, enabled = !state.isUploadingProfile) {
                                SettingsButtonContent(state, 0)(this, currentComposer, 0)
                            }
                            // The remove button shows only while a profile photo is set.
                            if (state.profileImageUrl != null) {
                                OutlinedButton(onClick = viewModel::removeProfilePhoto, enabled = !state.isUploadingProfile) {
                                    SettingsButtonContent(state, 1)(this, currentComposer, 0)
                                }
                            }
                            // Offered only when the account has a Google photo that is not already
                            // the current one. For example, profileImageUrl equal to
                            // googleProfileImageUrl hides it.
                            if (state.googleProfileImageUrl != null && state.profileImageUrl != state.googleProfileImageUrl) {
                                OutlinedButton(onClick = viewModel::useGoogleProfilePhoto, enabled = !state.isUploadingProfile) {
                                    SettingsDialogContent.UseGooglePhotoLabel(this)
                                }
                            }
                        }
                        SettingsContent.photoRequirements()
                    }
                    SettingsSection.Transaction -> CurrencyCard(state, viewModel)
                    SettingsSection.Dashboard -> {
                        // The symbol is resolved once from the stored code and passed to both
                        // cards, so they show the same currency.
                        val symbol = AppCurrency.fromCode(state.currencyCode).symbol
                        MonthlyBudgetCardContent(state, viewModel, symbol)
                        MonthlyIncomeCardContent(state, viewModel, symbol)
                    }
                    else -> Unit
                }
            }
        }
    }

    /** Asks for the unlock code of the own-key tools; StateCallback checks it and closes the dialog. */
    @Composable
    private fun UnlockCodeDialog(open: MutableState<Boolean>, viewModel: AiSettingsViewModel) {
        // The typed code lives only as long as the dialog. Closing it removes the dialog from
        // composition and discards the text.
        var code by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { open.value = false },
            title = { SettingsContent.unlockCustomKeys() },
            text = { OutlinedTextField(code, { code = it }, label = { SettingsContent.unlockCode() }, singleLine = true) },
            confirmButton = { TextButton(onClick = { StateCallback(viewModel, open, 2)(code) }) { SettingsDialogContent.UnlockLabel(this) } },
            dismissButton = { TextButton(onClick = { open.value = false }) { SettingsDialogContent.CancelLabel(this) } },
        )
    }

    /**
     * Wraps the Legal card's content in a full-width card with 18 dp corners and the theme's card
     * background and border.
     */
    @Composable
    private fun SettingsCard(content: @Composable () -> Unit) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            color = AppTheme.cardBackground,
            border = BorderStroke(1.dp, AppTheme.cardBorder),
        ) { content() }
    }

    /**
     * The form ComposableRouteBuilder calls, with its composer; null view models mean
     * hiltViewModel(). The route's section handler takes the picked section (AppNavHost 3).
     */
    @Suppress("UNCHECKED_CAST")
    fun SettingsScreen(
        onBack: () -> Any?,
        onSectionSelected: (String) -> Any?,
        onUpgrade: () -> Any?,
        onSignedOut: () -> Any?,
        onHome: () -> Any?,
        onHistory: () -> Any?,
        onInsights: () -> Any?,
        viewModel: SettingsViewModel?,
        profileViewModel: ProfileViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        // Cast so the Composable form, which hands on sections, can take the route's handler. The
        // cast changes only the declared parameter type.
        val onSection = onSectionSelected as (BudgetItem) -> Any?
        val content: @Composable () -> Unit = {
            val settings = viewModel ?: hiltViewModel<SettingsViewModel>()
            val profile = profileViewModel ?: hiltViewModel<ProfileViewModel>()
            SettingsScreen(onBack, onSection, onUpgrade, onSignedOut, onHome, onHistory, onInsights, settings, profile)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The form ComposableRouteBuilder calls for "settings/{section}"; a null view model means hiltViewModel(). */
    @Suppress("UNCHECKED_CAST")
    fun SectionScreen(
        section: SettingsSection,
        onBack: () -> Any?,
        onSectionSelected: (String) -> Any?,
        onUpgrade: () -> Any?,
        viewModel: AiSettingsViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        // Same cast as the list's form. A passed view model is used, otherwise the Composable
        // form's hiltViewModel() default applies.
        val onSection = onSectionSelected as (BudgetItem) -> Any?
        val content: @Composable () -> Unit = {
            if (viewModel != null) SectionScreen(section, onBack, onSection, onUpgrade, viewModel)
            else SectionScreen(section, onBack, onSection, onUpgrade)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
