/*
 * Holds the display fields of a generic splash screen as a Serializable value. The constructor
 * copies each field once from data.getSplashScreen(). The getters return the fields unchanged,
 * except that getBodyText adds a prefix. hasContent tells whether any body, hint or note text is
 * present.
 */
package com.raltevo.android.vhbuildertools.splash;

import android.text.TextUtils;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.DO300;
import com.elvevo.app.models.response.Interface300Response;

import java.io.Serializable;
import java.util.List;

public class SplashScreenModel implements Serializable {

    private String badge;
    private String title;
    private String bodyText;
    private String subtitle;
    private String hintText;
    private String footnote;
    private String caption;
    private String imageUrl;
    private String linkText;
    private String linkUrl;
    private String extraTitle;
    private String extraText;
    private ClientButton primaryButton;
    private ClientButton secondaryButton;
    private String firstLabel;
    private String secondLabel;
    private String noteText;

    private List<DO300.GenericSplashScreenData.Tags> tags;

    /**
     * data and its getSplashScreen() must not be null.
     */
    public SplashScreenModel(Interface300Response.GenericSplashScreenData data) {
        // Every line calls getSplashScreen() again, so a null splash screen fails with
        // NullPointerException on this first call.
        this.title = data.getSplashScreen().getTitle();
        this.subtitle = data.getSplashScreen().getSubtitle();
        this.imageUrl = data.getSplashScreen().getImageUrl();
        this.primaryButton = data.getSplashScreen().getButton();
        this.secondaryButton = data.getSplashScreen().getButton2();

        this.firstLabel = data.getSplashScreen().getFirstLabel();
        this.secondLabel = data.getSplashScreen().getSecondLabel();
        this.footnote = data.getSplashScreen().getFootnote();

        this.linkText = data.getSplashScreen().getLinkText();
        this.linkUrl = data.getSplashScreen().getLinkUrl();

        this.bodyText = data.getSplashScreen().getBodyText();
        this.hintText = data.getSplashScreen().getHintText();
        this.noteText = data.getSplashScreen().getNoteText();

        this.tags = data.getSplashScreen().getTags();
        this.badge = data.getSplashScreen().getBadge();

        this.caption = data.getSplashScreen().getCaption();

        // The splash data carries no extra data (only Screen and Rate), so extraTitle and
        // extraText stay null.
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public ClientButton getPrimaryButton() {
        return primaryButton;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getCaption() {
        return caption;
    }

    public String getHintText() {
        return hintText;
    }

    // Prefixed with a right-to-left mark.
    public String getBodyText() {
        return "\u200F" + bodyText;
    }

    public String getNoteText() {
        return noteText;
    }

    public String getBadge() {
        return badge;
    }

    public List<DO300.GenericSplashScreenData.Tags> getTags() {
        return tags;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFootnote() {
        return footnote;
    }

    public String getTitle() {
        return title;
    }

    public ClientButton getSecondaryButton() {
        return secondaryButton;
    }

    /**
     * Title, subtitle, image, buttons and tags do not count here. TextUtils.isEmpty treats null
     * and an empty string alike, so with body "", hint null and note "x" the result is true.
     */
    public boolean hasContent() {
        return !TextUtils.isEmpty(bodyText) ||
                !TextUtils.isEmpty(hintText) ||
                !TextUtils.isEmpty(noteText);
    }
}
