package com.elvevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.stub.backend.BackendServer;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as a device would, against the stand-in backend: the manifest's Firebase provider, the
 * launcher's splash, then the activity that the splash opens.
 */
public final class AppRun {

    private AppRun() {
    }

    public static BackendServer startBackend() throws Exception {
        return BackendServer.start(BackendServer.configuredPort());
    }

    /** Idles the main looper until the condition holds, giving the request threads time (up to 10 s). */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Whether each request that the app has sent is answered and its answer handed on: Volley keeps
     * a request in its queue's current set until the answer's delivery on the main looper ends. A
     * cancelled request gets no answer, and one that an earlier test left there may never leave it.
     */
    public static boolean allAnswered() {
        Object queue = org.robolectric.util.ReflectionHelpers.getField(com.raltevo.android.vhbuildertools.Uf.RequestManager.getInstance(), "mainQueue");
        java.util.Set<com.android.volley.Request<?>> current = org.robolectric.util.ReflectionHelpers.getField(queue, "mCurrentRequests");
        synchronized (current) {
            return current.stream().allMatch(com.android.volley.Request::isCanceled);
        }
    }

    /** Idles until the condition holds, meanwhile scrolling the activity's lists as scrollUntil(View, ...) does. */
    public static boolean scrollUntil(Activity activity, java.util.function.BooleanSupplier condition) throws InterruptedException {
        return scrollUntil(activity.getWindow().getDecorView(), condition);
    }

