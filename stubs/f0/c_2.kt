// Stand-in: f0.c_2 is androidx.compose.runtime.saveable.SaveableStateHolder; c(key, content, composer, changed) is
// its composable SaveableStateProvider(key, content) in compiled form, handed on through f0.SaveableNamesC1.
package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

typealias c_2 = SaveableStateHolder

/** SaveableStateProvider(key, content) */
fun SaveableStateHolder.c(key: Any, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    SaveableNamesC1.provide(this, key, content, composer, changed)
