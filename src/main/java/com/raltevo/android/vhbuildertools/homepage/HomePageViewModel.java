/*
 * Holds the home page's shared signals as LiveData: a fixed set of named streams, most of them
 * SingleLiveEvent, plus four maps of per-position flags that callers create on demand. Callers
 * fire a named signal through its trigger or setter and observe it through the matching getter.
 * triggerAll fires every public named trigger except triggerRefreshing, then every flag held in
 * the four maps. Setters and triggerFavouritesUpdated use setValue and so must run on the main
 * thread, while the other triggers use postValue and may be called from any thread.
 */
package com.raltevo.android.vhbuildertools.homepage;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.response.DO305;

import java.util.LinkedHashMap;
import java.util.Map;

public class HomePageViewModel extends ViewModel {

    /**
     * Fired only by triggerRefreshing, which triggerAll does not call; getRefreshing and
     * refreshTrigger both return this same object.
     */
    private final MutableLiveData<Boolean> refreshing = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();

    private final MutableLiveData<Boolean> connectionError = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> dataEmpty = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> retryVisible = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> favouritesUpdated = new SingleLiveEvent<>();
    private final MutableLiveData<String> toastMessage = new SingleLiveEvent<>();
    private final MutableLiveData<Integer> selectedIndex = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> filterReset = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> menuOpened = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> bannerHidden = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> searchCleared = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> cardsRefreshed = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> sessionExpired = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> locationChanged = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> permissionGranted = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> contactsSynced = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> dialogDismissed = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> navigationBlocked = new SingleLiveEvent<>();
    /**
     * Posted by triggerRefreshLoaded and read through getTabSelected.
     */
    private final MutableLiveData<Boolean> tabSelected = new SingleLiveEvent<>();
    private final MutableLiveData<HomePageLayout.HomePageListener> pageChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> errorShown = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> scrollReset = new SingleLiveEvent<>();
    private final MutableLiveData<DO305.DLCards> cardsData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> accountLinked = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> logoutRequested = new SingleLiveEvent<>();

    /**
     * Keyed by the number passed to createItemFlag; LinkedHashMap keeps first-insertion order, so
     * flags fire in the order their positions were first created, and re-creating a key keeps its
     * original place.
     */
    private final Map<Integer, SingleLiveEvent<Boolean>> itemFlags = new LinkedHashMap<>();
    /**
     * Same pattern as itemFlags: sectionFlags for createSectionFlag, groupFlags for
     * createGroupFlag, rowFlags for createRowFlag.
     */
    private final Map<Integer, SingleLiveEvent<Boolean>> sectionFlags = new LinkedHashMap<>();
    private final Map<Integer, SingleLiveEvent<Boolean>> groupFlags = new LinkedHashMap<>();
    private final Map<Integer, SingleLiveEvent<Boolean>> rowFlags = new LinkedHashMap<>();

    /**
     * The key argument goes unused; the helper has the key-and-value shape Map.forEach needs, and
     * posts true to the flag.
     */
    private static void triggerRow(Integer row, SingleLiveEvent<Boolean> flag) {
        flag.postValue(true);
    }


    private static void triggerGroup(Integer group, SingleLiveEvent<Boolean> flag) {
        flag.postValue(true);
    }

    private static void triggerSection(Integer section, SingleLiveEvent<Boolean> flag) {
        flag.postValue(true);
    }

    private static void triggerItem(Integer item, SingleLiveEvent<Boolean> flag) {
        flag.postValue(true);
    }

    /**
     * Posts true to each flag in rowFlags; with an empty map nothing fires.
     */
    private void triggerRows() {
        rowFlags.forEach(HomePageViewModel::triggerRow);
    }

    private void triggerGroups() {
        groupFlags.forEach(HomePageViewModel::triggerGroup);
    }

    private void triggerSections() {
        sectionFlags.forEach(HomePageViewModel::triggerSection);
    }

    private void triggerItems() {
        itemFlags.forEach(HomePageViewModel::triggerItem);
    }

    public LiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public LiveData<Boolean> getCardsRefreshed() {
        return cardsRefreshed;
    }

    public LiveData<Boolean> getLoadingVisible() {
        return loadingVisible;
    }

    /**
     * Creates a fresh flag, replacing any earlier one under the same key; the replaced instance is
     * no longer reached by triggerAll. For example, createRowFlag(2) called twice leaves only the
     * second flag in rowFlags, so observers must use the latest returned object.
     */
    public SingleLiveEvent<Boolean> createRowFlag(int i) {
        rowFlags.put(i, new SingleLiveEvent<>());
        return rowFlags.get(i);
    }

    /**
     * Same replace-on-repeat rule as createRowFlag, applied to groupFlags.
     */
    public SingleLiveEvent<Boolean> createGroupFlag(int group) {
        groupFlags.put(group, new SingleLiveEvent<>());
        return groupFlags.get(group);
    }


    /**
     * Same replace-on-repeat rule as createRowFlag, applied to sectionFlags.
     */
    public SingleLiveEvent<Boolean> createSectionFlag(int i) {
        sectionFlags.put(i, new SingleLiveEvent<>());
        return sectionFlags.get(i);
    }


    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    /**
     * The same stream as getRefreshing: true when the home page asks its sections to reload.
     */
    public LiveData<Boolean> refreshTrigger() {
        return refreshing;
    }

    /**
     * Same replace-on-repeat rule as createRowFlag, applied to itemFlags.
     */
    public SingleLiveEvent<Boolean> createItemFlag(int i) {
        itemFlags.put(i, new SingleLiveEvent<>());
        return itemFlags.get(i);
    }