    /**
     * Idles until the condition holds, meanwhile scrolling down half a page at a time, as a person looks further
     * down for a row that the screen doesn't show yet: the given list (a RecyclerView or a ListView), or else every
     * shown list under the given view (a screen); a list that has reached its end goes back to its top (up to 10 s).
     */
    public static boolean scrollUntil(android.view.View screenOrList, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            for (android.view.View list : lists(screenOrList)) {
                if (list.canScrollVertically(1)) {
                    scrollBy(list, Math.max(1, list.getHeight() / 2));
                } else if (list.canScrollVertically(-1)) {
                    scrollToTop(list);
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Scrolls the given list (a RecyclerView or a ListView), or else every shown list under the given view, back to its top. */
    public static void scrollToTop(android.view.View screenOrList) {
        for (android.view.View list : lists(screenOrList)) {
            for (int i = 0; i < 1000 && list.canScrollVertically(-1); i++) {
                scrollBy(list, -Math.max(1, list.getHeight()));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts that the activity shows while the given list (or every list under the given view) is scrolled from
     * its top to its end, half a page at a time, as a person reads the whole list; each text once, in the order first
     * seen.
     */
    public static java.util.List<String> textsThrough(Activity activity, android.view.View screenOrList) {
        return textsThrough(() -> texts(activity), screenOrList);
    }

    /** The texts that the view (a screen's, a popup's) shows while the list is read through (see textsThrough(Activity, ...)). */
    public static java.util.List<String> textsThrough(android.view.View view, android.view.View screenOrList) {
        return textsThrough(() -> texts(view), screenOrList);
    }

    private static java.util.List<String> textsThrough(java.util.function.Supplier<java.util.List<String>> texts, android.view.View screenOrList) {
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        scrollToTop(screenOrList);
        for (int i = 0; i < 500; i++) {
            seen.addAll(texts.get());
            boolean moved = false;
            for (android.view.View list : lists(screenOrList)) {
                if (list.canScrollVertically(1)) {
                    scrollBy(list, Math.max(1, list.getHeight() / 2));
                    moved = true;
                }
            }
            if (!moved) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return new java.util.ArrayList<>(seen);
    }

    /** The given view when it is a list (a RecyclerView or a ListView), else the shown lists under it. */
    private static java.util.List<android.view.View> lists(android.view.View screenOrList) {
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        if (isList(screenOrList)) {
            out.add(screenOrList);
        } else {
            listsUnder(screenOrList, out);
        }
        return out;
    }

    private static boolean isList(android.view.View view) {
        return view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.AbsListView;
    }

    private static void listsUnder(android.view.View view, java.util.List<android.view.View> out) {
        if (!view.isShown()) {
            return;
        }
        if (isList(view)) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                listsUnder(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void scrollBy(android.view.View list, int by) {
        if (list instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) list).scrollListBy(by);
        } else {
            list.scrollBy(0, by);
        }
    }

    /** The intent of the next activity that the given one starts, or null after 10 s. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Ends the app's process: drops the app's singletons, as a new process starts without them. */
    public static void endProcess() {
        // A new process: Robolectric keeps the app's singletons from one test to the next.
        dropPendingAnswers();
        com.raltevo.android.vhbuildertools.session.AppSession.clearInstance();
        com.elvevo.app.activities.interceptor.InterceptorService.clearInitiator();
        // nor the payment flow that a payment link left active
        com.raltevo.android.vhbuildertools.config.AppConfig.isPaymentFlowActive = false;
        // nor an activity start still queued from the last one (the app's own restart's launch intent)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // nor a screen held for a return (a relogin's, the profile's): the finish screen would go back to it
        com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().clear();
        com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder.getInstance().setEnabled(false);
        // an error popup or loading indicator left showing by the last test would block this run's
        com.raltevo.android.vhbuildertools.popups.FailPopup.isShowing = false;
        try {
            java.lang.reflect.Field loading = com.raltevo.android.vhbuildertools.Ve.LoadingIndicator.class.getDeclaredField("instance");
            loading.setAccessible(true);
            loading.set(null, null);
            // the home page headers' 497 answer, which a new process has not fetched yet
            java.lang.reflect.Field header = com.raltevo.android.vhbuildertools.header.HeaderSectionView.class.getDeclaredField("cachedResponse");
            header.setAccessible(true);
            header.set(null, null);
            java.lang.reflect.Field header2 = com.raltevo.android.vhbuildertools.header.NewHeaderSectionView.class.getDeclaredField("cachedWelcomeResponse");
            header2.setAccessible(true);
            header2.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher and returns the splash, after its config request was answered. */
    public static SplashActivity1 startSplash() {
        endProcess();
        // The host starts the providers that the manifest declares before the first activity.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.renletix.leumicard.firebaseinitprovider");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.renletix.leumicard.com.squareup.picasso");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity1.class, launch).setup().get();
    }

    /**
     * Ends a test as its process would end: the app's requests still waiting for an answer are
     * cancelled (the app's own RequestManager.cancelAll), so that no answer lands in the next test's
     * screens or caches (a home page's late 497 greeted the next customer by the last one's name).
     */
    public static void dropPendingAnswers() {
        com.raltevo.android.vhbuildertools.Uf.RequestManager.getInstance().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and returns the MainActivity that the splash opens, with its first answers in. */
    public static MainActivity startMain() throws InterruptedException {
        Intent next = nextStarted(startSplash());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil(() -> false);
        return main;
    }

    /** The controller that made the activity: it drives the activity's life as the phone does (pause, stop, a turn). */
    public static org.robolectric.android.controller.ActivityController<MainActivity> phone(MainActivity main) {
        return org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(main), "controller");
    }

    /**
     * Opens the user name and password login screen as the guest home page does (its title's click),
     * types the user and password into its fields and presses its login button. Returns the screen.
     */
    public static androidx.fragment.app.Fragment submitLogin(MainActivity main, String user, String password) {
        android.view.ViewGroup guest = findView(main.getWindow().getDecorView(),
                com.raltevo.android.vhbuildertools.guestsection.GuestSectionView.class);
        if (guest == null) {
            throw new AssertionError("no guest home page: " + texts(main));
        }
        tap(((com.raltevo.android.vhbuildertools.bindings.HomePageGuestBinding) androidx.databinding.DataBindingUtil
                .getBinding(guest.getChildAt(0))).titleText);
        androidx.fragment.app.Fragment[] screen = new androidx.fragment.app.Fragment[1];
        idle(() -> (screen[0] = findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.login.login_username_password.LoginUserNamePasswordFragment.class)) != null
                && screen[0].getView() != null);
        if (screen[0] == null || screen[0].getView() == null) {
            throw new AssertionError("the login screen did not open: " + texts(main));
        }
        android.view.View view = screen[0].getView();
        ((com.elvevo.app.views.input_fields.InputField) view.findViewById(com.renletix.leumicard.R.id.login_username_password_username_field))
                .getEditText().setText(user);
        ((com.elvevo.app.views.input_fields.InputField) view.findViewById(com.renletix.leumicard.R.id.login_username_password_field))
                .getEditText().setText(password);
        tap(view.findViewById(com.renletix.leumicard.R.id.login_username_password_button));
        return screen[0];
    }

    /**
     * A click on the small widget: its broadcast starts InterceptorActivity, which finishes in onCreate and so, as on
     * a phone, is only created (resumed, App would take it for the activity in front).
     */
    public static void tapWidget(MainActivity main) throws InterruptedException {
        main.sendBroadcast(new Intent(main, com.elvevo.app.widget.MaxSmallWidget.class).setAction("com.elvevo.app.widget.action.PERUT"));
        idleUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Robolectric.buildActivity(com.elvevo.app.activities.interceptor.InterceptorActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).create();
    }

    /** Logs the user in through the login screen (see submitLogin) and idles until the home page is back. */
    public static void login(MainActivity main, String user, String password) {
        submitLogin(main, user, password);
        if (!idle(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()
                && findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.guestsection.GuestSectionView.class) == null)) {
            throw new AssertionError("no logged-in home page after login: " + main.getCurrentScreen() + " " + texts(main));
        }
    }

    private static boolean idle(java.util.function.BooleanSupplier condition) {
        try {
            return idleUntil(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen of the given type, once the app has opened it and it has its view. */
    public static <T extends androidx.fragment.app.Fragment> T screen(MainActivity main, Class<T> type) throws InterruptedException {
        Object[] f = new Object[1];
        org.junit.Assert.assertTrue(type.getSimpleName() + " not opened: " + main.getCurrentScreen() + " " + texts(main), idleUntil(() ->
                (f[0] = findFragment(main.getSupportFragmentManager(), type)) != null && type.cast(f[0]).getView() != null));
        return type.cast(f[0]);
    }

    /** Waits for the view with the given id to show, then clicks it. */
    public static void click(MainActivity main, int id) throws InterruptedException {
        org.junit.Assert.assertTrue(main.getCurrentScreen() + " " + texts(main), idleUntil(() ->
                main.findViewById(id) != null && main.findViewById(id).isShown()));
        tap(main.findViewById(id));
    }

    /**
     * Taps the view as a person can: it is shown, lies on the screen (scrolled to first, as a person
     * scrolls), has a width and a height, and shows a word or an image (its own, or one that it holds);
     * else the test fails naming the view's id and screen.
     */
    public static void tap(android.view.View view) {
        reach(view);
        view.performClick();
    }

    /** Taps the row at the given place of a list (ListView, Spinner's list, ...) as a person can (see tap), scrolled to first. */
    public static void tapItem(android.widget.AbsListView list, int position) {
        if (list == null) {
            throw new AssertionError("no list to tap");
        }
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.view.View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError(name(list) + " shows no row " + position);
        }
        reach(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Ticks or unticks a check box or switch by a tap (see tap), when it isn't so already. */
    public static void check(android.widget.CompoundButton box, boolean checked) {
        if (box == null) {
            throw new AssertionError("no check box to tap");
        }
        if (box.isChecked() != checked) {
            tap(box);
        }
    }

    /**
     * Scrolls the view onto the screen as a person does before touching it, and checks what tap
     * checks: shown, on the screen, a width and a height, a word or an image. Else the test fails
     * naming the view's id and screen.
     */
    public static void reach(android.view.View view) {
        if (view == null) {
            throw new AssertionError("no view to tap");
        }
        if (!view.isShown()) {
            throw new AssertionError(name(view) + " is not shown");
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name(view) + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
        } else if (!view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError(name(view) + " lies off the screen");
        } else if (!showsWordOrImage(view, false) && !(view instanceof android.widget.CompoundButton && labelBeside(view))) {
            throw new AssertionError(name(view) + " shows no word or image");
        }
    }

    /** Whether the view, or a shown view that it holds, shows a word (or, unless wordsOnly, an image), with a size. */
    private static boolean showsWordOrImage(android.view.View view, boolean wordsOnly) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            if (text.getText().toString().trim().length() > 0 || (text.getText().length() == 0 && shownHint(text).length() > 0)) {
                return true;
            }
            if (!wordsOnly) {
                for (android.graphics.drawable.Drawable d : text.getCompoundDrawablesRelative()) {
                    if (showsImage(d)) {
                        return true;
                    }
                }
                for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) {
                    if (showsImage(d)) {
                        return true;
                    }
                }
            }
        }
        // the slider stand-in draws its value label itself
        if (view instanceof com.onoapps.hanan.verticalseekbar.VerticalSeekBar
                && ((com.onoapps.hanan.verticalseekbar.VerticalSeekBar) view).getLabelText().trim().length() > 0) {
            return true;
        }
        if (!wordsOnly && view instanceof android.widget.ImageView && showsImage(((android.widget.ImageView) view).getDrawable())) {
            return true;
        }
        android.graphics.drawable.Drawable background = view.getBackground();
        if (!wordsOnly && background != null && background.getCurrent() instanceof android.graphics.drawable.BitmapDrawable) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWordOrImage(group.getChildAt(i), wordsOnly)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The hint that an empty text field shows: its own, or the one that the TextInputLayout holding it shows for
     * it (the layout takes the field's own hint).
     */
    private static String shownHint(android.widget.TextView field) {
        if (field.getHint() != null && field.getHint().toString().trim().length() > 0) {
            return field.getHint().toString().trim();
        }
        for (android.view.ViewParent p = field.getParent(); p != null; p = p.getParent()) {
            if (p instanceof com.google.android.material.textfield.TextInputLayout) {
                com.google.android.material.textfield.TextInputLayout layout = (com.google.android.material.textfield.TextInputLayout) p;
                return layout.getEditText() == field && layout.isHintEnabled() && layout.getHint() != null
                        ? layout.getHint().toString().trim() : "";
            }
        }
        return "";
    }

    /**
     * Whether the drawable, in its current state, draws something: not an empty state (a selector with an image
     * only for its chosen state), nor a clear colour.
     */
    private static boolean showsImage(android.graphics.drawable.Drawable drawable) {
        android.graphics.drawable.Drawable current = drawable == null ? null : drawable.getCurrent();
        if (current == null || current.getAlpha() == 0) {
            return false;
        }
        if (current instanceof android.graphics.drawable.ColorDrawable) {
            return ((android.graphics.drawable.ColorDrawable) current).getColor() >>> 24 != 0;
        }
        return true;
    }

    /** Whether a check box's or switch's row shows a word beside it. */
    private static boolean labelBeside(android.view.View view) {
        if (!(view.getParent() instanceof android.view.ViewGroup)) {
            return false;
        }
        android.view.ViewGroup row = (android.view.ViewGroup) view.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) != view && showsWordOrImage(row.getChildAt(i), true)) {
                return true;
            }
        }
        return false;
    }

    /** The view's id and the screen that shows it, for a failure's message. */
    private static String name(android.view.View view) {
        String id = view.getId() == android.view.View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        java.util.List<String> words = view.getId() == android.view.View.NO_ID ? texts(view) : java.util.Collections.emptyList();
        return "\"" + id + "\"" + (words.isEmpty() ? "" : " holding " + words) + " on " + screen(view);
    }

    /**
     * The screen that shows the view: MainActivity's current screen, or the activity's name, and the innermost
     * fragment whose view holds it.
     */
    private static String screen(android.view.View view) {
        android.content.Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        String screen = context instanceof MainActivity ? String.valueOf(((MainActivity) context).getCurrentScreen())
                : context instanceof Activity ? context.getClass().getSimpleName() : "no activity";
        androidx.fragment.app.Fragment holder = context instanceof androidx.fragment.app.FragmentActivity
                ? holder(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), view) : null;
        return holder == null ? screen : screen + " (" + holder.getClass().getSimpleName() + ")";
    }

    /** The innermost fragment under the manager whose view holds the given view, or null. */
    private static androidx.fragment.app.Fragment holder(androidx.fragment.app.FragmentManager manager, android.view.View view) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f.getView() == null || !holds(f.getView(), view)) {
                continue;
            }
            androidx.fragment.app.Fragment child = f.isAdded() ? holder(f.getChildFragmentManager(), view) : null;
            return child != null ? child : f;
        }
        return null;
    }

    private static boolean holds(android.view.View root, android.view.View view) {
        for (Object v = view; v instanceof android.view.View; v = ((android.view.View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    /** The first fragment of the given type among the manager's fragments and their children. */
    public static <T extends androidx.fragment.app.Fragment> T findFragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? findFragment(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The first shown view of the given type under the given one. */
    public static <T extends android.view.View> T findView(android.view.View view, Class<T> type) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the nth (from 0) shown TextView whose text is the given one, or, when it has no click
     * listener, the nearest enclosing view that has one (a list row).
     */
    public static void clickText(Activity activity, String text, int nth) {
        java.util.List<android.widget.TextView> found = new java.util.ArrayList<>();
        withText(activity.getWindow().getDecorView(), text, found);
        if (found.size() <= nth) {
            throw new AssertionError("no shown \"" + text + "\" #" + nth + " in " + texts(activity));
        }
        android.view.View target = found.get(nth);
        while (!target.hasOnClickListeners() && target.getParent() instanceof android.view.View) {
            target = (android.view.View) target.getParent();
        }
        tap(target);
    }

    private static void withText(android.view.View view, String text, java.util.List<android.widget.TextView> out) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            out.add((android.widget.TextView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                withText(((android.view.ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** The texts that the activity shows, in view order. */
    public static java.util.List<String> texts(Activity activity) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts that the view (e.g. a popup's) shows, in view order. */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view != null) {
            collect(view, out);
        }
        return out;
    }

    private static void collect(android.view.View view, java.util.List<String> out) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * A device with a fingerprint sensor and an enrolled finger (Robolectric resets this for each
     * test), and a new process's biometric singletons (Robolectric keeps the app's statics).
     */
    public static void fingerprintDevice() {
        com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.resetInstance();
        com.raltevo.android.vhbuildertools.biometric.FingerprintHelper.resetInstance();
        org.robolectric.shadows.ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /**
     * On a fingerprintDevice the login (submitLogin) goes on to offer fingerprint login
     * (TouchIdAddFragment): turns its switch on and agrees (384). Returns once the app has stored
     * the password, encrypted with the key that 384 answered.
     */
    public static void enableFingerprintLogin(MainActivity main, String user, String password) {
        submitLogin(main, user, password);
        com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment[] screen = new com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment[1];
        if (!idle(() -> (screen[0] = findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment.class)) != null && screen[0].getView() != null)) {
            throw new AssertionError("no fingerprint login offer after login: " + main.getCurrentScreen() + " " + texts(main));
        }
        tap(screen[0].getView().findViewById(com.renletix.leumicard.R.id.touch_id_add_switch));
        tap(screen[0].getView().findViewById(com.renletix.leumicard.R.id.touch_id_add_agree_button));
        if (!idle(() -> com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().hasStoredKey())) {
            throw new AssertionError("fingerprint login not stored: " + main.getCurrentScreen() + " " + texts(main));
        }
    }
}
