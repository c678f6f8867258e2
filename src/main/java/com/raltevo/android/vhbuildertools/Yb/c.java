package com.raltevo.android.vhbuildertools.Yb;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.VolleyError;
import com.elvevo.app.models.requests.Interface554Request;
import com.elvevo.app.models.requests.Interface559Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface554Response;
import com.elvevo.app.models.response.Interface559Response;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;

import java.util.List;

/**
 * View model of the billing-address form (PayWithMaxDetailsFragment). Interface 554 gives the
 * cities and, for a city code, that city's streets; interface 559 sends the edited address. The
 * screen observes the loading flag (j), the cities (i), the streets (k) and the 559 answer (l).
 */
public class c extends ViewModel {

    /** CCode sent when no city is chosen yet: the answer then lists the cities. */
    private static final int NO_CITY = -1;

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<List<Interface554Response.DO.Location.City>> cities = new MutableLiveData<>();
    private final MutableLiveData<List<Interface554Response.DO.Location.Street>> streets = new MutableLiveData<>();
    private final MutableLiveData<Interface559Response.DO> response = new SingleLiveEvent<>();

    private GenericResponseCache cache;

    /** Every request ends the loading state, whether it answered or failed. */
    private final GenericResponseCache.GenericResponseListener listener = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {
            loading.setValue(Boolean.TRUE);
        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId id) {
            loading.setValue(Boolean.FALSE);
        }

        @Override
        public void onErrorResponse(BaseResponse.CR error, InterfaceId id) {
            loading.setValue(Boolean.FALSE);
        }
    };

    /**
     * Starts the form: keeps the screen's request cache, asks for the cities and, when the saved
     * address already has a city (cityCode other than -1), for that city's streets.
     */
    public void q(GenericResponseCache cache, int cityCode) {
        this.cache = cache;
        requestLocations(NO_CITY);
        if (cityCode != NO_CITY) {
            o(cityCode);
        }
    }

    /** Asks for the streets of the chosen city. */
    public void o(int cityCode) {
        requestLocations(cityCode);
    }

    /** Sends the edited billing address (interface 559); the answer goes to l(). */
    public void m(Interface559Request request) {
        loading.setValue(Boolean.TRUE);
        cache.sendRequest(request, InterfaceId.INTERFACE_559, Interface559Response.class,
                this::handleInterface559, listener);
    }

    public LiveData<List<Interface554Response.DO.Location.City>> i() {
        return cities;
    }

    public LiveData<Boolean> j() {
        return loading;
    }

    public LiveData<List<Interface554Response.DO.Location.Street>> k() {
        return streets;
    }

    public LiveData<Interface559Response.DO> l() {
        return response;
    }

    private void requestLocations(int cityCode) {
        loading.setValue(Boolean.TRUE);
        cache.sendRequest(new Interface554Request(cityCode), InterfaceId.INTERFACE_554, Interface554Response.class,
                this::handleInterface554, listener);
    }

    /** Publishes whichever lists the answer carries. */
    private void handleInterface554(Interface554Response result, InterfaceId id) {
        loading.setValue(Boolean.FALSE);
        if (result == null || result.getDO() == null) {
            return;
        }
        if (result.getDO().getCities() != null) {
            cities.setValue(result.getDO().getCities());
        }
        if (result.getDO().getStreets() != null) {
            streets.setValue(result.getDO().getStreets());
        }
    }

    private void handleInterface559(Interface559Response result, InterfaceId id) {
        loading.setValue(Boolean.FALSE);
        if (result != null && result.getDO() != null) {
            response.setValue(result.getDO());
        }
    }
}
