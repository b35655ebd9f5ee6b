package cn.gallerix.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label that can show a red prefix (usually "*", the required mark) before its text. setPrefix
 * may come before or after setText; "" removes the mark.
 */
public class RequiredTextView extends AppCompatTextView {
    private static final int PREFIX_COLOR = Color.parseColor("#FF0000");

    // Not initialised here: TextView's constructor already calls setText, before field
    // initialisers would run.
    private CharSequence prefix;
    private CharSequence content;

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrefix(CharSequence prefix) {
        this.prefix = prefix;
        setText(content);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        content = text == null ? "" : text;
        if (TextUtils.isEmpty(prefix)) {
            super.setText(content, type);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(prefix);
        sb.setSpan(new ForegroundColorSpan(PREFIX_COLOR), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(content);
        super.setText(sb, BufferType.SPANNABLE);
    }
}
