/*
 * Static helpers for drawing text on Android: measuring and building StaticLayouts, choosing an
 * alignment from gravity, layout direction and bidirectional text, fitting a width into a window,
 * hit-testing points against rectangles and circles, and picking typefaces and PorterDuff modes.
 * The methods keep no state. An alignment from resolveGravityAlignment fits the alignment
 * parameter of createStaticLayout, whose result measureMaxLineWidth can measure.
 */
package ui.text;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;

import java.text.Bidi;

public abstract class TextLayoutUtils {
    /**
     * Returns the width of the widest line, or 0 for a null layout or a layout with no lines.
     */
    public static float measureMaxLineWidth(Layout layout) {
        if (layout == null) {
            return 0.0f;
        }
        float maxWidth = 0.0f;
        int lines = layout.getLineCount();
        for (int i = 0; i < lines; i++) {
            maxWidth = Math.max(maxWidth, layout.getLineWidth(i));
        }
        return maxWidth;
    }

    /**
     * The available width is the window rectangle's width, or the fallback when there is no
     * rectangle, minus the padding on both sides, and the result is never below 80. Example:
     * desired 500, window 400, padding 20 gives min(500, 360) = 360, while desired 50 gives 80.
     */
    public static float clampWidth(float desiredWidth, Rect windowRect, int rectWidthFallback, float padding) {
        int maxWidth = (windowRect != null ? windowRect.right - windowRect.left : rectWidthFallback);
        float clamped = Math.min(desiredWidth, maxWidth - 2.0f * padding);
        final int minWidth = 80;
        return Math.max(minWidth, clamped);
    }

    /**
     * Tests a point against the rectangle shrunk by offsetPx on every side, using strict
     * comparisons. Example: with left 0 and an offset of 10, x = 10 is outside and x = 11 is
     * inside.
     */
    public static boolean isPointInsideRect(Rect rect, int offsetPx, int x, int y) {
        return x > rect.left + offsetPx && x < rect.right - offsetPx &&
                y > rect.top + offsetPx && y < rect.bottom - offsetPx;
    }

    /**
     * Copies the text into a SpannableStringBuilder so a FloatSpan can cover all of it.
     * SPAN_INCLUSIVE_INCLUSIVE also extends the span over text inserted at either end.
     */
    public static StaticLayout createStaticLayout(CharSequence text, TextPaint paint, int width,
                                                  Layout.Alignment alignment, float alpha) {
        Spannable processed = new SpannableStringBuilder(text);
        processed.setSpan(new FloatSpan(alpha), 0, processed.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // StaticLayout.Builder exists from API 23. Older versions use the constructor with a
        // line-spacing multiplier of 1, no extra spacing and no font padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder =
                    StaticLayout.Builder.obtain(processed, 0, text.length(), paint, width);
            builder.setAlignment(alignment);
            return builder.build();
        } else {
            return new StaticLayout(processed, paint, width, alignment, 1.0f, 0f, false);
        }
    }

