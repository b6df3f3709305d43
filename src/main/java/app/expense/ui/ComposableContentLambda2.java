/*
 * Icon content block for Compose: it draws the resource named by iconRes with the stored tint,
 * padded by 5, sized to 15 and with no content description.
 */
package app.expense.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.resources.IconResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    public final int iconRes;
    public final long tint;

    public ComposableContentLambda2(long tint, int iconRes) {
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Skips when the two low bits of the changed word equal 2 and the composer allows
        // skipping. For example, 6 & 3 is 2, so the group is skipped, while 3 & 3 is 3, so the
        // icon is drawn.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon resource is resolved anew on each draw through IconResources.resolveIcon
            // with the current composer.
            IconKt.Icon(IconResources.resolveIcon(this.iconRes, composer, 0), null, SizeKt.size(PaddingKt.padding(Modifier.Companion, 5), 15), this.tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
