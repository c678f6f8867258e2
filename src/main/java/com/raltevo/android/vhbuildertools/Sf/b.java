package com.raltevo.android.vhbuildertools.Sf;

import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Base of every screen presenter built by ScreenFactory. A presenter lives as long as its flow; the
 * screen (activity or fragment) attaches its view on start and detaches it on stop, and while no
 * view is attached the subclasses keep the responses that arrive and replay them from replayPendingResponses(false).
 * The request module that sends this presenter's interfaces is built once, on first use, by createRequestModule().
 */
public abstract class b {

    /**
     * The view side of a presenter. showLoading shows the loading indicator before a request is sent.
     */
    public interface b_2 {
        void showLoading();
    }

    /**
     * Key of this presenter's flow. Requests are sent under it and RequestManager routes their
     * results back to the request module registered under the same key.
     */
    private final String tag;
    private b_2 view;
    private boolean paused = true;
    private BasePresenter requests;

    public b(String tag) {
        this.tag = tag;
    }

    /**
     * The ScreenFactory constant this presenter stands for; the request module sends it with
     * every request.
     */
    public abstract ScreenFactory.Screen getScreen();

    /**
     * Builds the request module bound to this presenter.
     */
    protected abstract BasePresenter createRequestModule();

    /**
     * Called with false when the attached view is started (attached or resumed), so the responses
     * held while it was away are delivered. Presenters that hold nothing keep this default.
     */
    protected void replayPendingResponses(boolean paused) {
        // nothing is held by default
    }

    /**
     * Called when the attached view stops taking responses (paused or detached).
     */
    protected void markNotReady() {
        paused = true;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The request module, built by createRequestModule() on first use and registered with RequestManager.
     */
    public BasePresenter getRequestModule() {
        if (requests == null) {
            requests = createRequestModule();
            requests.register();
        }
        return requests;
    }

    /**
     * The attached view, or null between detach and the next attach.
     */
    public b_2 getAttachedView() {
        return view;
    }

    /**
     * True while a view is attached and active, so it can be shown a response right away.
     */
    public boolean l() {
        return view != null && !paused;
    }

    /**
     * Attaches the view and delivers what was held for it.
     */
    public void attachView(b_2 view) {
        this.view = view;
        getRequestModule();
        onStart();
    }

    /**
     * The attached view is started: it takes responses again.
     */
    public void onStart() {
        paused = false;
        replayPendingResponses(false);
    }

    /**
     * Marks the attached view inactive (paused) or started again (resumed).
     */
    public void setPaused(boolean isPaused) {
        if (isPaused) {
            paused = true;
            markNotReady();
        } else {
            onStart();
        }
    }

    /**
     * Detaches the view; later responses are held until the next attach.
     */
    public void detachView() {
        paused = true;
        markNotReady();
        view = null;
    }

    /**
     * Ends the presenter with its flow: its request module stops receiving results.
     */
    public void destroy() {
        detachView();
        if (requests != null) {
            requests.unregister();
            requests = null;
        }
    }
}
