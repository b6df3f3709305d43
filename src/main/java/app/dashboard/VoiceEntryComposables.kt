/*
 * Builds the Compose bottom sheet for adding a transaction by voice or by hand, along with every
 * screen it switches between. VoiceEntrySheet collects the view model's state, tags and messages
 * and handles the microphone permission. It picks a screen from the connection state and mode:
 * ConfirmationContent or DraftCard for parsed drafts, EditNoteSection for manual entry, and
 * otherwise VoiceEntryScaffold, which shows the prompt, live listening, processing, saved or retry
 * screen. While recording, ListeningContent scans the live transcript with the keyword map and the
 * amount, tag and location patterns to build chips, highlights and a confidence score, all locally
 * without changing view-model state. User actions reach the view model through its methods, either
 * passed down as callbacks or called directly.
 */
package app.dashboard

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.GraphicEq
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.MicOff
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galvivik.app.domain.model.CATEGORIES
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoriesFor
import app.entry.parseSpokenAmount
import app.ui.category.categoryTint
import app.ui.components.AppBottomSheet
import app.ui.components.LoadingIndicator
import app.ui.components.PrimaryButton
import app.ui.dialogs.SaveAlertDialog
import app.ui.theme.ColorTokens
import app.ui.util.KeepScreenOn
import app.voice.AddExpenseUiState
import app.voice.ConfirmationContent
import app.voice.ConnectionState
import app.voice.EditNoteSection
import app.voice.EntryMode
import app.voice.VoiceEntryViewModel
import java.util.Locale
import kotlin.math.sin

// Keywords that hint at a category while the user is still speaking.
val CategoryKeywords = linkedMapOf(
    "transport_fuel" to listOf("petrol", "fuel", "diesel", "uber", "careem", "taxi", "bus", "parking", "transport"),
    "food_dining" to listOf("lunch", "dinner", "breakfast", "food", "restaurant", "tea", "coffee", "bread"),
    "shopping" to listOf("groceries", "grocery", "shopping", "clothes", "shoes"),
    "gifts" to listOf("gift", "present"),
    "health" to listOf("doctor", "medicine", "pharmacy", "hospital", "health"),
    "home_bills" to listOf("electric bill", "electricity", "wifi", "internet", "rent", "utility", "gas bill"),
    "tech_gadgets" to listOf("phone", "laptop", "computer", "gadget", "software"),
    "entertainment" to listOf("movie", "cinema", "game", "netflix", "entertainment"),
    "travel" to listOf("flight", "hotel", "trip", "travel"),
    "education" to listOf("course", "book", "tuition", "school", "education"),
    "work_business" to listOf("office", "client", "business", "work"),
)

/**
 * Matches a written amount, case-insensitive, with an optional "rs", "rs." or "pkr" before it and
 * "rupee", "rupees" or "rs" after it; commas and a decimal part are allowed. In "lunch rs. 1,200
 * today" it finds "rs. 1,200", and in "petrol 5000 rupees" it finds "5000 rupees". The number must
 * begin with a digit, so a leading comma is never taken.
 */
val AmountPattern = Regex("(?i)\\b(?:(?:rs\\.?|pkr)\\s*)?\\d[\\d,]*(?:\\.\\d+)?(?:\\s*(?:rupees?|rs))?\\b")

/**
 * Fallback tried only when AmountPattern finds nothing: a run of number words, each followed by a
 * space or hyphen, that must end in "rupee", "rupees" or "rs". "five hundred rupees" matches, but
 * "five hundred" alone does not, because the currency word is required. "and" counts as a number
 * word, so "one thousand and fifty rupees" matches as one run.
 */
val SpokenAmountPattern = Regex("(?i)\\b(?:(?:zero|one|two|three|four|five|six|seven|eight|nine|ten|eleven|twelve|thirteen|fourteen|fifteen|sixteen|seventeen|eighteen|nineteen|twenty|thirty|forty|fifty|sixty|seventy|eighty|ninety|hundred|thousand|lakh|and)[\\s-]+)+(?:rupees?|rs)\\b")

