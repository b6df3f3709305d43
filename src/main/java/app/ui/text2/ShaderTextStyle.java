/*
 * Paints text spans through a Brush's shader with a fixed alpha. The shader lives in Compose state
 * derived from this object and is read on every draw. The size state starts unspecified and uses a
 * never-equal policy, so each write counts as a change even if the size is the same.
 */
package app.ui.text2;

import androidx.compose.runtime.SnapshotStateKt;
import app.dispatch.ComposerUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.geometry.Size;

import androidx.compose.ui.graphics.Brush;

import app.lambdas.IndexedLambda;

import app.ui.text.TextPaintUtils;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/// 以画刷的着色器绘制文字的 `CharacterStyle`。
public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {

    /// 着色所用的画刷
    public final Brush brush;

    /// 绘制时应用到画笔的透明度
    public final float alpha;

    /// 尺寸状态，初始为未指定尺寸
    public final MutableState shaderState;

    /// 派生出的着色器状态
    public final State shader;

    public ShaderTextStyle(Brush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // 宽高均为 NaN 的未指定尺寸
        this.shaderState = ComposerUtils.mutableStateOf(
                new Size(9205357640488583168L), SnapshotStateKt.neverEqualPolicy());
        // derivedStateOf caches the result and recomputes it only when state that it read has
        // changed.
        this.shader = ComposerUtils.derivedStateOf(new IndexedLambda(8, this));
    }

    /// 先对画笔应用 [#alpha]，再设置当前着色器。
    @Override
    public void updateDrawState(TextPaint paint) {
        // Because the class implements UpdateAppearance, Android redraws the span without a
        // relayout; the shader is read anew on each draw.
        TextPaintUtils.applyAlpha(paint, this.alpha);
        Shader s =
                (Shader) this.shader.getValue();
        paint.setShader(s);
    }
}
