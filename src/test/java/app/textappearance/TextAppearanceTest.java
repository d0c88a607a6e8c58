/*
 * Reads text appearance styles into TextAppearance and checks how their font is loaded and handed
 * on: to a TextPaint, to a FontCallback, and to a view through FontApplyCallback. The shared
 * callback appends either the loaded Typeface or the failure reason to results. Each test can
 * therefore check what was delivered, and whether it came at once or only after the main looper
 * ran. Idling the main looper is what delivers a result in the tests that wait.
 */
package app.textappearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.widget.TextView;

import com.lorlabex.amortiza.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.font.FontCallback;
import app.menu.TargetHolder;
import app.typeface.TypefaceTarget;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final FontCallback callback = new FontCallback() {
        @Override
        public void onLoaded(Typeface typeface, boolean fontResolveInfo) {
            results.add(typeface);
        }

        @Override
        public void onFailure(int reason) {
            results.add(reason);
        }
    };

    @Test
    public void readsTheStyleAndPutsItsLoadedFontOnThePaint() {
        TextAppearance appearance = new TextAppearance(context, R.style.PlainTextAppearance);
        assertEquals(20f, appearance.textSize, 0f);
        assertEquals(Typeface.ITALIC, appearance.textStyle);
        assertEquals(0xFF112233, appearance.textColor.getDefaultColor());
        assertEquals(R.font.plain, appearance.fontId);
        TextPaint paint = new TextPaint();

        // After the looper runs, the paint carries the style's color, size, letter spacing and
        // loaded typeface, and the callback has run exactly once.
        appearance.applyWithColors(context, paint, callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertSame(appearance.typeface, results.get(0));
        assertSame(appearance.typeface, paint.getTypeface());
        assertTrue(appearance.fontLoaded);
        assertEquals(0xFF112233, paint.getColor());
        assertEquals(20f, paint.getTextSize(), 0f);
        assertEquals(0.1f, paint.getLetterSpacing(), 0.001f);
    }

    @Test
    public void blockingLoadGivesTheFontAndLaterFetchesAnswerAtOnce() {
        TextAppearance appearance = new TextAppearance(context, R.style.PlainTextAppearance);
        // loadTypeface returns the loaded font directly, so the result is not the sans-serif
        // italic fallback.
        Typeface typeface = appearance.loadTypeface(context);
        assertNotSame(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC), typeface);
        // With the font already loaded, fetchFont answers before any looper work, so results holds
        // that typeface at once.
        appearance.fetchFont(context, callback);
        assertEquals(List.of(typeface), results);
    }

    @Test
    public void withoutAFontResourceTheFallbackFamilyAnswersAtOnce() {
        TextAppearance appearance = new TextAppearance(context, R.style.PlainTextAppearance_NoFont);
        // With no font resource, the answer is the sans-serif family in the style's italic style,
        // delivered synchronously.
        appearance.fetchFont(context, callback);
        assertEquals(List.of(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC)), results);
    }

    @Test
    public void aRestrictedContextFailsTheLoadLater() {
        Context restricted = new ContextWrapper(context) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        };
        TextAppearance appearance = new TextAppearance(restricted, R.style.PlainTextAppearance);
        appearance.fetchFont(restricted, callback);
        // The failure is not reported inside fetchFont. It arrives once the looper runs, with
        // reason -4, and fontLoaded is still set.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-4), results);
        assertTrue(appearance.fontLoaded);
    }

    @Test
    public void anAppliedFontReplacesTheTargetsCallbackUntilCancelled() {
        TypefaceTarget target = new TypefaceTarget(new TextView(context));
        FontApplyCallback older = new FontApplyCallback(new TargetHolder(target), Typeface.SERIF);
        FontApplyCallback callback = new FontApplyCallback(new TargetHolder(target), Typeface.SERIF);
        target.fontCallback = older;
        // Loading on the new callback cancels the callback the target held before and puts the
        // typeface on the view.
        callback.onLoaded(Typeface.MONOSPACE, false);
        assertTrue(older.cancelled);
        assertSame(Typeface.MONOSPACE, target.view.getTypeface());
        // A cancelled callback ignores the failure, so the serif fallback never replaces the
        // monospace typeface.
        callback.cancelled = true;
        callback.onFailure(1);
        assertSame(Typeface.MONOSPACE, target.typeface);
    }
}