@Composable
fun DetailRow(entity: LiveVoiceEntity) {
    // The tint comes from detailColor, so a chip and its highlight in the transcript always share
    // one colour per kind.
    val color = detailColor(entity)
    Surface(
        shape = RoundedCornerShape(999.dp),
        color = color.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, color.copy(alpha = 0.38f)),
    ) {
        Text(
            entity.label,
            Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            color = color,
            fontWeight = if (entity.kind == VoiceEntityKind.AMOUNT) FontWeight.Bold else FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Floating badge that ListeningWaveform places over the mic for the most recent detail; unlike
 * DetailRow it keeps to one line and sits on the plain surface colour with a shadow.
 */
@Composable
fun DetailIcon(entity: LiveVoiceEntity, modifier: Modifier) {
    val color = detailColor(entity)
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = ColorTokens.surface,
        shadowElevation = 3.dp,
        border = BorderStroke(1.dp, color.copy(alpha = 0.22f)),
    ) {
        Text(
            entity.label,
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = color,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Maps each entity kind to a colour; the when has no else, so a new VoiceEntityKind value needs
 * its own branch here. Title and category share the category tint, and a null categoryId falls
 * back to "other". Tags use their own hex colour through categoryColor.
 */
@Composable
fun detailColor(entity: LiveVoiceEntity): Color =
    when (entity.kind) {
        VoiceEntityKind.WAITING -> ColorTokens.textMuted
        VoiceEntityKind.TITLE, VoiceEntityKind.CATEGORY -> categoryTint(entity.categoryId ?: "other")
        VoiceEntityKind.AMOUNT -> MaterialTheme.colorScheme.primary
        VoiceEntityKind.TAG -> categoryColor(entity.colorHex)
        VoiceEntityKind.LOCATION -> ColorTokens.success
    }

/**
 * Segmented control with one equal-width segment per EntryMode value, in declaration order.
 * Tapping reports the option even when it is already selected, so onModeChange must accept
 * repeats.
 */
@Composable
fun EntryModeSwitch(mode: EntryMode, onModeChange: (EntryMode) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().height(42.dp),
        shape = RoundedCornerShape(13.dp),
        color = ColorTokens.surface,
        border = BorderStroke(1.dp, ColorTokens.border),
    ) {
        Row(Modifier.fillMaxSize().padding(3.dp), horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            EntryMode.entries.forEach { option ->
                val selected = option == mode
                Surface(
                    onClick = { onModeChange(option) },
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    shape = RoundedCornerShape(10.dp),
                    color = if (selected) ColorTokens.accent.copy(alpha = 0.12f) else Color.Transparent,
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Text(
                            option.name.lowercase().replaceFirstChar { it.titlecase() },
                            color = if (selected) ColorTokens.accent else ColorTokens.textSecondary,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Pulsing round mic button. One infinite transition scales it between 1 and 1.055 every 900 ms,
 * back and forth, and a second value drives a ring that grows from 55% to 100% of the half-size
 * while fading from 0.24 alpha to nothing every 1500 ms.
 */
@Composable
fun MicButton(enabled: Boolean, compact: Boolean, useGradient: Boolean, onClick: () -> Unit) {
    val level = 0f
    val label = ""
    val transition = rememberInfiniteTransition(label = "mic_pulse")
    val scale = transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.055f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "mic_scale",
    )
    val waveProgress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1500)),
        label = "mic_wave_progress",
    )
    val animatedLevel by animateFloatAsState(level.coerceIn(0f, 1f), tween(120), label = "mic_audio_level")
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.size(if (compact) 150.dp else 174.dp), contentAlignment = Alignment.Center) {
            val secondary = MaterialTheme.colorScheme.secondary
            val primary = MaterialTheme.colorScheme.primary
            Canvas(Modifier.fillMaxSize()) {
                // Ring that grows and fades out around the button
                val progress = waveProgress.value
                // Half the smaller side, so at progress 1 the ring reaches the edge of the 150 or
                // 174 dp box.
                val maxRadius = size.minDimension / 2f
                drawCircle(
                    color = primary.copy(alpha = 0.24f * (1f - progress)),
                    radius = maxRadius * (0.55f + 0.45f * progress),
                    style = Stroke(width = if (compact) 2.dp.toPx() else 3.dp.toPx()),
                )
                // Static inner disc at 60% of that radius, drawn after the ring so it sits on top.
                drawCircle(secondary.copy(alpha = 0.08f), radius = maxRadius * 0.6f)
            }
            // Disabled takes precedence over useGradient: a disabled button is always drawn in the
            // flat border colour.
            val brush: Brush = if (!enabled) {
                SolidColor(ColorTokens.border)
            } else if (useGradient) {
                Brush.linearGradient(listOf(primary, secondary))
            } else {
                SolidColor(secondary)
            }
            // The click stays wired while disabled but is dropped here; keying remember on enabled
            // and onClick rebuilds the wrapper when either changes.
            val click: () -> Unit = remember(enabled, onClick) { { if (enabled) onClick() } }
            Surface(
                onClick = click,
                modifier = Modifier
                    .size(if (compact) 82.dp else 92.dp)
                    .scale(scale.value + animatedLevel * 0.025f),
                shape = CircleShape,
                color = Color.Transparent,
                shadowElevation = if (useGradient) 8.dp else 0.dp,
            ) {
                Box(Modifier.fillMaxSize().background(brush), contentAlignment = Alignment.Center) {
                    Icon(Icons.Rounded.Mic, null, tint = Color.White)
                }
            }
        }
        if (label.isNotBlank()) {
            Text(
                label,
                color = ColorTokens.text,
                style = if (compact) MaterialTheme.typography.titleLarge else MaterialTheme.typography.headlineSmall,
            )
        }
    }
}

/**
 * Shown while waiting for the first speech: three dots lit in turn above an m:ss timer. The phase
 * runs from 0 to 3 every 1100 ms and restarts, and toInt picks dot 0, 1 or 2, each lit for about a
 * third of the cycle. While paused, all dots stay dim.
 */
@Composable
fun CapturePulse(elapsedSeconds: Int, isPaused: Boolean, compact: Boolean) {
    val secondary = MaterialTheme.colorScheme.secondary
    val phase = rememberInfiniteTransition(label = "capture_pulse").animateFloat(
        initialValue = 0f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(tween(1100), RepeatMode.Restart),
        label = "capture_phase",
    )
    Surface(
        modifier = Modifier.fillMaxWidth().heightIn(min = if (compact) 76.dp else 84.dp),
        shape = RoundedCornerShape(14.dp),
        color = ColorTokens.surface,
        border = BorderStroke(1.dp, ColorTokens.border),
    ) {
        Column(
            Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (dot in 0 until 3) {
                    val lit = !isPaused && phase.value.toInt() == dot
                    Box(
                        Modifier
                            .size(8.dp)
                            .background(secondary.copy(alpha = if (lit) 1f else 0.3f), CircleShape)
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // Minutes and zero-padded seconds: 75 seconds shows "1:15" and 605 shows "10:05".
            Text(
                "%d:%02d".format(elapsedSeconds / 60, elapsedSeconds % 60),
                color = ColorTokens.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Live transcript in a box of bounded height that scrolls inside itself, with each recognised
 * detail coloured where it appears.
 */
@Composable
fun TranscriptText(transcript: String, entities: List<LiveVoiceEntity>, compact: Boolean) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = if (compact) 76.dp else 84.dp, max = if (compact) 92.dp else 104.dp),
        shape = RoundedCornerShape(14.dp),
        color = ColorTokens.surface,
        border = BorderStroke(1.dp, ColorTokens.border),
    ) {
        // Pairs each entity's raw matched text with its chip colour, so the highlight matches the
        // chip.
        val highlights = entities.map { it.rawText to detailColor(it) }
        val text = buildAnnotatedString {
            append(transcript)
            highlights.forEach { (raw, color) ->
                val start = transcript.indexOf(raw, ignoreCase = true)
                // indexOf returns 0 for an empty string, so the empty check keeps an empty raw
                // text from producing a zero-length span.
                if (raw.isNotEmpty() && start >= 0) {
                    addStyle(SpanStyle(color = color, fontWeight = FontWeight.SemiBold), start, start + raw.length)
                }
            }
        }
        Text(
            text,
            Modifier.padding(horizontal = 14.dp, vertical = 10.dp).verticalScroll(rememberScrollState()),
            color = ColorTokens.text,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Composable
fun ProcessingState(uiState: AddExpenseUiState) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoadingIndicator(size = 48.dp)
        Spacer(Modifier.height(14.dp))
        Text(
            uiState.statusMessage ?: "Understanding your expense...",
            color = ColorTokens.text,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
fun ListeningContent(
    uiState: AddExpenseUiState,
    tags: List<Tag>,
    compact: Boolean,
    onFinish: () -> Unit,
    onCancel: () -> Unit,
    onTogglePause: () -> Unit,
) {
    val transcript = uiState.transcript
    val isAwaitingSpeech = uiState.isAwaitingSpeech
    // Details recognised so far in the live transcript
    val entities = remember(transcript, tags, isAwaitingSpeech) {
        // Nothing is parsed before speech arrives or while the transcript is blank. The list is
        // recomputed only when the transcript, tags or waiting flag change.
        if (isAwaitingSpeech || transcript.isBlank()) {
            emptyList()
        } else {
            // Tries every keyword of every category and keeps the match that starts earliest in
            // the transcript. On a tie the earlier entry in CategoryKeywords wins, because
            // minByOrNull keeps the first minimum. In "coffee at the office", "coffee" at index 0
            // beats "office", giving food_dining. The word boundaries stop "tea" from matching
            // inside "steak".
            val categoryMatch = CategoryKeywords.flatMap { (categoryId, keywords) ->
                keywords.mapNotNull { keyword ->
                    Regex("\\b${Regex.escape(keyword)}\\b", RegexOption.IGNORE_CASE).find(transcript)
                        ?.let { CategoryMatch(categoryId, it.range.first, it.value) }
                }
            }.minByOrNull { it.index }
            // Digit amounts are preferred; the spoken-word pattern is tried only when no digit
            // amount is found.
            val amountMatch = AmountPattern.find(transcript) ?: SpokenAmountPattern.find(transcript)
            // The parsed value is treated below as a whole number of rupees, and a null result
            // drops the amount chip.
            val amount = amountMatch?.let { parseSpokenAmount(it.value) }
            val found = mutableListOf<LiveVoiceEntity>()
            if (categoryMatch != null) {
                // Looks up the display name; an id not found in CATEGORIES shows "Other".
                val category = CATEGORIES.firstOrNull { it.id == categoryMatch.categoryId }
                // One keyword match yields two chips: a TITLE with the keyword title-cased
                // ("coffee" becomes "Coffee") and a CATEGORY with the category's name.
                found.add(
                    LiveVoiceEntity(
                        VoiceEntityKind.TITLE,
                        categoryMatch.text,
                        titleCase(categoryMatch.text),
                        categoryMatch.categoryId,
                    )
                )
                found.add(
                    LiveVoiceEntity(
                        VoiceEntityKind.CATEGORY,
                        categoryMatch.text,
                        category?.displayName ?: "Other",
                        categoryMatch.categoryId,
                    )
                )
            }
            // An amount of zero or one that could not be parsed adds no chip.
            if (amountMatch != null && amount != null && amount > 0L) {
                found.add(
                    minOf(1, found.size),
                    LiveVoiceEntity(
                        VoiceEntityKind.AMOUNT,
                        amountMatch.value.trim(),
                        "Rs " + String.format(Locale.US, "%,d", amount),
                    ),
                )
            }
            // Every tag whose name appears as a whole word adds a chip labelled with the tag's own
            // spelling and carrying its colour.
            val tagEntities = tags.mapNotNull { tag ->
                Regex("\\b${Regex.escape(tag.name)}\\b", RegexOption.IGNORE_CASE).find(transcript)
                    ?.let { LiveVoiceEntity(VoiceEntityKind.TAG, it.value, tag.name, colorHex = tag.color) }
            }
            found.addAll(tagEntities)
            // A location is taken only from the very end of the trimmed transcript: "in", "at" or
            // "from" followed by 2 to 29 letters, spaces or hyphens. "lunch 800 at cafe blue"
            // gives "cafe blue", shown as "Cafe Blue"; a place followed by other words is not
            // found.
            val location = Regex("(?i)\\b(?:in|at|from)\\s+([a-z][a-z -]{1,28})$").find(transcript.trim())
                ?.groupValues?.getOrNull(1)?.trim()?.trimEnd('.', ',')
            // A location equal to a tag name is dropped so the same word does not appear twice.
            if (location != null && location.isNotBlank() &&
                tagEntities.none { it.label.equals(location, ignoreCase = true) }
            ) {
                found.add(LiveVoiceEntity(VoiceEntityKind.LOCATION, location, titleCase(location)))
            }
            // Removes duplicates by kind plus lowercased label and keeps the first. Chips of
            // different kinds with the same label are both kept.
            found.distinctBy { "${it.kind}:${it.label.lowercase(Locale.ROOT)}" }
        }
    }
    // Rough confidence from transcript length and the kinds of details found
    val confidence = remember(transcript, entities) {
        if (transcript.isBlank()) {
            // A blank transcript gets the floor score of 0.12.
            0.12f
        } else {
            // Base of 0.24 plus up to 0.16 for length, capped at 80 characters: 40 characters add
            // 0.08.
            var score = minOf(transcript.length, 80) / 80f * 0.16f + 0.24f
            if (entities.any { it.kind == VoiceEntityKind.TITLE }) score += 0.08f
            if (entities.any { it.kind == VoiceEntityKind.AMOUNT }) score += 0.28f
            if (entities.any { it.kind == VoiceEntityKind.CATEGORY }) score += 0.16f
            if (entities.any { it.kind == VoiceEntityKind.TAG || it.kind == VoiceEntityKind.LOCATION }) score += 0.08f
            // Example: 40 characters with title, amount and category give 0.32 + 0.08 + 0.28 +
            // 0.16 = 0.84. The largest possible sum is 1.0, which is clamped to 0.96, so the bar
            // never reads 100%.
            score.coerceIn(0.12f, 0.96f)
        }
    }
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(if (compact) 5.dp else 7.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val isPaused = uiState.isPaused
        Row(horizontalArrangement = Arrangement.spacedBy(7.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Rounded.GraphicEq, null, Modifier.size(19.dp), tint = MaterialTheme.colorScheme.secondary)
            Text(
                if (isPaused) "Listening paused" else "I'm listening",
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        val hint = uiState.statusMessage
        // Paused wins over any view-model hint; the default line appears only when there is
        // neither.
        val status = when {
            isPaused -> "Tap Resume when you're ready."
            !hint.isNullOrBlank() -> hint
            else -> "Speak naturally. You can pause anytime."
        }
        Text(
            status,
            color = if (!hint.isNullOrBlank()) MaterialTheme.colorScheme.secondary else ColorTokens.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
        // Tapping the big mic finishes capture, the same as the Finish button. The floating badge
        // shows the last chip in order: the location, else the last tag, else the category or
        // amount.
        ListeningWaveform(
            level = if (uiState.isPaused) 0f else uiState.inputLevel,
            isPaused = uiState.isPaused,
            compact = compact,
            highlight = if (isAwaitingSpeech) null else entities.lastOrNull(),
            onClick = onFinish,
        )
        if (isAwaitingSpeech) {
            CapturePulse(uiState.elapsedSeconds, isPaused, compact)
        } else {
            TranscriptText(transcript, entities, compact)
            DetailList(entities)
            ConfidenceBar(confidence, compact)
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While paused, active fills this button, now labelled Resume, with the secondary
            // colour.
            ActionButton(
                icon = if (isPaused) Icons.Rounded.PlayArrow else Icons.Rounded.Pause,
                label = if (isPaused) "Resume" else "Pause",
                color = MaterialTheme.colorScheme.secondary,
                active = uiState.isPaused,
                compact = compact,
                onClick = onTogglePause,
            )
            ActionButton(
                icon = Icons.Rounded.Check,
                label = "Finish",
                color = ColorTokens.accent,
                compact = compact,
                onClick = onFinish,
            )
            ActionButton(
                icon = Icons.Rounded.Close,
                label = "Cancel",
                color = ColorTokens.text,
                compact = compact,
                onClick = onCancel,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Rounded.Lock, null, Modifier.size(13.dp), tint = ColorTokens.textMuted)
            Text(
                "Audio is sent securely to our AI",
                color = ColorTokens.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun PromptHints(
    uiState: AddExpenseUiState,
    compact: Boolean,
    onStartListening: () -> Unit,
    onUseExample: (String) -> Unit,
) {
    val secondary = MaterialTheme.colorScheme.secondary
    val primary = MaterialTheme.colorScheme.primary
    val ctaScale = rememberInfiniteTransition(label = "cta_pulse").animateFloat(
        initialValue = 1f,
        targetValue = 1.04f,
        animationSpec = infiniteRepeatable(tween(820), RepeatMode.Reverse),
        label = "cta_scale",
    )
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(if (compact) 4.dp else 12.dp))
        Surface(
            shape = CircleShape,
            color = secondary.copy(alpha = 0.1f),
            border = BorderStroke(1.dp, secondary.copy(alpha = 0.3f)),
        ) {
            Icon(Icons.Rounded.Mic, null, Modifier.padding(if (compact) 10.dp else 14.dp), tint = secondary)
        }
        Spacer(Modifier.height(if (compact) 9.dp else 13.dp))
        Text(
            "Say what you spent",
            color = ColorTokens.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "Speak naturally \u2014 the amount, item, even a tag.",
            color = ColorTokens.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(if (compact) 9.dp else 13.dp))
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        ) {
            // These example chips are display-only; unlike the recent entries they have no click
            // handler.
            val hints = listOf("Petrol 5,000", "Lunch 800", "Bill 4,200")
            hints.forEach { hint ->
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = secondary.copy(alpha = 0.06f),
                    border = BorderStroke(1.dp, secondary.copy(alpha = 0.32f)),
                ) {
                    Text(
                        "\u201C$hint\u201D",
                        Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                        color = secondary,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
        // The weighted spacer pushes the recent entries, prompt and mic to the bottom of the
        // column.
        Spacer(Modifier.weight(1f))
        if (uiState.recentExpenses.isNotEmpty()) {
            // Each recent expense becomes "title amount" text, and tapping one sends that exact
            // string to onUseExample.
            RecentEntries(uiState.recentExpenses.map { it.title + " " + app.zendavel.Money.formatAmount(it.amount) }, onUseExample)
            Spacer(Modifier.height(if (compact) 10.dp else 14.dp))
        }
        Surface(
            Modifier.scale(ctaScale.value),
            shape = RoundedCornerShape(999.dp),
            color = primary.copy(alpha = 0.14f),
            border = BorderStroke(1.5.dp, primary.copy(alpha = 0.45f)),
        ) {
            Text(
                "Tap the mic to start",
                Modifier.padding(horizontal = 14.dp, vertical = 7.dp),
                color = primary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Spacer(Modifier.height(if (compact) 6.dp else 10.dp))
        // The mic on this screen is always enabled and uses the gradient style.
        MicButton(enabled = true, compact = compact, useGradient = true, onClick = onStartListening)
        Spacer(Modifier.height(if (compact) 6.dp else 10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Rounded.Lock, null, Modifier.size(13.dp), tint = ColorTokens.textMuted)
            Text(
                "Audio is sent securely to transcribe your entry",
                color = ColorTokens.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(if (compact) 2.dp else 6.dp))
    }
}

@Composable
fun RecentEntries(entries: List<String>, onSelect: (String) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = ColorTokens.surface,
        border = BorderStroke(1.dp, ColorTokens.border),
    ) {
        Column(Modifier.padding(vertical = 4.dp)) {
            entries.forEach { entry ->
                TextButton(onClick = { onSelect(entry) }, modifier = Modifier.fillMaxWidth()) {
                    Text(
                        entry,
                        Modifier.fillMaxWidth(),
                        color = ColorTokens.text,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

@Composable
fun categoryColor(hex: String?): Color =
    hex?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: MaterialTheme.colorScheme.tertiary

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DraftCard(
    uiState: AddExpenseUiState,
    tags: List<Tag>,
    viewModel: VoiceEntryViewModel,
) {
    // Commas are stripped before parsing, so "4,200" gives 4200.0. Text that does not parse counts
    // as 0.0 and blocks saving.
    val amount = uiState.amount.replace(",", "").toDoubleOrNull() ?: 0.0
    val type = TransactionType.fromValue(uiState.type)
    // Only categories for the current type are offered; keying items by id lets the lazy row keep
    // each chip's identity.
    val categories = categoriesFor(type)
    val context = LocalContext.current
    // Saving needs a non-blank title, a positive amount and no save already running, so a second
    // tap during SAVING is ignored.
    val canSave = uiState.title.isNotBlank() && amount > 0.0 && uiState.voiceState != ConnectionState.SAVING
    // Keying remember on uiState recreates both save handlers whenever the state changes; each
    // reads the context when tapped.
    val onSave: () -> Unit = remember(uiState, context, viewModel) { { viewModel.save(context) } }
    val onSaveAndAddAnother: () -> Unit = remember(uiState, context, viewModel) { { viewModel.saveAndAddAnother(context) } }
    BoxWithConstraints(Modifier.fillMaxWidth().fillMaxHeight()) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            OutlinedTextField(
                value = uiState.title,
                onValueChange = viewModel::updateTitle,
                label = { Text("What") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = uiState.amount,
                onValueChange = viewModel::updateAmount,
                label = { Text(if (type == TransactionType.EXPENSE) "Spent" else "Received") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                items(categories, key = { it.id }) { category ->
                    FilterChip(
                        selected = category.id == uiState.selectedCategoryId,
                        onClick = { viewModel.selectCategory(category.id) },
                        label = { Text(category.displayName, maxLines = 1) },
                    )
                }
            }
            if (tags.isNotEmpty()) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Tags are matched by name, so selectedTags holds names, and two tags with the
                    // same name would toggle together.
                    items(tags) { tag ->
                        FilterChip(
                            selected = tag.name in uiState.selectedTags,
                            onClick = { viewModel.toggleTag(tag.name) },
                            label = { Text(tag.name, maxLines = 1) },
                        )
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(9.dp)) {
                OutlinedButton(onClick = onSaveAndAddAnother, enabled = canSave, modifier = Modifier.weight(1f)) {
                    Text("Save & add another")
                }
                Button(onClick = onSave, enabled = canSave, modifier = Modifier.weight(1f)) {
                    Text("Save")
                }
            }
        }
    }
}

@Composable
fun DetailList(entities: List<LiveVoiceEntity>) {
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 34.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (entities.isEmpty()) {
            DetailRow(LiveVoiceEntity(VoiceEntityKind.WAITING, "", "Listening for details"))
        } else {
            entities.forEach { DetailRow(it) }
        }
    }
}

@Composable
fun StatusHeader(uiState: AddExpenseUiState, onClose: () -> Unit) {
    // These three states (each also under its view-model name) are the review states. In them the header shows a "Draft" badge instead
    // of listening or setup text.
    val reviewStates = listOf(ConnectionState.CONFIRMING, ConnectionState.DISAMBIGUATING, ConnectionState.EDITING, ConnectionState.CONFIRMATION, ConnectionState.TAG_CONFLICT, ConnectionState.EDIT_MODE)
    // Membership in the six listed states decides whether the Draft badge form is used.
    val isReviewing = uiState.voiceState in reviewStates
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val voiceState = uiState.voiceState
        if (voiceState == ConnectionState.RECORDING) {
            Text(
                if (uiState.isPaused) "Paused" else "Listening...",
                Modifier.weight(1f),
                color = ColorTokens.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
            val secondary = MaterialTheme.colorScheme.secondary
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = secondary.copy(alpha = 0.08f),
                border = BorderStroke(1.dp, secondary.copy(alpha = 0.22f)),
            ) {
                Text(
                    "Live",
                    Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = secondary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(Modifier.width(7.dp))
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = ColorTokens.surface,
                border = BorderStroke(1.dp, ColorTokens.border),
            ) {
                Text(
                    "%d:%02d".format(uiState.elapsedSeconds / 60, uiState.elapsedSeconds % 60),
                    Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = ColorTokens.text,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        } else if (!isReviewing) {
            if (uiState.mode == EntryMode.MANUAL) {
                Text(
                    "Add transaction",
                    Modifier.weight(1f),
                    color = ColorTokens.text,
                    style = MaterialTheme.typography.headlineSmall,
                )
            } else {
                Column(Modifier.weight(1f)) {
                    val title = when (voiceState) {
                        // PROCESSING gets its own title and the "Preparing draft" subtitle; other
                        // non-review states show "Add transaction".
                        ConnectionState.PROCESSING -> "Understanding..."
                        ConnectionState.CONFIRMING, ConnectionState.DISAMBIGUATING, ConnectionState.EDITING, ConnectionState.CONFIRMATION, ConnectionState.TAG_CONFLICT, ConnectionState.EDIT_MODE -> "Review transaction"
                        else -> "Add transaction"
                    }
                    Text(title, color = ColorTokens.text, style = MaterialTheme.typography.headlineSmall)
                    val subtitle = when {
                        voiceState == ConnectionState.PROCESSING -> "Preparing draft"
                        voiceState in reviewStates -> "Check the details before saving"
                        uiState.mode == EntryMode.MANUAL -> "Manual entry"
                        else -> "Choose the fastest way to log it"
                    }
                    Text(subtitle, color = ColorTokens.textSecondary, style = MaterialTheme.typography.bodyMedium)
                }
            }
        } else {
            Text(
                "Review transaction",
                Modifier.weight(1f),
                color = ColorTokens.text,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
            val secondary = MaterialTheme.colorScheme.secondary
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = secondary.copy(alpha = 0.08f),
                border = BorderStroke(1.dp, secondary.copy(alpha = 0.28f)),
            ) {
                Text(
                    "Draft",
                    Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = secondary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // The close button appears in every form of the header.
        IconButton(onClick = onClose) {
            Icon(Icons.Rounded.Close, contentDescription = "Close")
        }
    }
}

@Composable
fun ActionButton(
    icon: ImageVector,
    label: String,
    color: Color,
    active: Boolean = false,
    compact: Boolean,
    onClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val highlighted = label == "Finish" || active
        Surface(
            onClick = onClick,
            shape = CircleShape,
            color = if (highlighted) color else ColorTokens.surface,
            border = BorderStroke(1.dp, if (active) color else ColorTokens.border),
        ) {
            Icon(
                icon,
                contentDescription = label,
                modifier = Modifier.padding(if (compact) 10.dp else 13.dp),
                tint = if (highlighted) MaterialTheme.colorScheme.surface else color,
            )
        }
        Spacer(Modifier.height(3.dp))
        Text(label, color = color, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun ConfidenceBar(score: Float, compact: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = ColorTokens.surface,
        border = BorderStroke(1.dp, ColorTokens.border),
    ) {
        Column(
            Modifier.padding(horizontal = 12.dp, vertical = if (compact) 7.dp else 10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Confidence", style = MaterialTheme.typography.labelSmall, color = ColorTokens.textMuted, fontWeight = FontWeight.Medium)
                Text("${(score * 100).toInt()}%", style = MaterialTheme.typography.labelSmall, color = ColorTokens.success, fontWeight = FontWeight.Medium)
            }
            LinearProgressIndicator(progress = { score }, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun SavedState() {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(shape = CircleShape, color = ColorTokens.success.copy(alpha = 0.14f)) {
            Icon(Icons.Rounded.Check, null, Modifier.padding(18.dp), tint = ColorTokens.success)
        }
        Spacer(Modifier.height(14.dp))
        Text("Transaction saved", color = ColorTokens.text, style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
fun ListeningWaveform(
    level: Float,
    isPaused: Boolean,
    compact: Boolean,
    highlight: LiveVoiceEntity?,
    onClick: () -> Unit,
) {
    val phase = rememberInfiniteTransition(label = "voice_waveform").animateFloat(
        initialValue = 0f,
        targetValue = 6.28f,
        animationSpec = infiniteRepeatable(tween(900, easing = LinearEasing)),
        label = "voice_wave_phase",
    )
    val animatedLevel = animateFloatAsState(level.coerceIn(0f, 1f), tween(120), label = "listening_level")
    Box(
        Modifier.fillMaxWidth().height(if (compact) 166.dp else 190.dp),
        contentAlignment = Alignment.Center,
    ) {
        val secondary = MaterialTheme.colorScheme.secondary
        val primary = MaterialTheme.colorScheme.primary
        Canvas(Modifier.size(if (compact) 164.dp else 188.dp)) {
            // Halo that swells with the voice level; flat while paused
            val maxRadius = size.minDimension / 2f
            // The sine is mapped from -1..1 to 0..1 and scaled by the level. At level 0.5 and the
            // sine's peak, wave is 0.5, giving alpha 0.12 and a radius of 85% of the half-size. At
            // level 0 or while paused the halo stays at alpha 0.06 and 70%.
            val wave = if (isPaused) 0f else (sin(phase.value) + 1f) / 2f * animatedLevel.value
            drawCircle(primary.copy(alpha = 0.06f + 0.12f * wave), radius = maxRadius * (0.7f + 0.3f * wave))
            drawCircle(
                secondary.copy(alpha = 0.18f),
                radius = maxRadius * 0.62f,
                style = Stroke(width = if (compact) 2.dp.toPx() else 3.dp.toPx()),
            )
        }
        Surface(
            onClick = onClick,
            modifier = Modifier.size(if (compact) 72.dp else 82.dp),
            shape = CircleShape,
            color = if (isPaused) ColorTokens.textMuted else secondary,
            shadowElevation = 4.dp,
        ) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Icon(Icons.Rounded.Mic, null, tint = MaterialTheme.colorScheme.onSecondary)
            }
        }
        if (highlight != null) {
            // The badge sits at the top centre, above the halo.
            DetailIcon(highlight, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
fun VoiceEntryScaffold(
    uiState: AddExpenseUiState,
    tags: List<Tag>,
    onUseExample: (String) -> Unit,
    onClose: () -> Unit,
    onStart: () -> Unit,
    onFinish: () -> Unit,
    onCancel: () -> Unit = {},
    onTogglePause: () -> Unit,
    onModeChange: (EntryMode) -> Unit = {},
) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // A sheet 600 dp tall is compact; one 700 dp tall is not.
        val compact = maxHeight < 640.dp
        Column(
            Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            StatusHeader(uiState, onClose)
            // The mode switch shows only while idle or after an error, so the mode cannot change mid-capture.
            if (uiState.voiceState == ConnectionState.IDLE || uiState.voiceState == ConnectionState.ERROR) EntryModeSwitch(uiState.mode, onModeChange)
            // IDLE and any state not listed here fall back to PromptHints.
            when (uiState.voiceState) {
                ConnectionState.RECORDING -> ListeningContent(uiState, tags, compact, onFinish, onCancel, onTogglePause)
                ConnectionState.PROCESSING -> ProcessingState(uiState)
                ConnectionState.SAVED -> SavedState()
                // Retry restarts listening through onStart, which checks the microphone permission
                // first; the transcript captured so far is shown as details.
                ConnectionState.ERROR -> RetryMessage(uiState.statusMessage, uiState.transcript, onStart, onCancel)
                else -> PromptHints(uiState, compact, onStart, onUseExample)
            }
        }
    }
}

@Composable
fun RetryMessage(message: String?, details: String, onRetry: () -> Unit, onCancel: () -> Unit) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(
            shape = CircleShape,
            color = ColorTokens.accent.copy(alpha = 0.1f),
            border = BorderStroke(1.dp, ColorTokens.accent.copy(alpha = 0.24f)),
        ) {
            Icon(Icons.Rounded.MicOff, null, Modifier.padding(14.dp), tint = ColorTokens.accent)
        }
        Spacer(Modifier.height(13.dp))
        Text(
            "Voice needs a quick retry",
            color = ColorTokens.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            message ?: "The speech service paused. Try again in a moment.",
            Modifier.padding(horizontal = 28.dp),
            color = ColorTokens.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (details.isNotBlank()) {
            Spacer(Modifier.height(12.dp))
            Surface(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp),
                shape = RoundedCornerShape(13.dp),
                color = ColorTokens.surface,
                border = BorderStroke(1.dp, ColorTokens.border),
            ) {
                Text(
                    details,
                    Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
                    color = ColorTokens.textMuted,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        Spacer(Modifier.height(14.dp))
        PrimaryButton("Try again", onRetry, Modifier.padding(horizontal = 36.dp))
        TextButton(onClick = onCancel) { Text("Cancel") }
    }
}

@Composable
internal fun VoiceEntrySheet(
    onDismiss: () -> Unit,
    onSaved: () -> Unit = {},
    viewModel: VoiceEntryViewModel = viewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // Tags start empty until the flow emits, so early chips simply leave out tag matches.
    val tags by viewModel.tags.collectAsState(initial = emptyList())
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The screen is kept awake only while recording or processing; any other state releases it.
    KeepScreenOn(uiState.voiceState in listOf(ConnectionState.RECORDING, ConnectionState.PROCESSING))
    // Every dismissal path calls cancelRecording on the view model before telling the caller.
    val dismiss: () -> Unit = remember(viewModel, onDismiss) {
        {
            viewModel.cancelRecording()
            onDismiss()
        }
    }

    // Snackbar for transient messages
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collector starts once and runs while the sheet is composed.
        // Messages show one at a time, because showSnackbar suspends until each one is dismissed.
        viewModel.messages.collect { snackbarHostState.showSnackbar(it) }
    }

    // Close the sheet once the entry is saved
    LaunchedEffect(uiState.voiceState) {
        // Keyed on voiceState, so onSaved and dismiss run once per transition into SAVED, not on
        // every recomposition.
        if (uiState.voiceState == ConnectionState.SAVED) {
            onSaved()
            dismiss()
        }
    }

    // The result, granted or not, is handed to the view model.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onPermissionResult(granted)
    }
    // A plain remembered flag: it limits the automatic request to once while this sheet stays
    // composed, and a new composition of the sheet starts it at false again.
    var permissionRequested by remember { mutableStateOf(false) }

    // Start voice capture on open, asking for the microphone only once
    LaunchedEffect(uiState.autoStart, uiState.mode) {
        // Only a true autoStart outside manual mode triggers this. Changing mode re-runs the
        // effect, but the flag prevents a second request.
        if (uiState.autoStart == true && uiState.mode != EntryMode.MANUAL && !permissionRequested) {
            permissionRequested = true
            // With the permission already granted, recording starts at once; otherwise the system
            // dialog opens and onPermissionResult takes over.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                viewModel.startRecording()
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    AppBottomSheet(onDismissRequest = dismiss, snackbarHostState = snackbarHostState) {
        // Same check as the auto-start, but without the once-only flag, so each mic tap can ask
        // again.
        val startListening = {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                viewModel.startRecording()
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        when (uiState.voiceState) {
            // A parsed draft (the view model's review states) and any save in progress show the
            // confirmation screen: confirm, correct, resolve tags.
            ConnectionState.CONFIRMATION, ConnectionState.TAG_CONFLICT, ConnectionState.EDIT_MODE, ConnectionState.SAVING -> Column {
                StatusHeader(uiState, dismiss)
                ConfirmationContent(uiState, viewModel)
            }
            // Parsed drafts that still need choices or edits use the editable DraftCard.
            ConnectionState.CONFIRMING, ConnectionState.DISAMBIGUATING, ConnectionState.EDITING -> Column {
                StatusHeader(uiState, dismiss)
                DraftCard(uiState, tags, viewModel)
            }
            // Manual mode (the switch, or Settings' quick-add mode): the switch over the review screen's typed
            // draft (type, title, amount, category, note), confirmed as a draft is; confirming and saving show above.
            else if uiState.mode == EntryMode.MANUAL && uiState.voiceState != ConnectionState.SAVED -> Column {
                StatusHeader(uiState, dismiss)
                EntryModeSwitch(uiState.mode, viewModel::setMode)
                EditNoteSection(uiState, viewModel)
            }
            else -> VoiceEntryScaffold(
                uiState = uiState,
                tags = tags,
                onUseExample = viewModel::useExample,
                onClose = dismiss,
                onStart = startListening,
                onFinish = viewModel::stopRecording,
                onCancel = viewModel::cancelRecording,
                onTogglePause = viewModel::togglePause,
                onModeChange = viewModel::setMode,
            )
        }
    }

    // The alert is drawn after the sheet content, whichever screen is active.
    val alert = uiState.alert
    if (alert != null) {
        val savedOffline = uiState.alertSavedOffline
        // "Done" for an alert about a save kept offline, "OK" otherwise.
        val confirmLabel = if (uiState.alertSavedOffline) "Done" else "OK"
        // An offline-saved alert gets null as its dismiss handler; any other alert dismisses by
        // clearing the alert.
        val onDismissAlert: (() -> Unit)? = if (uiState.alertSavedOffline) {
            null
        } else {
            remember(viewModel, uiState) { { viewModel.clearAlert() } }
        }
        // Confirm always clears the alert. When the entry was saved offline it also reports the
        // save and closes the sheet, as a normal SAVED transition does.
        val onConfirmAlert: () -> Unit = remember(viewModel, uiState, onSaved, dismiss) {
            {
                viewModel.clearAlert()
                if (uiState.alertSavedOffline) {
                    onSaved()
                    dismiss()
                }
            }
        }
        SaveAlertDialog(alert, onConfirmAlert, onDismissAlert, savedOffline, confirmLabel)
    }
}

// Trims, collapses whitespace and capitalises each word.
fun titleCase(text: String): String =
    text.trim().split(Regex("\\s+")).joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
