/*
 * Draws one of two composables from a single class: a month-start income prompt or a one-line text
 * field with a leading icon and a trailing slot. Each public constructor writes its arguments into
 * the same eight untyped slots and records a type tag. invoke() reads the tag and calls the
 * matching private function, which casts the slots back to the types its constructor stored. Every
 * MutableState passed in is owned by the caller, so the prompt's mode, typed text and checkbox
 * survive only as long as the caller keeps them.
 */
package app.expense.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zendavel.Money
import buttons.AppButton
import buttons.ButtonVariant
import fields.AmountField
import fields.CheckboxRow
import app.theme.accent
import app.theme.appColors
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * Holds the captured values of two composables; [type] selects which one is drawn
 * and how the fields are read.
 */
class IncomeScreen private constructor(
    private val type: Int,
    private val label: String,
    private val payload: Any,
    private val onKeep: Any,
    private val inputState: Any,
    private val amountState: Any,
    private val correctState: Any,
    private val saveEnabledState: Any,
) {

    /**
     * Builds the income prompt with tag 0. The view model goes into payload, the done callback
     * into onKeep, and each state into the slot of the same name.
     */
    constructor(
        label: String,
        viewModel: IncomeViewModel,
        onKeep: () -> Unit,
        inputState: MutableState<String>,
        amountState: MutableState<Double>,
        correctState: MutableState<Boolean>,
        saveEnabledState: MutableState<Boolean>,
    ) : this(
        0,
        label,
        viewModel,
        onKeep,
        inputState,
        amountState,
        correctState,
        saveEnabledState,
    )

    /**
     * Builds the text field with tag 1, and the slots no longer match their names: onKeep holds
     * the keyboard options, inputState the visual transformation, amountState the trailing
     * content, correctState the interaction source and saveEnabledState the icon. invokeMoney
     * casts the slots in this same layout, so changing the order on only one side throws
     * ClassCastException when the field is composed.
     */
    constructor(
        label: String,
        onValueChange: (String) -> Unit,
        keyboardOptions: KeyboardOptions,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        icon: ImageVector,
        trailing: @Composable () -> Unit,
    ) : this(
        1,
        label,
        onValueChange,
        keyboardOptions,
        visualTransformation,
        trailing,
        interactionSource,
        icon,
    )

    @Composable
    operator fun invoke() {
        // The public constructors only ever set 0 or 1, and any tag other than 0 goes to the text
        // field.
        if (type == 0) {
            invokeIncome()
            return
        }
        invokeMoney()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun invokeIncome() {
        // These casts succeed only because tag 0 is set solely by the first constructor.
        val viewModel = payload as IncomeViewModel
        val onDone = onKeep as () -> Unit
        val input = inputState as MutableState<String>
        val amount = amountState as MutableState<Double>
        val correct = correctState as MutableState<Boolean>
        val saveEnabled = saveEnabledState as MutableState<Boolean>

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        ) {
            Text(
                "Income for $label",
                color = textPrimary(),
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(4.dp))
            // The amount shown comes from the caller's amountState, not from the view model.
            Text(
                "A new month started. We've counted your usual income of " +
                    Money.formatCurrency(amount.value) + ". Is that right this month?",
                color = textSecondary(),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, lineHeight = 17.sp),
            )
            Spacer(Modifier.height(16.dp))
            // While correct is false, the user sees the confirm and change buttons, and once it is
            // true, the editor. Nothing in this function sets it back to false.
            if (!correct.value) {
                AppButton(
                    "Yes, keep ${Money.formatCurrency(amount.value)}",
                    remember(viewModel, onDone) {
                        {
                            // The income is kept before onDone runs, so the caller's done handler
                            // sees the updated view model.
                            viewModel.keepUsualIncome()
                            onDone()
                        }
                    },
                )
                Spacer(Modifier.height(8.dp))
                // This button only sets correct to true, which recomposes the column into the
                // editing branch below.
                AppButton(
                    "Change this month",
                    remember { { correct.value = true } },
                    variant = ButtonVariant.OUTLINE,
                )
            } else {
                // Each keystroke is written straight into the caller's input state.
                AmountField(
                    input.value,
                    remember(input) { { value: String -> input.value = value } },
                )
                Spacer(Modifier.height(12.dp))
                CheckboxRow(
                    saveEnabled.value,
                    remember { { checked: Boolean -> saveEnabled.value = checked } },
                )
                Spacer(Modifier.height(14.dp))
                // Save is enabled whenever the parsed amount is non-negative, so an amount of 0.0
                // can still be saved.
                val canSave = Money.parseCurrency(input.value) >= 0.0
                AppButton(
                    "Save",
                    remember(viewModel, input, onDone) {
                        {
                            // The lambda reads input and saveEnabled when it is clicked, so it
                            // saves the latest text and checkbox value even though it was created
                            // on an earlier composition.
                            viewModel.saveIncome(Money.parseCurrency(input.value), saveEnabled.value)
                            onDone()
                        }
                    },
                    enabled = canSave,
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun invokeMoney() {
        // Under tag 1, these slots hold the icon and trailing content stored by the second
        // constructor.
        val icon = saveEnabledState as ImageVector
        val trailing = amountState as @Composable () -> Unit

        // label is the field's current text, not a caption. Edits go only to onValueChange, so the
        // caller must build a new instance with the new text for it to appear.
        BasicTextField(
            value = label,
            onValueChange = payload as (String) -> Unit,
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = textPrimary(),
                fontWeight = FontWeight.Medium,
            ),
            keyboardOptions = onKeep as KeyboardOptions,
            singleLine = true,
            visualTransformation = inputState as VisualTransformation,
            interactionSource = correctState as MutableInteractionSource,
            cursorBrush = SolidColor(appColors().accent),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, contentDescription = null)
                    // weight(1f) gives the text all the row width left over after the icon and the
                    // trailing content.
                    Box(Modifier.weight(1f)) { innerTextField() }
                    trailing()
                }
            },
        )
    }
}
