package com.raltevo.android.vhbuildertools.lostandstolen;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.RequestFactory;
import com.raltevo.android.vhbuildertools.entities.ErrorDetails;
import com.raltevo.android.vhbuildertools.errors.ErrorDisplay;
import com.raltevo.android.vhbuildertools.presenters.BasePresenter;
import com.raltevo.android.vhbuildertools.queue.RequestQueueManager;
import com.raltevo.android.vhbuildertools.requests.ApiRequest;
import com.raltevo.android.vhbuildertools.tags.RequestTags;
import com.raltevo.android.vhbuildertools.views.BaseView;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen.ProfileCardsLostStolenPresenter;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.Interface426Response;

/**
 * Sends requests 406 and 426 and routes 426 responses to the view, which must be a
 * ProfileCardsLostStolenPresenter.
 */
public class LostStolenPresenter extends BasePresenter {

    public LostStolenPresenter(BaseView view) {
        super(view);
    }

    public void sendInterface406Request(Interface406Request request) {
        ApiRequest gsonRequest = RequestFactory.createInterface406Request(getContext(), getRequestTag(), request);
        RequestQueueManager.getInstance().addRequest(gsonRequest, InterfaceId.INTERFACE_406);
    }

    public void sendInterface426Request(Interface426Request request, boolean showProgress) {
        ApiRequest gsonRequest = RequestFactory.createInterface426Request(getContext(), getRequestTag(), request, showProgress);
        RequestQueueManager.getInstance().addRequest(gsonRequest, InterfaceId.INTERFACE_426);
    }

    @Override
    public <T> void onSuccess(RequestTags.Tag bdkTag, InterfaceId interfaceId, T response, Object tagResultRequired) {
        // Only 426 responses are handled, so a successful 406 reaches no view callback.
        // tagResultRequired must be a Boolean, or the cast throws.
        switch (interfaceId) {
            case INTERFACE_426:
                Interface426Response interface426Response = (Interface426Response) response;
                getCardView().onLostStolenResponse(interface426Response, (Boolean) tagResultRequired);
                break;
        }
    }

    @Override
    public void onFailure(RequestTags.Tag bdkTag, InterfaceId interfaceId, Object view) {
        // A transport failure shows the generic error, while onError shows the returned error
        // details. Neither one notifies the view.
        ErrorDisplay.getInstance().showGeneralError(false);
    }

    @Override
    public void onError(RequestTags.Tag bdkTag, InterfaceId interfaceId, ErrorDetails errorDetailsEntity, Object view) {
        ErrorDisplay.getInstance().showError(errorDetailsEntity, false);
    }

    protected ProfileCardsLostStolenPresenter getCardView() {
        return (ProfileCardsLostStolenPresenter) getView();
    }
}
