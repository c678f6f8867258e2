/*
 * Static Android helpers grouped in one class: they link and bidi-mark text, format dates and
 * versions, fire intents that open other apps, animate views open and shut, validate form input,
 * keep a crash-log preference, time network calls and route push or deep-link payloads. There is
 * no instance state. Shared state is the analyticsReported flag plus the AppSession and DataSecure
 * singletons and the App context. Some methods chain: applyUrlSpans hands each link to
 * replaceUrlSpan, which opens it through openUrl. logInvestConnection stores two timestamps that
 * calculateNetworkSpeed then compares. isUpdateRequired depends on checkClientVersion rewriting
 * the stored version. handleSsoDeepLink parses with parsePushPayload and then posts navigateToSso.
 */
package com.raltevo.android.vhbuildertools.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewaySuccessFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.Interface468Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.credit_card_field_2.NewCreditCardField;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A static utility class that serves as a repository for reusable methods.
 */
public class AppUtils {

    /**
     * Process-wide flag that calculateNetworkSpeed sets after its first analytics event, so only
     * one network-speed event is sent until the process restarts, whichever branch fires.
     */
    static boolean analyticsReported = false;

    /**
     * Returns only the agreement's URL; nothing else from the object reaches the caller.
     */
    public static String readAgr(DLAgr agr) {
        String str = agr.getUrl();
        agr.getDescription();
        return str;
    }

