/*
 * Converts expenses between the domain Expense, the local ExpenseEntity (paired with tag entities
 * in an ExpenseDraft) and the server ExpenseResponse. toEntity and toExpense map between the
 * domain object and the entity, turning the synced flag into a SyncStatus and back. fromResponse
 * builds a domain Expense from server data, always marked synced, and fills gaps with defaults.
 * parseIsoDate turns UTC timestamps into epoch milliseconds and returns 0 when parsing fails, and
 * fromResponse reads that 0 as "use createdAt".
 */
package app.auth.repository;

import app.billing.task.ExpenseDraft;
import com.galvivik.app.data.local.entity.ExpenseEntity;
import com.galvivik.app.data.local.entity.SyncStatus;
import com.galvivik.app.data.local.entity.TagEntity;
import com.galvivik.app.data.remote.dto.ExpenseResponse;
import com.galvivik.app.data.remote.dto.TagRefDto;
import com.galvivik.app.domain.model.Expense;
import com.galvivik.app.domain.model.Tag;
import com.galvivik.app.domain.model.TransactionType;
import k.ResultKt;
import kotlin.Result.Failure;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public abstract class ExpenseMapper {

    public static final ExpenseEntity toEntity(Expense expense) {
        String id = expense.getId();
        String userId = expense.getUserId();
        String title = expense.getTitle();
        double amount = expense.getAmount();
        String currency = expense.getCurrency();
        String categoryId = expense.getCategoryId();
        String paymentMethod = expense.getPaymentMethod();
        String note = expense.getNote();
        long expenseDate = expense.getExpenseDate();
        // The stored type is passed through TransactionType.Companion.fromValue and back, so the
        // entity keeps the value that fromValue's result reports, not the raw string.
        String transactionType = TransactionType.Companion.fromValue(expense.getTransactionType()).getValue();
        long createdAt = expense.getCreatedAt();
        long updatedAt = expense.getUpdatedAt();
        // A synced expense is stored as SYNCED with its own id as serverId. An unsynced one
        // becomes PENDING_CREATE with no serverId, so isSynced false and id "e1" give status
        // PENDING_CREATE and serverId null.
        SyncStatus status = expense.isSynced() ? SyncStatus.SYNCED : SyncStatus.PENDING_CREATE;
        String serverId = expense.isSynced() ? expense.getId() : null;
        return new ExpenseEntity(id, userId, title, amount, currency, categoryId, paymentMethod, transactionType, note, expenseDate, createdAt, updatedAt, status, serverId);
    }

    public static final Expense toExpense(ExpenseDraft draft) {
        ExpenseEntity entity = draft.entity;
        Iterable tags = (Iterable) draft.tags;
        ArrayList<Tag> list = new ArrayList<>(m6.m_2.F(tags, 10));
        for (TagEntity tag : (Iterable<TagEntity>) tags) {
            // Tag fields beyond id, name, colour and creation time are left at their defaults.
            list.add(new Tag(tag.id, tag.name, tag.color, tag.createdAt, 0, 0.0d, "label", null, null, null, null));
        }
        String id = entity.id;
        String value = TransactionType.Companion.fromValue(entity.transactionType).getValue();
        // Only SYNCED counts as synced and every other status maps to false, so a trip through
        // toEntity and then toExpense keeps the flag as it was.
        boolean isSynced = entity.syncStatus == SyncStatus.SYNCED;
        String note = entity.note;
        long expenseDate = entity.expenseDate;
        // The entity's serverId is not carried over; the domain Expense keeps only the local id.
        return new Expense(id, entity.userId, entity.title, entity.amount, entity.currency, entity.categoryId, entity.paymentMethod, value, note, expenseDate, entity.createdAt, entity.updatedAt, list, isSynced);
    }

    public static final Expense fromResponse(ExpenseResponse response, String userId) {
        // createdAt is parsed first because it is the fallback for expenseDate and updatedAt, and
        // the creation time of every tag below.
        long createdAt = parseIsoDate(response.getCreatedAt());
        String id = response.getId();
        String remoteUserId = response.getUserId();
        // A null owner is first turned into an empty string so the check that follows sees a
        // non-null value.
        if (remoteUserId == null) {
            remoteUserId = "";
        }
        // A blank owner from the server falls back to the given user
        String ownerId = H6.k_2.K0(remoteUserId) ? userId : remoteUserId;
        String title = response.getTitle();
        double amount = response.getAmount();
        String currency = response.getCurrency();
        String categoryId = response.getCategoryId();
        String paymentMethod = response.getPaymentMethod();
        // A payment method missing from the server response defaults to "cash".
        if (paymentMethod == null) {
            paymentMethod = "cash";
        }
        String transactionType = TransactionType.Companion.fromValue(response.getTransactionType()).getValue();
        String note = response.getNote();
        long parsedExpenseDate = parseIsoDate(response.getExpenseDate());
        long expenseDate;
        // A result of 0 or less falls back to createdAt, and that includes a real time at or
        // before the epoch. For example, an unparseable expenseDate with createdAt at 1000 gives
        // expenseDate 1000.
        if (parsedExpenseDate > 0) {
            expenseDate = parsedExpenseDate;
        } else {
            expenseDate = createdAt;
        }
        // updatedAt falls back to createdAt both when the server leaves it null and when it fails
        // to parse.
        String rawUpdatedAt = response.getUpdatedAt();
        long updatedAt;
        if (rawUpdatedAt != null) {
            long parsedUpdatedAt = parseIsoDate(rawUpdatedAt);
            if (parsedUpdatedAt > 0) {
                updatedAt = parsedUpdatedAt;
            } else {
                updatedAt = createdAt;
            }
        } else {
            updatedAt = createdAt;
        }
        Iterable<TagRefDto> tags = (Iterable) response.getTags();
        ArrayList<Tag> list = new ArrayList<>(m6.m_2.F(tags, 10));
        for (TagRefDto dto : tags) {
            // Server tags carry no timestamp, so each one takes the expense's createdAt. The
            // remaining Tag fields get the same defaults as in toExpense.
            list.add(new Tag(dto.getId(), dto.getName(), dto.getColor(), createdAt, 0, 0.0d, "label", null, null, null, null));
        }
        // The final true marks every expense built from a server response as synced.
        return new Expense(id, ownerId, title, amount, currency, categoryId, paymentMethod, transactionType, note, expenseDate, createdAt, updatedAt, list, true);
    }

    // Tries each UTC ISO-8601 pattern in turn; returns 0 when none of them parses.
    public static final long parseIsoDate(String value) {
        // The pattern with milliseconds is listed before the one with plain seconds.
        Iterator iterator = ((Iterable) m6.l_2.B(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"})).iterator();
        while (iterator.hasNext()) {
            String pattern = (String) iterator.next();
            Object parsed;
            try {
                // A new formatter is built for each attempt, so no SimpleDateFormat is shared;
                // that class is not thread-safe.
                DateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // The trailing 'Z' is quoted as a literal and not read as a zone, so UTC must be
                // set here, or the default zone would shift the result.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = format.parse(value);
                if (date != null) {
                    parsed = date.getTime();
                } else {
                    parsed = null;
                }
            } catch (Throwable e) {
                // Any parse failure is caught and treated as no match, and the loop moves on to
                // the next pattern. A null value also lands here, because SimpleDateFormat rejects
                // null text with an exception.
                parsed = ResultKt.createFailure(e);
            }
            Long time = parsed instanceof Failure ? null : (Long) parsed;
            if (time != null) {
                return time.longValue();
            }
        }
        // 0 is the "unparsed" result; fromResponse swaps it for createdAt wherever a fallback
        // exists.
        return 0L;
    }
}
