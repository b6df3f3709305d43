/*
 * Packs ten small callbacks into one class: the constructor takes three untyped arguments plus
 * caseIndex, and invoke casts the arguments to the types that case expects. A wrong pairing of
 * caseIndex and arguments fails with ClassCastException only when invoke runs. Case 0 returns a
 * paging source from the repository's expense DAO; every other case runs its side effect and
 * returns Unit.
 */
package app.auth.repository

import d.I
import profile.ProfileViewModel as AccountViewModel
import android.content.Context
import app.expense.ui.IncomeViewModel
import app.expense.ui.VoiceInputController
import com.galvivik.app.domain.model.Category
import com.galvivik.app.domain.model.Tag
import core.AmountFormat
import refresh.RefreshViewModel
import tags.tagPairKey
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.MutableState

// Shared body for several small no-argument callbacks; caseIndex selects the callback.
internal class CategoryActionLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val caseIndex: Int,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val repository = firstArg as ExpenseRepositoryImpl
                val userId = secondArg as String
                val tagId = thirdArg as String
                return repository.expenseDao.pagingSourceByTag(userId, tagId)
            }
            1 -> {
                // Cases 1, 2 and 7 set the MutableState in thirdArg to false only after their
                // action has been started.
                val onCreate = firstArg as (String, String) -> Unit
                val category = secondArg as Category
                onCreate(category.id, category.displayName)
                (thirdArg as MutableState<Boolean>).value = false
            }
            2 -> {
                val onCreate = firstArg as (Tag) -> Unit
                onCreate(secondArg as Tag)
                (thirdArg as MutableState<Boolean>).value = false
            }
            3 -> {
                // The text held in the MutableState goes through AmountFormat.parse before the
                // view model sees it; onDone runs from the view model's completion callback.
                val sanitized = AmountFormat.parse((secondArg as MutableState<String>).value)
                val onDone = thirdArg as () -> Unit
                val vm = firstArg as IncomeViewModel
                vm.launchSetIncome(sanitized) { onDone() }
            }
            4 -> {
                val context = firstArg as Context
                // Only a result of 0 starts listening; any other result hands the permission name
                // to the object in thirdArg instead.
                if (i3.a_2.s(
                        context,
                        "android.permission.RECORD_AUDIO",
                    ) == 0) {
                    (secondArg as VoiceInputController).startListening()
                } else {
                    (thirdArg as d.g_2<String>).I(
                        "android.permission.RECORD_AUDIO",
                    )
                }
            }
            5 -> {
                (thirdArg as MutableState<Boolean>).value = false
                val viewModel = firstArg as RefreshViewModel
                viewModel.launchRefresh(onDone = secondArg as () -> Unit)
            }
            6 -> {
                val onRequestRename = firstArg as (String?) -> Unit
                val category = thirdArg as Category
                onRequestRename(
                    if (secondArg as String? == category.id) null else category.id,
                )
            }
            7 -> {
                val viewModel = firstArg as AccountViewModel
                viewModel.signOut(secondArg as () -> Unit)
                (thirdArg as MutableState<Boolean>).value = false
            }
            8 -> {
                val first = secondArg as Tag
                val second = thirdArg as Tag
                val onResult = firstArg as (String) -> Unit
                // Ties favour the first tag: with totals 50 and 50 the first id is returned, with
                // 40 and 60 the second.
                onResult(if (first.expenseTotal >= second.expenseTotal) first.id else second.id)
            }
            else -> {
                // Any caseIndex not matched above lands here and appends the key for the tag pair
                // to the list.
                val value = tagPairKey(secondArg as Tag, thirdArg as Tag)
                val items = firstArg as SnapshotStateList<String>
                items.add(value)
            }
        }
        return Unit
    }
}
