/*
 * Declares conversions among dp, px, sp and packed long sizes or text units, plus getters for the
 * density and font scale they depend on.
 */
package app.units;

public interface Density
{
    long toRoundedPxSize(long value);

    float toPx(float value);

    float toDpFromSize(long value);

    int roundToPx(float value);

    long toRoundedPxFromSp(long value);

    float getDensity();

    float toSpFromTextUnit(long value);

    long toTextUnit(float value);

    float toDpFromInt(int value);

    float toDp(float value);

    float getFontScale();
}
