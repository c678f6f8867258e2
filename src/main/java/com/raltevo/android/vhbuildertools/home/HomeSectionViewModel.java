package com.raltevo.android.vhbuildertools.home;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;

/**
 * View model holding the state flags of a home page section
 */
public class HomeSectionViewModel extends ViewModel
{
    /**
     * Starts false and changes only through setShown.
     */
    private boolean shown = false;
    /**
     * Set to true in the constructor, so it holds true before any observer attaches.
     */
    private final MutableLiveData<Boolean> visibility = new SingleLiveEvent<>();
    /**
     * Starts true and only markInitialDone clears it. No method sets it back to true.
     */
    private boolean initial = true;
    /**
     * Starts true and only markFirstRunDone clears it. No method sets it back to true.
     */
    private boolean firstRun = true;

    public HomeSectionViewModel()
    {
        visibility.setValue(true);
    }

    public void markInitialDone()
    {
        initial = false;
    }

    public boolean getShown()
    {
        return shown;
    }

    public LiveData<Boolean> getVisibility()
    {
        return visibility;
    }

    public boolean getInitial()
    {
        return initial;
    }

    public boolean getFirstRun()
    {
        return firstRun;
    }

    public void setShown(boolean shown)
    {
        this.shown = shown;
    }

    public void markFirstRunDone()
    {
        this.firstRun = false;
    }

    // The names the Google Pay section uses: its show event is the section's shown flag, its
    // registration event the visibility event, and its one card registration the first run.

    public boolean isShowEventSent()
    {
        return getShown();
    }

    public void setShowEventSent(boolean sent)
    {
        setShown(sent);
    }

    public LiveData<Boolean> getRegistrationEvent()
    {
        return getVisibility();
    }

    public boolean canRegisterCards()
    {
        return getFirstRun();
    }

    public void markCardsRegistered()
    {
        markFirstRunDone();
    }
}
