// Stand-in: data.DataStore is androidx.paging.compose.LazyPagingItems, as the history screen (TransactionsScreen)
// holds its paged expenses without naming the type argument.
package data

import androidx.paging.compose.LazyPagingItems
import com.galvivik.app.domain.model.Expense

typealias DataStore = LazyPagingItems<Expense>
