package app.tags.ui

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag

/** TagDetailListContent as ScreenLambda builds it, from the paging items and states it holds without type arguments. */
@Suppress("UNCHECKED_CAST")
fun TagDetailListContent(
    expenses: LazyPagingItems<*>,
    tag: Tag,
    onTagClick: () -> Unit,
    currentDisplayMode: MutableState<*>,
    actions: TagDetailViewModel,
    pendingDelete: MutableState<*>,
): TagDetailListContent = TagDetailListContent(
    expenses as LazyPagingItems<Expense>,
    tag,
    onTagClick,
    currentDisplayMode as MutableState<TagDisplayMode>,
    actions,
    pendingDelete as MutableState<Expense?>,
)