    /**
     * Makes the first occurrence of anchor inside text clickable and calls clickCallback on tap.
     * Other occurrences stay plain, and nothing here catches exceptions (see linkifyTextSafely for
     * that variant).
     */
    public static void linkifyText(String text, final String anchor, final TextView textViewToLinkify, final ClickCallback clickCallback) {
        int startIndex;
        int endIndex;
        // contains runs before indexOf, so both indices stay -1 when the anchor is missing. For
        // text "read terms now" and anchor "terms" the span covers 5 to 10.
        startIndex = text.contains(anchor) ? text.indexOf(anchor) : -1;
        endIndex = text.contains(anchor) ? startIndex + anchor.length() : -1;

        // If the anchor is missing the TextView is not touched, so the caller must already have
        // set the plain text for it to show anything.
        if (startIndex != -1) {
            SpannableString s = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    clickCallback.onClick();
                }

                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    ds.setColor(Color.rgb(0x67, 0xee, 0xd5));
                    // No underline, so the link is marked only by the colour set above.
                    ds.setUnderlineText(false);
                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps characters typed or inserted at either edge outside the
            // clickable range.
            s.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewToLinkify.setText(s);
            // LinkMovementMethod sends touch events to ClickableSpan; without it taps on the span
            // do nothing.
            textViewToLinkify.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Builds the message-list date label from the device clock. The same day gives the localized
     * "today" template filled with hour:minute. The previous day gives the fixed "yesterday"
     * string. Anything else gives a day.month label, with a two-digit year only when the year
     * differs.
     */
    public static String formatMessageDate(Date date) {
        // Todays date
        Date today = new Date(System.currentTimeMillis());
        Calendar now = Calendar.getInstance();
        now.setTime(today);

        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(today);
        yesterday.add(Calendar.DATE, -1);

        Calendar dayBeforeYesterday = Calendar.getInstance();
        dayBeforeYesterday.setTime(today);
        dayBeforeYesterday.add(Calendar.DATE, -2);

        // Messages date
        Calendar messages = Calendar.getInstance();
        messages.setTime(date);

        String outputDate;
        // Check if today
        if (now.get(Calendar.YEAR) == messages.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == messages.get(Calendar.DAY_OF_YEAR)) {
            // H:mm uses a 24-hour clock without a leading zero, so 9:05 in the morning becomes
            // "9:05" and 21:05 becomes "21:05".
            SimpleDateFormat dateFormat = new SimpleDateFormat("H:mm", Locale.US);
            outputDate = String.format(App.getAppContext().getString(R.string.action_manager_today), dateFormat.format(date));
        }
        // Check if yesterday
        else if (yesterday.get(Calendar.YEAR) == messages.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == messages.get(Calendar.DAY_OF_YEAR)) {
            outputDate = App.getAppContext().getString(R.string.action_manager_yesterday);
        }
        // Same year: day and month
        else if (yesterday.get(Calendar.YEAR) == messages.get(Calendar.YEAR)) {
            DateFormat dateFormat = new DateFormat();
            outputDate = String.format(App.getAppContext().getString(R.string.action_manager_day_else), dateFormat.format("dd.MM", date));
        }
        // Other year: day, month and year
        else {
            DateFormat dateFormat = new DateFormat();
            // A different year adds a two-digit year, e.g. "dd.MM.yy" gives a label such as
            // 03.11.21 inside the same template.
            outputDate = String.format(App.getAppContext().getString(R.string.action_manager_day_else), dateFormat.format("dd.MM.yy", date));
        }

        return outputDate;
    }

    /**
     * Swaps every URLSpan in input for a ClickableSpan that opens the link through
     * openUrl(MainActivity, String), then shows the result in textView with link clicks turned on.
     */
    public static void applyUrlSpans(final MainActivity activity, TextView textView, Spanned input) {
        // Spans can only be changed on a mutable copy, so the Spanned input is wrapped in a
        // SpannableStringBuilder first.
        SpannableStringBuilder spannable = new SpannableStringBuilder(input);
        URLSpan[] spans = spannable.getSpans(0, input.length(), URLSpan.class);
        for (URLSpan urlSpan : spans) {
            replaceUrlSpan(activity, spannable, urlSpan);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns a package name when the URL contains it, compared in lower case, otherwise null. The
     * return value keeps its original case, e.g. a URL holding the lowercased form of a mixed-case
     * name returns the mixed-case name. Order matters: the longer package that contains a shorter
     * one is tested first, so the longer match wins.
     */
    private static String findBrowserPackage(String url) {
        return url.toLowerCase().contains("com.sec.android.app.sbrowser") ? "com.sec.android.app.sbrowser" :
               url.toLowerCase().contains("org.mozilla.firefox") ? "org.mozilla.firefox" :
               url.toLowerCase().contains("com.UCMobile.intl".toLowerCase()) ? "com.UCMobile.intl" :
               url.toLowerCase().contains("com.opera.mini.native") ? "com.opera.mini.native" :
               url.toLowerCase().contains("com.opera.browser") ? "com.opera.browser" :
               url.toLowerCase().contains("com.mx.browser") ? "com.mx.browser" :
               url.toLowerCase().contains("mobi.mgeek.TunnyBrowser".toLowerCase()) ? "mobi.mgeek.TunnyBrowser" :
               url.toLowerCase().contains("com.facebook.katana") ? "com.facebook.katana" :
               url.toLowerCase().contains("com.facebook.orca") ? "com.facebook.orca" :
               url.toLowerCase().contains("com.twitter.android.lite") ? "com.twitter.android.lite" :
               url.toLowerCase().contains("com.twitter.android") ? "com.twitter.android" :
               url.toLowerCase().contains("jp.naver.line.android") ? "jp.naver.line.android" :
               url.toLowerCase().contains("com.linecorp.linelite") ? "com.linecorp.linelite" :
               url.toLowerCase().contains("com.tencent.mm") ? "com.tencent.mm" :
               url.toLowerCase().contains("com.cloudmosa.puffinFree".toLowerCase()) ? "com.cloudmosa.puffinFree" :
               url.toLowerCase().contains("com.instagram.android") ? "com.instagram.android" :
               url.toLowerCase().contains("com.zhiliaoapp.musically") ? "com.zhiliaoapp.musically" :
               url.toLowerCase().contains("com.android.chrome") ? "com.android.chrome" : null;
    }

    /**
     * Sets the image height to three quarters of the value getScreenWidth returns, e.g. 1080 gives
     * 810, and crops the bitmap to fill that box instead of letting it letterbox.
     */
    public static void setImageHeightFromScreen(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() * 0.75);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public static Spanned fromHtml(String html) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, which separates block elements with blank lines.
        return Html.fromHtml(html, 0);
    }

    /**
     * Joins the stored order id and the accumulated LOG_STACKTRACE preference with a space. After
     * clearLogStacktrace and no appends, the second part is a single space.
     */
    public static String getCrashReport() {
        return getStoredOrderId() + " " + DataSecure.getInstance().getStringPref("LOG_STACKTRACE");
    }

    public static String getResourceString(int resourceId) {
        return App.getAppContext().getResources().getString(resourceId);
    }

    /**
     * Returns the part after the first separator in the crash-order preference, or "" when the
     * preference is empty or holds no separator.
     */
    public static String getStoredOrderId() {
        if (!DataSecure.getInstance().getStringPref(AppConfig.KEY_CRASH_ORDER).equals("")) {
            // String.split reads the separator resource as a regular expression, so any regex
            // metacharacters in that string take their regex meaning. For "a|b" with a literal
            // separator the result is {"a","b"} and "b" is returned.
            String[] seprator = DataSecure.getInstance().getStringPref(AppConfig.KEY_CRASH_ORDER)
                    .split(getResourceString(R.string.crash_order_seperator));
            DataSecure.getInstance().getStringPref(AppConfig.KEY_ORDER_ID);
            if (seprator != null && seprator.length > 1) {
                return seprator[1];
            }
        }
        return "";
    }

    /**
     * Reads the installed versionName of this package, or "" if the package manager cannot find
     * it.
     */
    public static String getAppVersionName() {
        String version = "";
        try {
            // From API 33 the PackageInfoFlags overload is used, because the int-flag overload is
            // deprecated there.
            if (Build.VERSION.SDK_INT >= 33) {
                version = App.getAppContext().getPackageManager().getPackageInfo(App.getAppContext().getPackageName(), PackageManager.PackageInfoFlags.of(0)).versionName;
            } else {
                version = App.getAppContext().getPackageManager().getPackageInfo(App.getAppContext().getPackageName(), 0).versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Opens a chooser of map apps at the given point with zoom level 16, using the point as both
     * the map centre and the search query.
     */
    public static void openMap(BaseActivity mainActivity, double latitude, double longitude) {
        // Uri.encode escapes the comma in the query, so latitude 1.5 and longitude 2.5 become
        // q=1.5%2C2.5 while the geo: path keeps a plain comma.
        String escapedQuery = Uri.encode(latitude + "," + longitude);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("geo:" + latitude + "," + longitude + "?q=" + escapedQuery + "&z=16"));

        Intent chooser = Intent.createChooser(intent, "Launch Maps");
        mainActivity.startActivity(chooser);
    }

    /**
     * For a payment-gateway return URL, if it names a known app package, that app is started and
     * MainActivity is restarted. Otherwise, when both fragment and texts are present, the success
     * screen opens with texts in its arguments. When neither applies nothing happens.
     */
    public static void handlePaymentGatewayRedirect(MainActivity activity, String url, BaseFragment2 fragment,
                                                    Interface468Response.Do.STxts texts) {
        String browserPackage = findBrowserPackage(url);
        if (browserPackage != null) {
            launchApp(browserPackage, true);
        } else if (fragment != null && texts != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PaymentGatewaySuccessFragment.ARG_PAYMENT_GATEWAY_STXTS, texts);
            fragment.openFragment(DrillDownFragment.ScreenType.MAXPAY_PAYMENT_GATEWAY_SUCCESS, bundle);
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer without placing the call, so no call permission is
     * needed. The number is cleaned by BudgetTextFormatter before it goes into the tel: URI.
     */
    public static void dialCleanNumber(String number, BaseActivity host) {
        String uriString = "tel:" + BudgetTextFormatter.cleanNumber(BudgetTextFormatter.cleanNumber(number));
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uriString));
        host.startActivity(intent);
    }

    public static Intent buildEmailIntent(String email, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        // The message/rfc822 type limits handlers to mail apps. The CC address and the recipient
        // are each passed in an array.
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Animates v from almost nothing up to the height its content needs at the parent's width,
     * over 300 ms. The parent must already be laid out, or it reports width 0.
     */
    public static void expandView(final View v) {
        // Width is fixed to the parent's and height left UNSPECIFIED, so getMeasuredHeight gives
        // the full natural height with no outside limit.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Height 1 is set before the view becomes VISIBLE, so its first drawn frame is almost
        // empty rather than full size.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Between frames the height grows linearly, e.g. a target of 200 gives 100 at
                // interpolatedTime 0.5. On the last frame it switches to WRAP_CONTENT, so later
                // content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the framework that the view's bounds change on every frame,
                // so layout is redone.
                return true;
            }
        };

        a.setDuration(300);
        v.startAnimation(a);
    }

    /**
     * Shrinks v from its last measured height to nothing over 400 ms, slowing at the end, then
     * sets it GONE. The layout height is left at its last frame value rather than restored.
     */
    public static void collapseView(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden instead of sized to 0, so it stops taking
                // part in layout.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height drops by the interpolated fraction, e.g. 300 at interpolatedTime 0.25
                    // gives 300 - 75 = 225.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new DecelerateInterpolator());
        a.setDuration(400);

        v.startAnimation(a);
    }

    public static void openUrl(MainActivity mainActivity, String url) {
        // url is dereferenced here, so a null url throws before the null test below is reached.
        String lowerUrl = url.toLowerCase();

        if (lowerUrl == null || lowerUrl.length() < 5) {
            return;
        }

        // Only a scheme-less URL is rebuilt, and it keeps its original case. URLs
        // already starting with http keep their original case.
        if (!lowerUrl.startsWith("http")) {
            url = "https://" + url;
        }

        if (url.startsWith("HTTPS")) {
            url = url.replace("HTTPS://","https://");
        }

        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        try {
            // Any failure to start, including no app for the URI, is caught and only printed.
            mainActivity.startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** With a plain Context (no MainActivity), the URL is opened as openBrowserUrl opens it. */
    public static void openUrl(Context context, String url) {
        openBrowserUrl(context, url);
    }

    public static void openBrowserUrl(Context context, String url) {
        if (url != null && !url.isEmpty()) {
            if (url.startsWith("HTTPS")) {
                url = url.replace("HTTPS://", "https://");
            }
            Uri uri = Uri.parse(url);
            Uri target = !url.startsWith("http://") && !url.startsWith("https://") ? Uri.parse("http://" + url) : uri;
            Intent intent = new Intent(Intent.ACTION_VIEW, target);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent chooser = Intent.createChooser(intent, "Choose Your Browser");
                try {
                    context.startActivity(chooser);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                EventTracker.getInstance().logEvent(getResourceString(R.string.open_url_crash_category),
                        getResourceString(R.string.open_url_crash_action),
                        getResourceString(R.string.open_url_crash_label));
            }
        }
    }

    /**
     * Starts another installed app by its launcher intent from the application context. With
     * setResume, it also restarts MainActivity when that is the registered activity.
     */
    public static void launchApp(String packageName, boolean setResume) {
        PackageManager manager = App.getAppContext().getPackageManager();
        try {
            Intent intent = manager.getLaunchIntentForPackage(packageName);
            // A package with no launcher activity is sent to the catch below by throwing, so it
            // only logs the failure.
            if (intent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            App.getAppContext().startActivity(intent);
            // The restart runs only after startActivity returns without an exception, so a failed
            // launch leaves the app as it was.
            if(setResume && App.getRegisteredActivity() != null && App.getRegisteredActivity() instanceof MainActivity){
                MainActivity t = (MainActivity) App.getRegisteredActivity();
                t.restartApp();
            }
        } catch (Exception e) {
            Log.e("Launch", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Puts a ClickableSpan over the same range, with the same flags, as urlSpan, so taps go to
     * openUrl(MainActivity, String) instead of the default URLSpan handling.
     */
    public static void replaceUrlSpan(final MainActivity activity, SpannableStringBuilder spannable, final URLSpan urlSpan) {
        // Start, end and flags are read before removeSpan runs below, because once a span is
        // removed getSpanStart and getSpanEnd return -1.
        int start = spannable.getSpanStart(urlSpan);
        int end = spannable.getSpanEnd(urlSpan);
        int flags = spannable.getSpanFlags(urlSpan);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = urlSpan.getURL();
                AppUtils.openUrl(activity, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setColor(Color.rgb(0x47, 0x9b, 0xa2));
                // These links stay underlined, unlike the spans made by linkifyText.
                ds.setUnderlineText(true);
            }
        };
        spannable.setSpan(clickable, start, end, flags);
        spannable.removeSpan(urlSpan);
    }

    /**
     * Left-pads a number with zeros to nine characters, e.g. "12345" becomes "000012345". Strings
     * already nine or more long come back unchanged.
     */
    public static String padToNineDigits(String idNumber) {
        String result = idNumber;
        if(idNumber.length() == 9) {
            return idNumber;
        }

        while (result.length() < 9) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * Same linking as linkifyText with a different link colour. Any exception, such as a null text
     * or anchor, is printed and the plain text shown instead.
     */
    public static void linkifyTextSafely(String text, final String anchor, final TextView textViewToLinkify, final ClickCallback clickCallback) {
        try {
            int startIndex;
            int endIndex;
            startIndex = text.contains(anchor) ? text.indexOf(anchor) : -1;
            endIndex = text.contains(anchor) ? startIndex + anchor.length() : -1;

            if (startIndex != -1) {
                SpannableString s = new SpannableString(text);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        clickCallback.onClick();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {// override updateDrawState
                        ds.setColor(Color.rgb(0x8, 0xcd, 0xd9));
                        ds.setUnderlineText(false);
                    }
                };
                s.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewToLinkify.setText(s);
                textViewToLinkify.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback still shows the text, without any link.
            textViewToLinkify.setText(text);
        }

    }


    /**
     * Hides the soft keyboard tied to view's window. A null view, or a missing input service, is
     * ignored.
     */
    public static void hideKeyboard(View view) {
        if(view != null) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * ACTION_SENDTO with an smsto: URI opens only messaging apps, with the cleaned number as
     * recipient.
     */
    public static void sendSms(String number, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + BudgetTextFormatter.cleanNumber(number)));
        activity.startActivity(intent);
    }

    public static String applyRtlLineMarks(String str) {
        String[] array = str.split("\n");
        String newStr = "";
        if (array.length > 1) {
            for (int i = 0; i < array.length; i++) {
                newStr += "\u200f" + array[i];
                if (i < array.length - 1) {
                    newStr += "\n";
                }
            }
        } else {
            newStr = "\u200f" + array[0];
        }
        return newStr;
    }

    /**
     * Converts dp to pixels with the system display density, truncating. E.g. 10 dp at density
     * 2.75 gives 27.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * True when the session's interface-544 data shows a positive MUNum count in either MLData or
     * MMData; any missing level along the path gives false.
     */
    public static boolean shouldShowNotification() {
        if (AppSession.getInstance().getInterface544Response() != null
                && AppSession.getInstance().getInterface544Response().getDO() != null
                && AppSession.getInstance().getInterface544Response().getDO().getData() != null) {

            if (AppSession.getInstance().getInterface544Response().getDO().getData().getMLData() != null
                    && AppSession.getInstance().getInterface544Response().getDO().getData().getMLData().getMUNum() > 0) {
                App.logDebugWithTag("MessageAndLetter","needToShowNotificationOn True : MLData - UNum() > 0");
                return true;
            }

            if (AppSession.getInstance().getInterface544Response().getDO().getData().getMMData() != null
                    && AppSession.getInstance().getInterface544Response().getDO().getData().getMMData().getMUNum() > 0) {
                App.logDebugWithTag("MessageAndLetter","needToShowNotificationOn True : MMData - UNum() > 0");
                return true;
            }
        }

        App.logDebugWithTag("MessageAndLetter","needToShowNotificationOn False");
        return false;
    }

    /**
     * Opens a PDF file in an external viewer through a content URI from FileProvider.
     */
    public static void openPdf(@NonNull Context context, @NonNull File file) {
        // The authority string must match the provider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri pdfUri = FileProvider.getUriForFile(context, "com.renletix.leumicard.provider", file);
        context.grantUriPermission(context.getPackageName(), pdfUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this work from a non-Activity context. NO_HISTORY keeps the viewer out of
        // the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // FLAG_GRANT_READ_URI_PERMISSION on the intent gives the chosen viewer read access to the
        // content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(pdfUri, "application/pdf");

        try {
            context.startActivity(Intent.createChooser(intent, "Open Message"));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Appends ", message" to the LOG_STACKTRACE preference, e.g. after clearLogStacktrace and one
     * call with "A" it holds " , A".
     */
    public static void appendToLogStacktrace(String message) {
        Log.d("addToLogStacktrace", message);
        String stacktrace = DataSecure.getInstance().getStringPref("LOG_STACKTRACE");
        stacktrace += ", " + message;
        DataSecure.getInstance().putStringPref("LOG_STACKTRACE", stacktrace);
    }

    public static void clearLogStacktrace() {
        // Resets the log to a single space rather than to empty.
        DataSecure.getInstance().putStringPref("LOG_STACKTRACE", " ");
    }

    /**
     * Logs network events for some interface ids. For INTERFACE_103 it also times the gap between
     * two events so calculateNetworkSpeed can run. A null id returns at once.
     */
    public static void logInvestConnection(InterfaceId id, final String logMessage) {
        String message = logMessage;
        if (id == null) {
            return;
        }

        switch (id) {
            case INTERFACE_103:
                // Only the "openConnection" and "Response" messages count toward the timing.
                if (!"openConnection".equals(message) && !"Response".equals(message)) {
                    return;
                }

                // getSecondTimestamp still at -1 means the start time has not been taken, so this
                // event records it. Once it is set, the next event stores the end time in the
                // first timestamp and runs the calculation.
                if (AppSession.getInstance().getSecondTimestamp() != -1) {

                    Calendar mCalendar = Calendar.getInstance();
                    AppSession.getInstance().setFirstTimestamp(mCalendar.getTimeInMillis());

                    calculateNetworkSpeed();

                } else {
                    Calendar mCalendar = Calendar.getInstance();
                    AppSession.getInstance().setSecondTimestamp(mCalendar.getTimeInMillis());
                }

                return;

            // Each of these ids adds its value to the message and then falls through into
            // INVEST_CONNECTION's log line, since there is no break.
            case INTERFACE_382:
            case INTERFACE_305:
            case INTERFACE_369:
            case INTERFACE_373:
            case INTERFACE_501:
            case INTERFACE_502:
            case INTERFACE_503:
            case INTERFACE_504:
            case INTERFACE_510:
            case INTERFACE_495:
            case INTERFACE_496:
            case INTERFACE_498:
            case INTERFACE_526:
            case INTERFACE_527:
            case INTERFACE_543: {
                message += " " + id.getValue();
            }

            case INVEST_CONNECTION: {
                Log.d("InvestConnection", "Invest_Connection -> " + message);
            }
        }
    }

    /**
     * Gives the seconds between the two INTERFACE_103 events and compares them with the min and
     * max strings from the splash response. Inside that range it sets the session's card-linked
     * flag. Either way it sends one analytics event per process.
     */
    private static void calculateNetworkSpeed() {
        if (AppSession.getInstance().getSplashResponse() == null || AppSession.getInstance().getSplashResponse().getResponseData() == null
                || AppSession.getInstance().getSplashResponse().getResponseData().getNetworkSpeed() == null) {
            return;
        }

        try {
            long start = AppSession.getInstance().getSecondTimestamp();
            long end = AppSession.getInstance().getFirstTimestamp();
            // The end is the first timestamp and the start is the second, matching the order
            // logInvestConnection stores them. E.g. 1500 ms apart gives 1.5.
            float diff = (end - start) / 1000f; // The result will be used in seconds

            // Both limits are parsed as floats; a non-numeric value is caught below and nothing is
            // reported.
            float max = Float.parseFloat(AppSession.getInstance().getSplashResponse().getResponseData().getNetworkSpeed().getMax());
            float min = Float.parseFloat(AppSession.getInstance().getSplashResponse().getResponseData().getNetworkSpeed().getMin());


            Log.d("NSpeedCalculation", "start : " + start);
            Log.d("NSpeedCalculation", "end : " + end);
            Log.d("NSpeedCalculation", "diff : " + diff);
            Log.d("NSpeedCalculation", "diff : " + (AppSession.getInstance().getFirstTimestamp() - AppSession.getInstance().getSecondTimestamp()) / 1000.0f);
            Log.d("NSpeedCalculation", "max : " + max);
            Log.d("NSpeedCalculation", "min : " + min);

            // Both bounds are exclusive, e.g. with min 1 and max 5, a diff of exactly 1.0 or 5.0
            // counts as out of range.
            if (diff > min && diff < max) {
                Log.d("NSpeedCalculation", "show NSpeed");
                if (!analyticsReported) {
                    Log.d("NSpeedCalculation", "Report Analytics");
                    EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_google_network_speed_category)
                            , App.getAppContext().getString(R.string.analytics_google_network_speed_action_show)
                            , App.getAppContext().getString(R.string.analytics_google_network_speed_label) + " " + diff);
                    analyticsReported = true;
                }
                AppSession.getInstance().setCardLinked(true);
            } else {
                Log.d("NSpeedCalculation", "Don't show NSpeed");
                if (!analyticsReported) {
                    Log.d("NSpeedCalculation", "Report Analytics");
                    EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_google_network_speed_category)
                            , App.getAppContext().getString(R.string.analytics_google_network_speed_action_not_show)
                            , App.getAppContext().getString(R.string.analytics_google_network_speed_label) + diff);
                    analyticsReported = true;
                }
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
    }

    /**
     * Formats the current time as "dd.MM.yyyy HH.mm.ss" with an English locale, so digits stay
     * ASCII whatever the device locale.
     */
    public static String getCurrentTimestamp() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        App.logDebugWithTag("MessageAndLetter","getCurrentTime : " + new Date(currentTime));

        SimpleDateFormat dateFormet = new SimpleDateFormat("dd.MM.yyyy HH.mm.ss", Locale.ENGLISH);
        return dateFormet.format(new Date(currentTime));
    }

    /**
     * Stores the current timestamp in the MESSAGE_AND_LETTER_EVENT_TIME preference and returns the
     * same string.
     */
    public static String saveMessageEventTime() {
        String messageEventTime = AppUtils.getCurrentTimestamp();
        App.showStagingToast("time " + messageEventTime);

        DataSecure.getInstance().putStringPref("MESSAGE_AND_LETTER_EVENT_TIME", messageEventTime);
        App.logDebugWithTag("MessageAndLetter","setCurrentMessageAndLetterEventTime : " + messageEventTime);
        return messageEventTime;
    }

    /**
     * Prefixes a right-to-left mark; null or empty input gives "" rather than a bare mark.
     */
    public static String wrapRtlMark(String text) {
        return !TextUtils.isEmpty(text) ? "\u200f" + text : "";
    }

    /**
     * Prefixes a left-to-right mark (U+200E); null or empty input gives "".
     */
    public static String wrapLtrMark(String text) {
        return !TextUtils.isEmpty(text) ? "\u200e" + text : "";
    }

    public static Locale getEnglishLocale() {
        return new Locale.Builder().setLanguage("en").build();
    }

    /**
     * Opens this app's store page only if some installed app can handle the market: URI, so no
     * ActivityNotFoundException can arise.
     */
    public static void openAppInStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.renletix.leumicard"));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the system settings page for this app, using a package: URI built from the context's
     * package name.
     */
    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("Go to settings", e.getMessage());
        }
    }

    /**
     * True when the stored client version is empty or equals the running versionName, false when
     * they differ. Every path first saves the running version, so a later call with the newly
     * stored value returns true.
     */
    public static boolean checkClientVersion(String clientVersion) {
        Log.d("nClientVersion", "lastVersion : " + clientVersion);
        Log.d("nClientVersion", "getAppVersion : " + AppUtils.getAppVersionName());

        App.showStagingToast(clientVersion);

        // An empty stored value means no version has been saved yet, so this counts as a match.
        if (!"".equals(clientVersion)) {
            if (clientVersion.equals(AppUtils.getAppVersionName())) {
                DataSecure.getInstance().putStringPref(AppConfig.KEY_CLIENT_VERSION, AppUtils.getAppVersionName());
                return true;
            }

        } else {
            DataSecure.getInstance().putStringPref(AppConfig.KEY_CLIENT_VERSION, AppUtils.getAppVersionName());
            return true;
        }

        // Mismatch path: the new version is saved before false is returned, so the change is
        // reported only once.
        DataSecure.getInstance().putStringPref(AppConfig.KEY_CLIENT_VERSION, AppUtils.getAppVersionName());
        return false;
    }

    /**
     * False when FingerprintHelper has no instance; otherwise the result of checkSupport(false).
     */
    public static boolean isSessionActive() {
        return FingerprintHelper.getInstance() != null
                && FingerprintHelper.getInstance().checkSupport(false);
    }

    /**
     * Reads the secure ACCESSIBILITY_ENABLED setting; any non-zero value means on, and a missing
     * setting means off.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        boolean enabled = false;
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) != 0) {
                enabled = true;
            }
        } catch (Settings.SettingNotFoundException ignored) {
        }
        return enabled;
    }

    /**
     * Accepts a string that Integer.parseInt can read and that is exactly 10 characters long.
     */
    public static boolean isTenDigitNumber(String text) {
        // Like most validators below, it passes everything when AppConfig.validationEnabled is
        // off.
        if (!AppConfig.validationEnabled)
            return true;

        try {
            Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        if (text.length() != 10)
            return false;

        return true;
    }

    /**
     * Accepts a string Integer.parseInt can read that is at most 9 characters long; the empty
     * string fails the parse.
     */
    public static boolean isValidIdNumber(String text) {
        if (!AppConfig.validationEnabled)
            return true;

        try {
            Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        if (text.length() > 9)
            return false;

        return true;
    }

    /**
     * Returns 0 when value parses strictly as dd/MM/yy, otherwise 1. With leniency off, "31/02/24"
     * is rejected instead of rolling over into March.
     */
    public static int checkDateFormat(String value) {
        java.text.DateFormat format1 = new SimpleDateFormat("dd/MM/yy",Locale.US);
        format1.setLenient(false);
        try {
            format1.parse(value);
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * True only for the value 52 with redirectFlag set.
     */
    public static boolean isRedirectFlagged(int value, boolean redirectFlag) {
        return value == 52 && redirectFlag;
    }

    /**
     * Reads the four characters at positions 2 to 5 as a year, e.g. "122026" gives 2026. Inputs
     * shorter than 6 throw StringIndexOutOfBoundsException.
     */
    public static int parseYear(String value) {
        String year = value.substring(2, 6);
        return Integer.parseInt(year);
    }


    /**
     * Checksum test on the zero-padded number: digits at odd positions (0-based) are doubled, a
     * two-digit product is reduced to the sum of its digits, and the total must be a multiple of
     * 10.
     */
    public static boolean passesLuhnCheck(String value) {
        if (!AppConfig.validationEnabled)
            return true;

        // Shorter input is padded to nine digits first, so "12345" is checked as "000012345";
        // longer input is checked as given.
        String Id = padToNineDigits(value);
        int sum = 0, modulo = 0;

        try{
            for (int i = 0; i < Id.length(); i++) {
                Integer digit = Integer.valueOf(String.valueOf(Id.charAt(i)));
                //Multi by 2 every odd digit if bigger than 9 add each digit and sum them
                digit =  (i % 2 == 1) ? digit * 2 > 9 ? ((digit * 2) / 10) + ((digit * 2) % 10) : digit * 2 : digit;
                sum += digit;
            }
        }catch (NumberFormatException e){
            // Any non-digit character fails the check.
            e.printStackTrace();
            return false;
        }

        modulo = sum % 10;
        return modulo == 0;
    }

    /**
     * Requires 4, 8 or 16 characters depending on which NewCreditCardField mode is active, then
     * checks that the string parses as a long. With no mode active, only the parse is checked.
     */
    public static boolean isValidCardNumber(String text, boolean isPrivateCred) {
        if (!AppConfig.validationEnabled)
            return true;


        if (NewCreditCardField.isShortNumberMode()) {
            if (text.length() != 4)
                return false;
        } else if (NewCreditCardField.isMediumNumberMode()) {
            if (text.length() != 8)
                return false;
        } else {
            // 16 digits is beyond int, so parseLong rather than parseInt is used below.
            if (NewCreditCardField.isStandardMode()) {
                if (text.length() != 16)
                    return false;
            }
        }

        try {
            Long.parseLong(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Accepts exactly three characters that parse as an int.
     */
    public static boolean isValidCvv(String text) {
        if (!AppConfig.validationEnabled)
            return true;

        if (text.length() != 3)
            return false;

        try {
            Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * True for a parseable 10-character number beginning with one of the phone prefixes held in
     * AppSession; any other length is false.
     */
    public static boolean startsWithKnownPrefix(String number) {
        if (!AppConfig.validationEnabled)
            return true;

        try {
            Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return false;
        }

        if (number.length() == 10) {
            String[] prefixes = AppSession.getInstance().getPhoneValidation();
            for (String prefix : prefixes) {
                if (number.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same test as startsWithKnownPrefix, but with the given prefixes. A null array falls back to
     * the prefixes held in AppSession.
     */
    public static boolean startsWithAnyPrefix(String number, String[] prefixes) {
        if (!AppConfig.validationEnabled)
            return true;

        try {
            Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return false;
        }

        if (number.length() == 10) {
            if(prefixes != null) {
                for (String prefix : prefixes) {
                    if (number.startsWith(prefix)) {
                        return true;
                    }
                }
            }
            else{
                String[] prefixesApp = AppSession.getInstance().getPhoneValidation();
                for (String prefix : prefixesApp) {
                    if (number.startsWith(prefix)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches the whole string: an allowed local part, then @, then either a bracketed dotted IPv4
     * address or dot-separated labels ending in at least two letters. The pattern is compiled on
     * every call.
     */
    public static boolean isValidEmail(String text) {
        if (!AppConfig.validationEnabled)
            return true;

        String EMAIL_PATTERN = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);

        return pattern.matcher(text).matches();
    }

    /**
     * Needs exactly two parts around "/" with a first part from 1 to 12. A non-numeric part throws
     * NumberFormatException rather than returning false.
     */
    public static boolean isValidExpiryMonth(String text) {
        if (!AppConfig.validationEnabled)
            return true;

        String[] splitted = text.split("/");
        if (splitted.length != 2)
            return false;

        boolean flag = true;
        if (Integer.parseInt(splitted[0]) > 12)
            flag = false;
        if (Integer.parseInt(splitted[0]) < 1)
            flag = false;

        return flag;
    }

    /**
     * Takes "MM/YYYY" with a four-digit year, from the current year up to but not including ten
     * years ahead, and in the current year no month earlier than now.
     */
    public static boolean isValidExpiryDate(String text) {
        if (!AppConfig.validationEnabled)
            return true;

        String[] splitted = text.split("/");
        if (splitted.length != 2)
            return false;

        boolean flag = true;
        if (Integer.parseInt(splitted[0]) > 12)
            flag = false;
        if (Integer.parseInt(splitted[0]) < 1)
            flag = false;

        if (flag) {
            int year = Integer.parseInt(splitted[1]);
            int month = Integer.parseInt(splitted[0]);
            Calendar cal = Calendar.getInstance();
            // With a current year of Y, years Y to Y+9 pass. "12/25" fails because 25 is below Y.
            if ((year >= cal.get(Calendar.YEAR) + 10) || (year < cal.get(Calendar.YEAR)))
                flag = false;

            if (flag) {
                // Calendar.MONTH is zero-based, hence the +1. In month 5 of year Y, "04/Y" fails
                // and "05/Y" passes.
                if (year == cal.get(Calendar.YEAR) && month < (cal.get(Calendar.MONTH) + 1))
                    flag = false;
            }
        }
        return flag;
    }

    /**
     * Returns a string resource id describing the first problem, or 0 when the answer is
     * acceptable. Angle brackets are checked before the 20-character limit.
     */
    public static int getAnswerError(String value) {
        if (!AppConfig.validationEnabled)
            return 0;

        if (value.contains("<") || value.contains(">"))
            return R.string.register_question_answer_notes_error;
        if (value.length() > 20)
            return R.string.register_question_answer_length_error;
        return 0;
    }

    /**
     * Returns the first error's resource id, or 0. The checks run in order: length 8 to 14, then
     * no spaces with at least one letter and one digit, then equal to confirmation.
     */
    public static int getPasswordConfirmError(String value, String confirmation) {
        if (!AppConfig.validationEnabled)
            return 0;

        if (value.length() < 8 || value.length() > 14)
            return R.string.register_user_name_pwd_password_length_error;
        // matches() needs a full match, so the ".*" wrappers test whether a letter or digit
        // appears anywhere.
        if (value.contains(" ") || !value.matches(".*[a-zA-Z]+.*") || !value.matches(".*[0-9]+.*"))
            return R.string.register_user_name_pwd_password_notes_error;
        if (!value.equals(confirmation))
            return R.string.register_user_name_pwd_password_confirmation_doesnt_match_error;
        return 0;
    }

    /**
     * Like getPasswordConfirmError, but the regex also limits characters to letters, digits and
     * the listed symbols, and the new value must differ from curPas.
     */
    public static int getPasswordComplexityError(String value, String curPas) {
        if (!AppConfig.validationEnabled)
            return 0;

        if (value.length() < 8 || value.length() > 14)
            return R.string.register_user_name_pwd_password_length_error;
        if (value.contains(" ") || !value.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z`~!@#$%^&*()\\-_=+\\[\\]{};:\"'/?,.]{8,14}$"))
            return R.string.register_user_name_pwd_password_notes_error;
        if (value.equals(curPas))
            return R.string.register_user_name_pwd_password_cannot_be_same_error;
        return 0;
    }

    /**
     * Returns the first error's resource id, or 0. Checks run in order: length 6 to 55 (null also
     * gives the length error), the "we" prefix rule, then the allowed characters.
     */
    public static int getUserNameError(String value, boolean cellularService) {
        if (!AppConfig.validationEnabled)
            return 0;


        if (value == null || value.length() < 6 || value.length() > 55)
            return R.string.register_user_name_pwd_user_name_length;
        // Only when cellularService is set is a name starting with "we" in any case rejected.
        if (cellularService && value.toLowerCase().startsWith("we"))
            return R.string.register_user_name_pwd_user_name_ws_error;
        // The * quantifier allows an empty match, but the length check above has already ruled
        // that out.
        if(!Pattern.compile("^[A-Za-z0-9@\\-\\_\\.]*$").matcher(value).matches())
            return R.string.register_user_name_pwd_user_name_notes_error;
        return 0;
    }

    /**
     * Accepts 1 to 9 characters of any kind.
     */
    public static boolean isValidLength(String idNumber) {
        if (!AppConfig.validationEnabled)
            return true;

        if (idNumber.length() < 1 || idNumber.length() > 9)
            return false;
        return true;
    }

    /**
     * Letters and spaces only, at least one character.
     */
    public static boolean isAlphabetic(String text) {
        if (!AppConfig.validationEnabled)
            return true;

        Pattern pattern = Pattern.compile("^[a-zA-Z ]+$");
        return pattern.matcher(text).matches();
    }

    /**
     * True for each code in the fixed list. The default branch adds conditional codes whose answer
     * depends on session flags.
     */
    public static boolean isExemptCode(int number) {
        switch (number) {
            case 1122:
            case 66:
            case 67:
            case 68:
            case 64:
            case 69:
            case 72:
            case 15:
            case 77:
            case 74:
            case 53:
            case 1106:
            case 1105:
            case 85:
            case 56:
            case 76:
            case 307:
            case 57:
            case 73:
            case 91:
            case 80:
            case 888:
            case 889:
            case 890:
            case 1:
            case 2:
            case 3:
            case 101:
            case 100:
            case 103:
            case 1103:
            case 1104:
            case 312:
            case 314:
            case 82:
            case 319:
            case 320:
            case 322:
            case 326:
            case 4:
            case 328:
            case 109:
            case 330:
            case 334:
            case 329:
            case 336:
            case 339:
                return true;
            default:
                if (AppSession.getInstance() != null && AppSession.getInstance().isFeatureEnabled() && number == 82) {
                    return true;
                }

                // 79 counts only while AppSession reports notifications enabled;
                // AppSession.getInstance() is not null-checked on this line.
                if (number == 79 && AppSession.getInstance().isNotifyEnabled()) {
                    return true;
                }
        }
        return false;
    }

    // Is age in range between 14-110
    public static boolean isAgeInRange(String birthYear) {
        // With a current year of Y, the accepted birth years run from Y-110 to Y-14 inclusive. An
        // empty or non-numeric string gives false.
        try {
            if (!"".equals(birthYear)) {
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                int minRange = currentYear - 14;
                // maxRange is Y-14-96 = Y-110, e.g. with Y = 100, birth years 0 to 86 pass.
                int maxRange = minRange - 96;
                int inputYear = Integer.parseInt(birthYear);
                if (inputYear <= minRange && inputYear >= maxRange) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            // skip
        }


        return false;
    }

    /**
     * Passes any non-null date.
     */
    public static boolean isDateProvided(Date value) {
        if (!AppConfig.validationEnabled)
            return true;

        if (value == null)
            return false;
        return true;
    }

    /**
     * Letters and digits only, at least one character.
     */
    public static boolean isAlphanumeric(String value) {
        if (!AppConfig.validationEnabled)
            return true;

        return Pattern.compile("^[a-zA-Z0-9]+$").matcher(value).matches();
    }

    /**
     * Digits only, at least one character; unlike parseInt it has no length limit and rejects a
     * sign.
     */
    public static boolean isNumeric(String value) {
        if (!AppConfig.validationEnabled)
            return true;

        return Pattern.compile("^[0-9]+$").matcher(value).matches();
    }

    /**
     * Rejects strings longer than lengthLimit, then requires an Integer.parseInt success, so an
     * empty string fails.
     */
    public static boolean isNumericWithinLength(String value, int lengthLimit) {
        if (!AppConfig.validationEnabled)
            return true;

        if (value.length() > lengthLimit)
            return false;

        try {
            Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Parses as int and requires a value above 0, so "0" and negatives fail.
     */
    public static boolean isPositiveNumber(String text) {
        if (!AppConfig.validationEnabled)
            return true;

        int value = 0;

        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        return value > 0;
    }

    /**
     * Allows letters, digits, the code point range U+0591–U+05F4, spaces and the listed
     * punctuation. The * quantifier means the empty string passes.
     */
    public static boolean isValidText(String value) {
        if (!AppConfig.validationEnabled)
            return true;
        boolean flag = Pattern.compile("^[\\u0591-\\u05F4a-zA-Z0-9\\.\\,\"'\\:\\/ \\&\\!\\@\\#\\$\\%\\^\\*\\(\\)\\-\\+\\[\\]\\{\\}\\;\\?]*$")
                .matcher(value).matches();
        return flag;
    }

    public static boolean alwaysValid(String str) {
        return true;
    }

    /**
     * True when the stored client version is non-empty and differs from the running one. Because
     * checkClientVersion then stores the running version, only the first call after a change
     * returns true.
     */
    public static boolean isUpdateRequired() {
        String clientVersion= DataSecure.getInstance().getStringPref(AppConfig.KEY_CLIENT_VERSION);
        return ( !checkClientVersion(clientVersion));
    }

    /**
     * Sends an explicit broadcast to PushClickReceiver carrying a PushObject made from the push
     * details.
     */
    public static void sendPushClickBroadcast(Context context, String body,
                                              int pushCode, String state, String receivedTime) {

        try {
            // A body that is not a JSON object is replaced by null, so the receiver gets either
            // valid JSON text or nothing.
            new JSONObject(body);
        } catch (JSONException ignored) {
            body = null;
        }
        PushObject pushObject = new PushObject(body, pushCode, state, receivedTime);

        Intent intent = new Intent(context, PushClickReceiver.class);
        intent.setAction("broadcast_action_click_push_main_new");
        intent.putExtra("args_key_push_object", pushObject);
        context.sendBroadcast(intent);
    }

    /**
     * True only when location is enabled in AppConfig and the GPS provider is on.
     */
    public static boolean isGpsEnabled(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (AppConfig.locationEnabled && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * Links out of the app (a benefit network's site) are not offered in the restricted build, nor
     * when there is no activity to open them from.
     */
    public static boolean isExternalLinksDisabled(Activity activity) {
        return AppConfig.restrictedMode || activity == null;
    }

    /**
     * Unlike dialCleanNumber, the number goes into the tel: URI without cleaning.
     */
    public static void dialNumber(Context context, String number) {
        number = "tel:" + number;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(number));
        context.startActivity(intent);
    }

    /**
     * Dials through the registered activity; any failure, including no registered activity, is
     * caught and printed.
     */
    public static void dialNumberFromApp(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            App.getRegisteredActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether a push code, or failing that an SSO screen index, is in the handled list. A
     * push takes priority and both null gives false. The two lists are the same except that 104 is
     * accepted only for a push.
     */
    public static boolean isSupportedNotification(PushObject pushObject, SsoObject ssoObject) {
        if (pushObject != null) {
            switch (pushObject.getPushCode()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 15:
                case 24:
                case 25:
                case 52:
                case 53:
                case 56:
                case 57:
                case 63:
                case 64:
                case 66:
                case 67:
                case 68:
                case 69:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                case 94:
                case 95:
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                case 301:
                case 302:
                case 303:
                case 306:
                case 307:
                case 308:
                case 309:
                case 311:
                case 312:
                case 314:
                case 315:
                case 317:
                case 318:
                case 319:
                case 320:
                case 322:
                case 325:
                case 326:
                case 328:
                case 329:
                case 330:
                case 334:
                case 335:
                case 336:
                case 337:
                case 338:
                case 339:
                case 888:
                case 889:
                case 890:
                case 1101:
                case 1102:
                case 1103:
                case 1104:
                case 1122:
                case 1239:
                    return true;
                default:
                    return false;
            }
        } else if (ssoObject != null) {
            // Reached only when pushObject is null.
            switch (ssoObject.getScreen()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 15:
                case 24:
                case 25:
                case 52:
                case 53:
                case 56:
                case 57:
                case 63:
                case 64:
                case 66:
                case 67:
                case 68:
                case 69:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                case 94:
                case 95:
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                case 301:
                case 302:
                case 303:
                case 306:
                case 307:
                case 308:
                case 309:
                case 311:
                case 312:
                case 314:
                case 315:
                case 317:
                case 318:
                case 319:
                case 320:
                case 322:
                case 325:
                case 326:
                case 328:
                case 329:
                case 330:
                case 334:
                case 335:
                case 336:
                case 337:
                case 338:
                case 339:
                case 888:
                case 889:
                case 890:
                case 1101:
                case 1102:
                case 1103:
                case 1104:
                case 1122:
                case 1239:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Turns a deep link into an SsoObject, stores it in InterceptorService and posts navigation
     * onto the main thread. Any parse failure is printed and no navigation happens.
     */
    public static void handleSsoDeepLink(final MainActivity activity, String screenIndexAsString, String extraDataAsJson) {
        try {
            final SsoObject ssoObject = new SsoObject();
            // A non-numeric screen index throws here, so nothing is stored and nothing is posted.
            ssoObject.setScreen(Integer.parseInt(screenIndexAsString));
            if (extraDataAsJson != null && !extraDataAsJson.equals("")) {
                SsoObject.ExtraData extra = new SsoObject.ExtraData();
                // The ExtraData is attached inside parsePushPayload, or the raw JSON is kept as a
                // string when neither known key appears.
                parsePushPayload(new JSONObject(extraDataAsJson), ssoObject, extra);
            }

            // Stored before the post so InterceptorService already holds the object when the
            // activity handles it.
            InterceptorService.setSsoObject(ssoObject);

            // Posting to the activity's main looper keeps UI work such as the loading indicator
            // off the calling thread.
            new Handler(activity.getMainLooper()).post(() ->
                    navigateToSso(activity, ssoObject));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void navigateToSso(final MainActivity activity, final SsoObject ssoObject) {
        // The loading indicator is shown before handing off, so it appears while the activity
        // handles the object.
        LoadingIndicator.show(activity);
        activity.onSsoObject(ssoObject);
    }

    /**
     * Chooses a shape for the extra data by searching the JSON text. "payload" selects the nested
     * data.payload fields, then "dtscatnum" selects a top-level field, and anything else is stored
     * as the raw JSON string.
     */
    static void parsePushPayload(JSONObject json, SsoObject notificationPayload, SsoObject.ExtraData extra) {
        try {
            // These are substring tests on the whole serialized object, so a matching word inside
            // any value also selects the branch.
            if (json.toString().contains("payload")) {
                // If data.payload is missing, getJSONObject throws JSONException, which is caught
                // below. The object then gets no extra data.
                if (json.toString().contains("cardNum"))
                    extra.setCard(json.getJSONObject("data").getJSONObject("payload").getString("cardNum"));
                if (json.toString().contains("arn"))
                    extra.setArn(json.getJSONObject("data").getJSONObject("payload").getString("arn"));
                if (json.toString().contains("cycleDate"))
                    extra.setCycleDate(json.getJSONObject("data").getJSONObject("payload").getString("cycleDate"));
                notificationPayload.setExtradataObject(extra);
            } else if (json.toString().contains("dtscatnum")) {
                extra.setDtscatnum(json.get("dtscatnum").toString());
                notificationPayload.setExtradataObject(extra);
            } else {
                notificationPayload.setExtradata(String.valueOf(json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds MMY-style text from a zero-based month, e.g. month 2 with yearDigit 27 gives "0327".
     * yearDigit is appended as a plain number with no padding.
     */
    public static String formatExpiry(int month, int yearDigit) {
        int monthDigit = month + 1;
        return (monthDigit < 10 ? "0" : "") + monthDigit + yearDigit;
    }

    /**
     * Reads the first two characters as the month, e.g. "0327" gives 3. Null gives 12, and strings
     * shorter than two characters throw.
     */
    public static int parseExpiryMonth(String value) {
        int month = 12;
        if (value != null) {
            String monthDigit = value.substring(0, 2);
            month = Integer.parseInt(monthDigit);
        }
        return month;
    }
}
