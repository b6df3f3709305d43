// Stand-in: androidx.lifecycle.P is ViewModelKt (j = viewModelScope).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object P {
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
