package com.raltevo.android.vhbuildertools.c8;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvevo.app.models.response.DO305;

/**
 * Activity-scoped state of the home cards, shared by HomePageFragment and
 * ProfileCardInfoControllerFragment (both take it from ViewModelProvider(requireActivity())).
 * It keeps the options the home was opened with (product id, easy-count and to-actions flags),
 * the card whose password is to be recovered (z) and the card range whose password info is asked
 * for (A). W() tells the card sections to update their data; l0() asks for a full refresh.
 */
public class g extends ViewModel {

    private final MutableLiveData<DO305.DLCards> recoverPasswordCard = new MutableLiveData<>();
    private final MutableLiveData<Integer> passwordInfoCardRange = new MutableLiveData<>();
    private final MutableLiveData<Long> updateRequests = new com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent<>();
    private final MutableLiveData<Long> refreshRequests = new MutableLiveData<>();

    private String productId;
    private boolean easyCount;
    private boolean toActions;
    private androidx.lifecycle.LifecycleOwner host;

    /** The card whose password recovery was chosen. */
    public LiveData<DO305.DLCards> z() {
        return recoverPasswordCard;
    }

    /** The card range whose password information was asked for. */
    public LiveData<Integer> A() {
        return passwordInfoCardRange;
    }

    /** The update requests of W(), each once: the home page passes them on to its card sections. */
    public LiveData<Long> getUpdateRequests() {
        return updateRequests;
    }

    /** PRODUCT_ID of the home arguments. */
    public void P(String productId) {
        this.productId = productId;
    }

    /** EASY_COUNT of the home arguments. */
    public void N(boolean easyCount) {
        this.easyCount = easyCount;
    }

    /** TO_ACTIONS of the home arguments. */
    public void Q(boolean toActions) {
        this.toActions = toActions;
    }

    /**
     * The screen now showing the cards. Update requests are posted only while it is at least
     * started.
     */
    public void O(androidx.lifecycle.LifecycleOwner host) {
        this.host = host;
    }

    /**
     * Asks the card sections to update their data (the home came back to the front).
     */
    public void W() {
        if (host == null || host.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            updateRequests.setValue(System.currentTimeMillis());
        }
    }

    /**
     * Asks for a full refresh of the cards. The opening options were used by then and are cleared.
     */
    public void l0() {
        productId = null;
        easyCount = false;
        toActions = false;
        refreshRequests.setValue(System.currentTimeMillis());
    }

    @Override
    protected void onCleared() {
        host = null;
        super.onCleared();
    }
}
