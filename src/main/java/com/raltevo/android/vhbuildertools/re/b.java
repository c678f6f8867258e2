package com.raltevo.android.vhbuildertools.re;

import com.elvevo.App;
import com.elvevo.app.models.response.Interface111Response;
import com.raltevo.android.vhbuildertools.benefits.BenefitsCallback;
import com.raltevo.android.vhbuildertools.session.AppSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the benefits of the last interface 111 answer (the session's copy and a map by benefit
 * id) and the user's favourites in it. f() is the process-wide instance.
 */
public class b {

    private static b instance;

    private final Map<Integer, Interface111Response.DLBenefits> benefitsById = new HashMap<>();
    private BenefitsCallback pendingCallback;
    private String key;

    public static synchronized b f() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /**
     * Stores a loaded 111 answer in the session and indexes its benefits by id. A callback left
     * by p() is told of it once.
     */
    public void i(Interface111Response response) {
        AppSession.getInstance().setInterface111Response(response);
        benefitsById.clear();
        if (response != null && response.getDO() != null && response.getDO().getDLBenefits() != null) {
            for (Interface111Response.DLBenefits benefit : response.getDO().getDLBenefits()) {
                if (benefit != null) {
                    benefitsById.put(benefit.getId(), benefit);
                }
            }
        }
        if (response != null && pendingCallback != null) {
            BenefitsCallback callback = pendingCallback;
            pendingCallback = null;
            callback.onBenefitsReceived(response);
        }
    }

    /**
     * Stores the answer as i(response) does, then passes it to the given callback.
     */
    public void i(Interface111Response response, BenefitsCallback callback) {
        i(response);
        if (callback != null) {
            callback.onBenefitsReceived(response);
        }
    }

    /**
     * The benefits of the stored answer by id; empty before the first answer.
     */
    public Map<Integer, Interface111Response.DLBenefits> g() {
        return benefitsById;
    }

    /**
     * Records a favourite change of one benefit in the stored answer: the benefit's flag and the
     * answer's favourites list (DLFav).
     */
    public void k(boolean favourite, int benefitId, String name) {
        App.logDebug("favourite " + benefitId + " " + name + " : " + favourite);
        Interface111Response.DLBenefits benefit = benefitsById.get(benefitId);
        if (benefit != null) {
            benefit.setFav(favourite);
        }
        Interface111Response response = AppSession.getInstance().getInterface111Response();
        if (response == null || response.getDO() == null) {
            return;
        }
        List<Interface111Response.DLFav> favourites = response.getDO().getDLFav();
        if (favourites == null) {
            favourites = new ArrayList<>();
            response.getDO().setDLFav(favourites);
        }
        Iterator<Interface111Response.DLFav> it = favourites.iterator();
        boolean listed = false;
        while (it.hasNext()) {
            Interface111Response.DLFav fav = it.next();
            if (fav != null && fav.getId() == benefitId) {
                if (favourite) {
                    listed = true;
                } else {
                    it.remove();
                }
            }
        }
        if (favourite && !listed) {
            Interface111Response.DLFav fav = new Interface111Response.DLFav();
            fav.setId(benefitId);
            favourites.add(fav);
        }
    }

    /**
     * Drops the stored benefits, so the next benefits screen loads them again.
     */
    public void d() {
        benefitsById.clear();
        AppSession.getInstance().setInterface111Response(null);
    }

    /**
     * Sets the key the stored benefits belong to; another key drops them (d()).
     */
    public void q(String newKey) {
        if (key != null && !key.equals(newKey)) {
            d();
        }
        key = newKey;
    }

    /**
     * Tells the callback of the stored answer at once, or of the next one i() stores.
     */
    public void p(BenefitsCallback callback) {
        Interface111Response response = AppSession.getInstance().getInterface111Response();
        if (response != null) {
            callback.onBenefitsReceived(response);
        } else {
            pendingCallback = callback;
        }
    }
}
