/*
 * Invoked as a no-argument callback, it launches a view-model coroutine: kind 0 deletes the tag,
 * and any other kind sets it as the active trip.
 */
package app.tags.ui

import androidx.lifecycle.viewModelScope
import com.galvivik.app.domain.model.Tag
import kotlinx.coroutines.launch

class TagActionCallback(
    private val kind: Int,
    private val viewModel: TagsViewModel,
    private val tag: Tag,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val id = tag.id
                viewModel.viewModelScope.launch { viewModel.deleteTag(id) }
            }
            else -> {
                val id = tag.id
                viewModel.viewModelScope.launch { viewModel.setActiveTrip(id) }
            }
        }
    }
}
