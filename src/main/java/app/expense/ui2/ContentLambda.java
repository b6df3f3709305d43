/*
 * Stores the arguments of one of six composable calls and replays them in invoke, with $$changed$
 * choosing the target: 0 HistoryComposables.StatCard, 1 AmountSections.d, 2 AmountSections.f, 3
 * UiComponents.StatTile, 4 TagUi.StatRow, and any other value IconResources.g. The fields are
 * shared by all targets, so color and items hold different types depending on which constructor
 * ran. Each branch sets bit 0 of the stored flags and passes them through d_2.a0.
 */
package app.expense.ui2;

import W.d_2;
import androidx.compose.runtime.Composer;
import app.expense.ui.VoiceInputState;
import app.tags.ui.TagUi;
import app.ui.components.UiComponents;
import g4.AmountSections;
import i3.IconResources;
import java.util.List;
import l6.z_2;
import z6.e_2;

/**
 * Recomposes one of several sections, chosen by {@code $$changed$}, with updated change flags.
 */
public final class ContentLambda implements e_2 {

    public final int $$changed$;
    /**
     * Holds an ImageVector for tags 0 to 4 and a VoiceInputState for the voice constructor; invoke
     * casts it back to match the tag.
     */
    public final Object color;
    public final String content;
    /**
     * Holds a String for tags 0 to 4 and a List for the voice constructor.
     */
    public final Object items;
    public final androidx.compose.ui.Modifier modifier;
    public final long value;
    public final int flags;

    /**
     * Fixes the tag at 3, so this constructor always leads to UiComponents.StatTile; its first
     * String becomes content and its second becomes items.
     */
    public ContentLambda(String str, String str2, long j, androidx.compose.ui.graphics.vector.ImageVector imageVector, androidx.compose.ui.Modifier modifier, int flags) {
        this.$$changed$ = 3;
        this.content = str;
        this.items = str2;
        this.value = j;
        this.color = imageVector;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The caller picks the tag here, and only tags 0 to 4 cast correctly, because the default
     * branch expects a VoiceInputState in color and a List in items.
     */
    public ContentLambda(androidx.compose.ui.graphics.vector.ImageVector imageVector, String str, String str2, long j, androidx.compose.ui.Modifier modifier, int flags, int changed) {
        this.$$changed$ = changed;
        this.color = imageVector;
        this.content = str;
        this.items = str2;
        this.value = j;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Fixes the tag at 5, which no case label matches, so invoke takes the default branch to
     * IconResources.g.
     */
    public ContentLambda(VoiceInputState voiceInputState, String str, List list, androidx.compose.ui.Modifier modifier, long j, int i) {
        this.$$changed$ = 5;
        this.color = voiceInputState;
        this.content = str;
        this.items = list;
        this.modifier = modifier;
        this.value = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ( $$changed$) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = d_2.a0(flags | 1);
                // The five stat calls share one argument order: flags, value, composer, modifier,
                // content, items, then the icon.
                HistoryComposables.StatCard(updatedFlags, value, composer, modifier, content, (String) items, (androidx.compose.ui.graphics.vector.ImageVector) color);
                return z_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = d_2.a0(flags | 1);
                AmountSections.d(updatedFlags2, value, composer2, modifier, content, (String) items, (androidx.compose.ui.graphics.vector.ImageVector) color);
                return z_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags3 = d_2.a0(flags | 1);
                AmountSections.f(updatedFlags3, value, composer3, modifier, content, (String) items, (androidx.compose.ui.graphics.vector.ImageVector) color);
                return z_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags4 = d_2.a0(flags | 1);
                UiComponents.StatTile(updatedFlags4, value, composer4, modifier, content, (String) items, (androidx.compose.ui.graphics.vector.ImageVector) color);
                return z_2.a;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags5 = d_2.a0(flags | 1);
                TagUi.StatRow(updatedFlags5, value, composer5, modifier, content, (String) items, (androidx.compose.ui.graphics.vector.ImageVector) color);
                return z_2.a;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags6 = d_2.a0(flags | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                long j = value;
                // Unlike the other branches, this call takes its data arguments first and the
                // composer and flags last.
                IconResources.g((VoiceInputState) color, content, (List) items, modifier, j, composer6, updatedFlags6);
                return z_2.a;
        }
    }
}
