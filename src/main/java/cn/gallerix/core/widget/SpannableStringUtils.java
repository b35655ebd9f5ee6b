/*
 * Collects pieces of text into one SpannableStringBuilder. Each piece waits in text, with its
 * pending click span and underline flag, until append or create passes it to flush. flush adds the
 * piece and its styles, then clears them for the next piece.
 */
package cn.gallerix.core.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: getBuilder(first).append(next).setClickSpan(span)
 * .setUnderline().create(). A style applies to the piece added last.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder result = new SpannableStringBuilder();
        private CharSequence text;
        private ClickableSpan clickSpan;
        private boolean underline;

        private Builder(CharSequence text) {
            this.text = text == null ? "" : text;
        }

        /** Closes the current piece and starts the next one. */
        public Builder append(CharSequence text) {
            flush();
            this.text = text == null ? "" : text;
            return this;
        }

        /** Makes the current piece clickable (the TextView needs LinkMovementMethod). */
        public Builder setClickSpan(ClickableSpan span) {
            this.clickSpan = span;
            return this;
        }

        /** Underlines the current piece. */
        public Builder setUnderline() {
            this.underline = true;
            return this;
        }

        public SpannableStringBuilder create() {
            flush();
            return result;
        }

        private void flush() {
            // text is null right after a flush. This lets a second create return the same result
            // without adding the last piece again.
            if (text == null) {
                return;
            }
            // For example, getBuilder("A").append("BC").setUnderline().create() gives "ABC", with
            // the underline from 1 to 3 only.
            int start = result.length();
            result.append(text);
            int end = result.length();
            List<Object> spans = new ArrayList<>();
            if (clickSpan != null) {
                spans.add(clickSpan);
            }
            if (underline) {
                spans.add(new UnderlineSpan());
            }
            for (Object span : spans) {
                // EXCLUSIVE_EXCLUSIVE keeps a span from stretching over text appended later at its
                // edges.
                result.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = null;
            clickSpan = null;
            underline = false;
        }
    }
}