    /**
     * Returns the mutable object itself, so callers can also set it directly.
     */
    public MutableLiveData<Boolean> getErrorShown() {
        return errorShown;
    }


    /**
     * Uses setValue, so this must run on the main thread; the same holds for every setter below.
     */
    public void setLogoutRequested(Boolean logoutRequested) {
        this.logoutRequested.setValue(logoutRequested);
    }

    public void setPageChanged(HomePageLayout.HomePageListener pageChanged) {
        this.pageChanged.setValue(pageChanged);
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage.setValue(toastMessage);
    }

    public void setAccountLinked(Boolean accountLinked) {
        this.accountLinked.setValue(accountLinked);
    }

    public void setCardsData(DO305.DLCards cardsData) {
        this.cardsData.setValue(cardsData);
    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex.setValue(selectedIndex);
    }


    /**
     * Posts true to tabSelected, read through getTabSelected; triggerAll also calls it.
     */
    public void triggerRefreshLoaded() {
        tabSelected.postValue(true);
    }

    public void triggerLocationChanged() {
        locationChanged.postValue(true);
    }

    /**
     * Because triggerFavouritesUpdated uses setValue, calling this off the main thread throws at
     * that step, after the first three posts have already been queued and before the rest run.
     */
    public void triggerAll() {
        triggerConnectionError();
        triggerDataEmpty();
        triggerRetryVisible();
        triggerFavouritesUpdated();
        triggerFilterReset();
        triggerMenuOpened();
        triggerBannerHidden();
        triggerSearchCleared();
        triggerCardsRefreshed();
        triggerSessionExpired();
        triggerLocationChanged();
        triggerPermissionGranted();
        triggerContactsSynced();
        triggerDialogDismissed();
        triggerNavigationBlocked();
        triggerRefreshLoaded();
        triggerErrorShown();
        triggerScrollReset();

        // per-position flags created through the create*Flag methods
        triggerItems();
        // After items come sections, groups and rows, in that order; each map fires its flags in
        // insertion order.
        triggerSections();
        triggerGroups();
        triggerRows();
    }

    public void triggerFavouritesUpdated() {
        // The one trigger using setValue: observers run at once on the calling main thread instead
        // of later, as with postValue.
        favouritesUpdated.setValue(true);
    }

    public void triggerPermissionGranted() {
        permissionGranted.postValue(true);
    }

    public void triggerContactsSynced() {
        contactsSynced.postValue(true);
    }

    public void triggerSessionExpired() {
        sessionExpired.postValue(true);
    }

    public void triggerConnectionError() {
        connectionError.postValue(true);
    }

    public void triggerRetryVisible() {
        retryVisible.postValue(true);
    }

    public void triggerDialogDismissed() {
        dialogDismissed.postValue(true);
    }

    public void triggerNavigationBlocked() {
        navigationBlocked.postValue(true);
    }

    public void triggerDataEmpty() {
        dataEmpty.postValue(true);
    }

    public void triggerMenuOpened() {
        menuOpened.postValue(true);
    }

    public void triggerSearchCleared() {
        searchCleared.postValue(true);
    }

    public void triggerFilterReset() {
        filterReset.postValue(true);
    }


    /**
     * postValue may be called from any thread; several posts made before the main thread runs are
     * delivered once, with the last value.
     */
    public void triggerRefreshing() {
        refreshing.postValue(true);
    }

    public void triggerCardsRefreshed() {
        cardsRefreshed.postValue(true);
    }


    public void triggerBannerHidden() {
        bannerHidden.postValue(true);
    }

    public void triggerErrorShown() {
        errorShown.postValue(true);
    }

    public void triggerScrollReset() {
        scrollReset.postValue(true);
    }

    public LiveData<Boolean> getTabSelected() {
        return tabSelected;
    }

    public LiveData<Boolean> getLocationChanged() {
        return locationChanged;
    }

    public LiveData<Boolean> getFavouritesUpdated() {
        return favouritesUpdated;
    }

    public LiveData<Boolean> getLogoutRequested() {
        return logoutRequested;
    }

    public LiveData<Boolean> getPermissionGranted() {
        return permissionGranted;
    }

    public LiveData<Boolean> getContactsSynced() {
        return contactsSynced;
    }

    public LiveData<Boolean> getSessionExpired() {
        return sessionExpired;
    }

    public LiveData<Boolean> getConnectionError() {
        return connectionError;
    }

    public LiveData<Boolean> getRetryVisible() {
        return retryVisible;
    }

    public LiveData<HomePageLayout.HomePageListener> getPageChanged() {
        return pageChanged;
    }

    public LiveData<Boolean> getNavigationBlocked() {
        return navigationBlocked;
    }

    public LiveData<Boolean> getDataEmpty() {
        return dataEmpty;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<Boolean> getMenuOpened() {
        return menuOpened;
    }

    public LiveData<Boolean> getAccountLinked() {
        return accountLinked;
    }

    public LiveData<Boolean> getSearchCleared() {
        return searchCleared;
    }

    public LiveData<Boolean> getFilterReset() {
        return filterReset;
    }

    public LiveData<DO305.DLCards> getCardsData() {
        return cardsData;
    }

    /** The favourites-updated flag, under the name the money-plus section reads. */
    public LiveData<Boolean> getUpdateSignal() {
        return getFavouritesUpdated();
    }

    /** The page-changed listener, under the name the money-plus section reads. */
    public LiveData<HomePageLayout.HomePageListener> getHomePageListener() {
        return getPageChanged();
    }
}