    /**
     * Under an RTL configuration, text whose Bidi analysis finds it all right-to-left gets START
     * and END swapped before getAbsoluteGravity resolves them against the configuration's
     * direction. Only exact START or END values are swapped.
     */
    public static Layout.Alignment resolveGravityAlignment(Resources res, int gravityValue, CharSequence text) {
        Configuration configuration = res.getConfiguration();
        int direction = configuration.getLayoutDirection();

        if (text != null && direction == View.LAYOUT_DIRECTION_RTL) {
            // DIRECTION_DEFAULT_LEFT_TO_RIGHT takes the base direction from the first strong
            // character, or left-to-right when there is none.
            Bidi bidi = new Bidi(text.toString(), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            if (bidi.isRightToLeft()) {
                if (gravityValue == Gravity.START) {
                    gravityValue = Gravity.END;
                } else if (gravityValue == Gravity.END) {
                    gravityValue = Gravity.START;
                }
            }
        }

        // The whole resolved value is compared, so a gravity that also has vertical bits set falls
        // to ALIGN_NORMAL. Example: END under RTL resolves to LEFT, which also gives ALIGN_NORMAL.
        switch (Gravity.getAbsoluteGravity(gravityValue, direction)) {
            case Gravity.CENTER_HORIZONTAL:
                return Layout.Alignment.ALIGN_CENTER;
            case Gravity.RIGHT:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    public static boolean isPointInCircle(float x, float y, PointF center, float radius) {
        // Compares squared distance with squared radius, so no square root is needed and the
        // boundary counts as outside. Example: with center (0,0) and radius 5, point (3,4) gives
        // 25 < 25, which is false.
        return Math.pow(x - center.x, 2) + Math.pow(y - center.y, 2) < Math.pow(radius, 2);
    }

    /**
     * Reports true when the text ends up against the right edge. Opposite alignment or an RTL
     * first character counts unless both hold; with neither, ALIGN_NORMAL follows the
     * configuration's direction and ALIGN_CENTER gives false.
     */
    public static boolean isRtlAligned(Layout layout, Resources res) {
        if (layout == null) {
            return false;
        }

        boolean alignOnRight = (layout.getAlignment() == Layout.Alignment.ALIGN_OPPOSITE);
        boolean firstCharRtl = layout.isRtlCharAt(0);
        boolean isRtlAligned = alignOnRight || firstCharRtl;

        if (!isRtlAligned && layout.getAlignment() == Layout.Alignment.ALIGN_NORMAL) {
            return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        } else if (layout.getAlignment() == Layout.Alignment.ALIGN_OPPOSITE && firstCharRtl) {
            // opposite alignment of right-to-left text ends up on the left
            return false;
        }

        return isRtlAligned;
    }

    public static PorterDuff.Mode toPorterDuffMode(int composeValue, PorterDuff.Mode def) {
        // Maps the listed integer codes to modes; any other code returns def unchanged.
        switch (composeValue) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                // The ADD constant is looked up by name instead of being referenced directly.
                return PorterDuff.Mode.valueOf("ADD");
            default:
                return def;
        }
    }

    /**
     * A positive style is applied on top of the given or default typeface. Style bits that the
     * chosen typeface cannot provide are simulated with fake bold or a -0.25 skew.
     */
    public static void applyTypefaceStyle(TextPaint paint, Typeface typeface, int requestedStyle) {
        if (requestedStyle > 0) {
            Typeface tf;
            if (typeface == null) {
                tf = Typeface.defaultFromStyle(requestedStyle);
            } else {
                tf = Typeface.create(typeface, requestedStyle);
            }

            paint.setTypeface(tf);

            // Keeps only the requested bits the typeface lacks. Example: BOLD_ITALIC (3) on a
            // typeface whose style is BOLD (1) gives 3 & ~1 = 2, so italic is skewed and bold is
            // not faked.
            int fake = requestedStyle & ~(tf != null ? tf.getStyle() : 0);
            paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
            paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            // Nothing is simulated, so an earlier call's fake bold and skew are cleared.
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0);
            if (typeface != null) {
                paint.setTypeface(typeface);
            } else {
                paint.setTypeface(Typeface.defaultFromStyle(requestedStyle));
            }
        }
    }

    /**
     * Tries the named family first. If there is no name, or the lookup gives null, it uses the
     * fallback code: 1, 2 and 3 pick sans-serif, serif and monospace, and any other code picks the
     * default typeface.
     */
    public static Typeface createTypeface(String fontFamily, int fallbackFontFamily, int fontWeight) {
        if (fontFamily != null) {
            Typeface typeface = Typeface.create(fontFamily, fontWeight);
            if (typeface != null) {
                return typeface;
            }
        }

        final int FONT_FAMILY_SANS_SERIF = 1;
        final int FONT_FAMILY_SERIF = 2;
        final int FONT_FAMILY_MONOSPACE = 3;
        switch (fallbackFontFamily) {
            case FONT_FAMILY_SANS_SERIF:
                return Typeface.create(Typeface.SANS_SERIF, fontWeight);
            case FONT_FAMILY_SERIF:
                return Typeface.create(Typeface.SERIF, fontWeight);
            case FONT_FAMILY_MONOSPACE:
                return Typeface.create(Typeface.MONOSPACE, fontWeight);
        }

        return Typeface.create(Typeface.DEFAULT, fontWeight);
    }
}
