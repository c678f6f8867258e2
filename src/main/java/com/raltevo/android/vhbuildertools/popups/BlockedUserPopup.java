package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Popup for a user the server reports as blocked (return code 29): shows the block details text.
 * Each link in the text is a row; pressing one closes the popup and hands its URL and 1-based row
 * number to the data's listener. The close button only dismisses.
 */
public class BlockedUserPopup extends Dialog {

    private final BlockedUserPopupData data;

    public BlockedUserPopup(@NonNull Context context, BlockedUserPopupData data) {
        super(context);
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getContext().getResources().getDisplayMetrics());

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(padding, padding, padding, padding);

        TextView text = new TextView(getContext());
        text.setText(buildText());
        text.setMovementMethod(LinkMovementMethod.getInstance());
        container.addView(text);

        Button close = new Button(getContext());
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> dismiss());
        container.addView(close);

        setContentView(container);
    }

    /** The details as HTML, with every link turned into a row that reports to the listener. */
    private CharSequence buildText() {
        String details = data != null && data.getDetails() != null ? data.getDetails() : "";
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(details, Html.FROM_HTML_MODE_LEGACY));
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        for (int i = 0; i < links.length; i++) {
            final String url = links[i].getURL();
            final int row = i + 1;
            int start = text.getSpanStart(links[i]);
            int end = text.getSpanEnd(links[i]);
            text.removeSpan(links[i]);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    dismiss();
                    if (data.getActionListener() != null) {
                        data.getActionListener().invoke(url, row);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
