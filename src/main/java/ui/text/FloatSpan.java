/*
 * Character span that multiplies the paint's current alpha by a fixed factor each time the covered
 * text is drawn.
 */
package ui.text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Scales the alpha of the text it covers by a factor from 0 to 1 (the prompt fades its text with it).
 */
class FloatSpan extends CharacterStyle implements UpdateAppearance {
    private final float alpha;

    FloatSpan(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The result is truncated to an int, for example a factor of 0.5 on an alpha of 255 gives
        // 127. A factor of 0 hides the text and a factor of 1 leaves it unchanged.
        paint.setAlpha((int) (paint.getAlpha() * alpha));
    }
}
