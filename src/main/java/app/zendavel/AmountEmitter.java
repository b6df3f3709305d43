/*
 * Stores the captured monthly income as text under the monthlyIncome key of a MutablePreferences
 * edit. invoke makes a new instance for the edit and runs invokeSuspend straight away.
 */
package app.zendavel;

public final class AmountEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements z6.e_2 {
    public Object preferences;
    public final double $monthlyIncome;
    public final UserPreferences repository;

    public AmountEmitter(UserPreferences repository, double monthlyIncome, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.$monthlyIncome = monthlyIncome;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies repository and the amount into a fresh instance so that each edit gets its own
        // preferences field.
        AmountEmitter amountEmitter = new AmountEmitter(this.repository, this.$monthlyIncome, continuation);
        amountEmitter.preferences = value;
        return amountEmitter;
    }

    @Override
    public final Object invoke(Object preferenceWriter, Object continuation) {
        AmountEmitter amountEmitter = (AmountEmitter) create((androidx.datastore.preferences.core.MutablePreferences) preferenceWriter, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = l6.z_2.a;
        amountEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k.e_2.v(result);
        androidx.datastore.preferences.core.MutablePreferences preferenceWriter = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // String.valueOf gives Java's double text, so readers must parse it back: 2500.0 is stored
        // as "2500.0", 1.0E7 as "1.0E7" and NaN as "NaN".
        String monthlyIncomeStr = String.valueOf(this.$monthlyIncome);
        preferenceWriter.set(this.repository.monthlyIncome, monthlyIncomeStr);
        return l6.z_2.a;
    }
}
