/*
 * Draws one part of a captured Category during composition. Id 0 shows its display name as text in
 * the bodyLarge style read from LocalTypography, and any other id shows the category icon for its
 * id. Both branches first test whether the whole body may be skipped.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import com.galvivik.app.domain.model.Category;
import material.Text;
import androidx.compose.material3.Typography;
import material.LocalTypography;
import kotlin.Unit;
import functions.ComposeFunction2;

public final class CategoryIconLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final Category category;

    public CategoryIconLambda(Category category, int i) {
        this.classId = i;
        this.category = category;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // When the low two bits of the incoming mask equal 2 and the composer reports it
                // may skip, nothing is drawn and skipToGroupEnd keeps the prior output. A mask of
                // 6 gives 6 & 3 = 2 and can skip, while 0 or 3 always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    String displayName = this.category.getDisplayName();
                    // textStyle: which Typography style is meant can't be told; bodyLarge is Material3's default text style.
                    Text.Text(displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalTypography.INSTANCE)).getBodyLarge(), composer, 0, 0, 65534);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    ExpenseFields.CategoryIcon(this.category.getId(), null, 28, 13, composer, 3456);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
