/*
 * Fills a LinearLayout with a title row followed by one row per BoxText. Each row's label is
 * styled so its highlight text stands out, and URL and PHONE rows become clickable. Callers
 * construct the builder, set the URL and phone listeners, then call build, which adds all rows at
 * once. A listener set after build does not reach rows already added. Each build call appends a
 * fresh title and a fresh set of rows to the container.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_dispute;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qe.FontSpan;
import com.raltevo.android.vhbuildertools.bindings.DisputeTipBinding;
import com.raltevo.android.vhbuildertools.bindings.DisputeTipTitleBinding;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface658Response;

import java.util.List;

public class DisputeBoxBuilder {
    /**
     * Rows are added to the container in this list's order.
     */
    private final List<Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxText> boxTexts;
    private LinearLayout container;
    private String title;
    private BoxClickListener phoneListener;
    private BoxClickListener urlListener;

    public DisputeBoxBuilder(LinearLayout container, String title, List<Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxText> boxTexts) {
        this.container = container;
        this.title = title;
        this.boxTexts = boxTexts;
    }

    /**
     * Subclasses supply onTextClick, and onClick forwards the stored item. That item is an empty
     * string until setItem runs.
     */
    public abstract static class BoxClickListener implements View.OnClickListener {
        Context context;
        String item = "";

        public BoxClickListener(Context context) {
            this.context = context;
        }

        public void setItem(String item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            onTextClick(view, item);
        }

        public abstract void onTextClick(View v, String item);
    }

    /**
     * The title row is added before any text row, so it sits at the top of the container.
     */
    private void addBoxesToContainer() {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated with no parent, so the title row takes the container's default layout params
        // when added. Only the text rows get explicit params, from applyMargins.
        DisputeTipTitleBinding titleBinding = DisputeTipTitleBinding.inflate(inflater, null, false);
        titleBinding.setTitle(title);
        container.addView(titleBinding.getRoot());
        for (Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxText text : boxTexts) {
            DisputeTipBinding disputeTip = DisputeTipBinding.inflate(inflater, null, false);
            disputeTip.setBoxText(text);
            // The label ends up showing the styled text from getText, with getHighlight marked.
            styleHighlightedText(disputeTip.label, text.getText(), text.getHighlight());
            attachClickListener(text, disputeTip.getRoot());
            applyMargins(disputeTip);
            container.addView(disputeTip.getRoot());
        }
    }

    private void applyMargins(DisputeTipBinding disputeTip) {
        // New params replace any from the row layout. Rows span the container width with equal top
        // and bottom margins from AppUtils.dpToPx(7) and no side margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int pixels = AppUtils.dpToPx(7);
        params.setMargins(0, pixels, 0, pixels);
        disputeTip.getRoot().setLayoutParams(params);
    }

    /**
     * The view gets a lambda that passes this row's value straight to onTextClick, so one listener
     * object can serve several rows. setItem leaves item holding the value of the last row bound.
     */
    private void bindClickListener(View view, Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxText text, BoxClickListener clickListener) {
        clickListener.setItem(text.getValue());
        view.setOnClickListener(v -> clickListener.onTextClick(v, text.getValue()));
    }

    private void styleHighlightedText(TextView textView, String text, String secondaryText) {
        SpannableString s = new SpannableString(text);
        // The light font covers the whole text. The medium font and teal colour cover only the
        // first occurrence of secondaryText. Example: text "Call 03-1234" with highlight "03-1234"
        // gives start 5 and end 12. A missing highlight, or one not in text, highlights nothing.
        s.setSpan(new FontSpan(ResourcesCompat.getFont(textView.getContext(), R.font.maxbeta6_light)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (secondaryText == null || !text.contains(secondaryText)) secondaryText = "";
        int start = text.indexOf(secondaryText);
        s.setSpan(new FontSpan(ResourcesCompat.getFont(textView.getContext(), R.font.maxbeta6_medium)), start, start + secondaryText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Black covers the whole text. The teal span, added afterwards, covers the same
        // start-to-end range as the medium font.
        s.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.black)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.primary_teal);
        s.setSpan(new ForegroundColorSpan(color), start, start + secondaryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    private void attachClickListener(Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxText text, View view) {
        // A row of any other type gets no click handler. So does a URL or PHONE row whose listener
        // is unset.
        if (text.getType() == Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxType.URL && urlListener != null) {
            bindClickListener(view, text, urlListener);
        } else if (text.getType() == Interface658Response.ScreenData.NotRecognizedSection.NotRecognizedBox.BoxType.PHONE && phoneListener != null) {
            bindClickListener(view, text, phoneListener);
        }
    }

    /**
     * Returns this so calls can chain. Listeners must be set before this call to reach the rows.
     */
    public DisputeBoxBuilder build() {
        addBoxesToContainer();
        return this;
    }

    public DisputeBoxBuilder setUrlListener(BoxClickListener urlListener) {
        this.urlListener = urlListener;
        return this;
    }

    /**
     * Like setUrlListener, this takes effect only on rows added by a later build.
     */
    public DisputeBoxBuilder setPhoneListener(BoxClickListener phoneListener) {
        this.phoneListener = phoneListener;
        return this;
    }
}
