package app.tags.ui

import androidx.compose.runtime.MutableState

// mode 0 stores the value, mode 1 stores text of at most 25 characters,
// any other mode toggles the picked string (picking the current one clears it).
class InputChangeHandler<T>(
    private val state: MutableState<T>,
    private val mode: Int,
) : Function1<T, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: T) {
        when (mode) {
            0 -> state.value = p0
            // Input longer than 25 characters is dropped whole rather than cut, so the field keeps
            // its previous value.
            1 -> if ((p0 as String).length <= 25) state.value = p0
            else -> {
                val picked = p0 as String
                // The comparison ignores case, so picking "food" while "Food" is stored clears the
                // value.
                state.value =
                    (if ((state.value as String?).equals(picked, ignoreCase = true)) null else picked) as T
            }
        }
    }
}
