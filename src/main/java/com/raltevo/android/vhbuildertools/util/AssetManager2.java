package com.raltevo.android.vhbuildertools.util;

import android.graphics.Bitmap;

import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.assets.CardImage;
import com.elvevo.app.models.response.DO305;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The card pictures of the logged-in user, keyed by catalog image id. loadCardImages requests the
 * picture of every card design once; each arriving bitmap (storeBitmap, from the image request's
 * listener) is handed to every registered listener with the whole map.
 */
public class AssetManager2 {

    /** Told the current pictures on registration and again whenever a picture arrives. */
    public interface AssetListener {
        void setAssets(Map<Integer, CardImage> assets);
    }

    private static AssetManager2 instance;

    private final Map<Integer, CardImage> assets = new HashMap<>();
    private final List<WeakReference<AssetListener>> listeners = new ArrayList<>();

    private AssetManager2() {
    }

    public static synchronized AssetManager2 getInstance() {
        if (instance == null) {
            instance = new AssetManager2();
        }
        return instance;
    }

    /**
     * Registers the listener (once; a screen that goes away is dropped) and gives it the pictures
     * known so far right away.
     */
    public synchronized void addListener(AssetListener listener) {
        if (listener == null) {
            return;
        }
        boolean known = false;
        for (Iterator<WeakReference<AssetListener>> it = listeners.iterator(); it.hasNext(); ) {
            AssetListener l = it.next().get();
            if (l == null) {
                it.remove();
            } else if (l == listener) {
                known = true;
            }
        }
        if (!known) {
            listeners.add(new WeakReference<>(listener));
        }
        listener.setAssets(assets);
    }

    /**
     * Requests the picture of each card design in the response that is not requested yet; cards
     * without an image URL are skipped.
     */
    public synchronized void loadCardImages(DO305 response) {
        if (response == null || response.getCards() == null) {
            return;
        }
        for (DO305.DLCards card : response.getCards()) {
            String url = card.getImageUrl();
            int id = card.getCatalogImage();
            if (url == null || url.isEmpty() || assets.containsKey(id)) {
                continue;
            }
            assets.put(id, new CardImage(id, url));
            RequestManager.getInstance().loadImage(ServiceRequests.loadImage(url, id));
        }
    }

    /** Keeps the downloaded picture of catalog image id and tells the listeners. */
    public void storeBitmap(Bitmap bitmap, String url, int id) {
        List<AssetListener> current = new ArrayList<>();
        synchronized (this) {
            CardImage image = assets.get(id);
            if (image == null) {
                image = new CardImage(id, url);
                assets.put(id, image);
            }
            image.setBitmap(bitmap);
            for (Iterator<WeakReference<AssetListener>> it = listeners.iterator(); it.hasNext(); ) {
                AssetListener l = it.next().get();
                if (l == null) {
                    it.remove();
                } else {
                    current.add(l);
                }
            }
        }
        for (AssetListener l : current) {
            l.setAssets(assets);
        }
    }
}
