/*
 * Parses the text as HTML in legacy mode, so entities are decoded and supported tags styled; a
 * null text clears the view.
 */
package app.addloan.databinding;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * The report binding's text setter: the texts may carry {@code <strong>} parts (the insurance percentages), which
 * show as bold rather than as tags.
 */
public final class HtmlTextAdapter {
    private HtmlTextAdapter() {
    }

    public static void setText(TextView view, String text) {
        view.setText(text == null ? null : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
