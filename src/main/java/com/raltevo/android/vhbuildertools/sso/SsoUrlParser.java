/*
 * Turns an incoming link string into an SsoObject used for navigation. It splits the text at the
 * scheme or query separator and copies each name=value pair into a JSONObject. It records the full
 * link under ssoUrl, then matches the link against a fixed set of URL fragments to choose a
 * numeric screen and, for some links, an extradata string. Along the way it logs an analytics
 * event through the EventTracker singleton, may record a screen view for utm parameters, and for
 * action 76 links sets a flag on the AppSession singleton. Gson converts the finished JSON, and
 * any exception yields null.
 */
package com.raltevo.android.vhbuildertools.sso;

import android.app.Service;
import android.net.Uri;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.google.gson.Gson;
import com.renletix.leumicard.R;
import com.elvevo.app.models.app.SsoObject;

import org.json.JSONObject;

/**
 * Holds only static members, so callers use toSsoObject directly without creating an instance.
 */
public class SsoUrlParser {
    /**
     * A single Gson instance, reused by every call to convert the assembled JSON into an
     * SsoObject.
     */
    private static Gson gson = new Gson();

    /**
     * Builds the result in three stages: split the link and copy its query pairs, pick a screen
     * from the link text, then apply follow-up steps keyed on the screen value. The service only
     * supplies the analytics strings, and both analytics branches use it, so a null SsoUrl or
     * service ends in null.
     */
    public static SsoObject toSsoObject(String SsoUrl, Service service) {
        JSONObject jsonObj = new JSONObject();
        try {
            String[] splittedUrl = null;
            if (SsoUrl.toString().indexOf("://?") != -1) {
                splittedUrl = SsoUrl.toString().split("://?");
                if (splittedUrl != null && splittedUrl.length >= 2) {
                    String s = splittedUrl[1];
                    if (s != null && s != "") {
                        char char0 = s.charAt(0);
                        if (char0 == '?') {
                            // Drops the question mark left at the start of the query part, giving
                            // a=1&b=2 for the example above.
                            splittedUrl[1] = splittedUrl[1].substring(1);
                        }
                    }
                }
                // Everything before the separator is kept as schemetitle, which for custom-scheme
                // links is the scheme name.
                jsonObj.put("schemetitle", splittedUrl[0]);
            } else if (SsoUrl.toString().indexOf("?") != -1) {
                splittedUrl = SsoUrl.toString().split("\\?");
                if (splittedUrl != null && splittedUrl.length >= 2) {
                    String s = splittedUrl[1];
                    if (s != null && s != "") {
                        char char0 = s.charAt(0);
                        if (char0 == '?') {
                            splittedUrl[1] = splittedUrl[1].substring(1);
                        }
                    }
                }
                // For https links schemetitle holds the whole address up to the query, not just
                // the scheme.
                jsonObj.put("schemetitle", splittedUrl[0]);
            }
            // Only links that had a separator reach this step; a link with neither ://? nor ? gets
            // no parameters and no schemetitle.
            if (splittedUrl != null && splittedUrl.length >= 2) {
                String s = splittedUrl[1];
                if (s != null && s != "") {
                    // Pairs are split on &, a pair without = is ignored, and a later pair with the
                    // same name replaces an earlier one in the JSON.
                    String[] paramsSplitted = splittedUrl[1].split("&");
                    for (int i = 0; i < paramsSplitted.length; i++) {
                        if (paramsSplitted[i] != null
                            && paramsSplitted[i].indexOf("=") != -1) {
                            // The limit of 2 keeps any further = inside the value, so token=a=b
                            // gives the name token and the value a=b; values are stored as strings
                            // with no URL decoding.
                            String[] nameAndValue = paramsSplitted[i].split("=", 2);
                            jsonObj.put(nameAndValue[0], nameAndValue[1]);
                        }
                    }
                }
            }
            // Put after the query pairs, so it overrides any parameter also named ssoUrl, and
            // holds the link exactly as passed in.
            jsonObj.put("ssoUrl", SsoUrl);

            // Links containing walletappch, in any case, are only logged here and get no screen
            // assigned, though a screen query parameter stays as parsed; every other link is
            // handled as a universal link.
            if (SsoUrl.toLowerCase().contains("walletappch")) {
                EventTracker.getInstance().logEvent(
                    service.getString(R.string.analytics_category_source),
                    service.getString(R.string.analytics_action_scheme),
                    "");
            } else {
                // Links without a dedicated screen fall back to the generic screen
                if (!SsoUrl.toLowerCase().contains("https://www.wallet.example/benefits-orders/history/personal")
                    && !SsoUrl.toLowerCase().contains("https://online.wallet.example/anonymous/requestcardpincode.aspx")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/he-il/loans/pages/loangallery.aspx")
                    && !SsoUrl.toLowerCase().contains("https://online.oldbrand.example/anonymous/benefits/benefitshistory.aspx")
                    && !SsoUrl.toLowerCase().contains("https://online.oldbrand.example/anonymous/requestcardpincode.aspx")
                    && !SsoUrl.toLowerCase().contains("https://www.oldbrand.example/he-il/loans/pages/loangallery.aspx")
                    && !SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/changebillingcycle.aspx")
                    && !SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/creditproducts/paymentdeploymentgallery.aspx")
                    && !SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/activatecard.aspx")
                    && !SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/transactions/pointsconvert.aspx")
                    && !SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/transactions/chargesdeals.aspx")
                    && !SsoUrl.toLowerCase().contains("http://goo.gl/dmsb6v")
                    && !SsoUrl.toLowerCase().contains("https://walletapp.onelink.me")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/easy-count")
                    && !SsoUrl.contains("https://www.wallet.example/navigate-wise")
                    && !SsoUrl.contains("https://www.wallet.example/request-pin-code/identify")
                    && !SsoUrl.contains("https://www.wallet.example/loans/calc")
                    && !SsoUrl.contains("https://www.wallet.example/navigate-sso")
                    && !SsoUrl.contains("https://www.wallet-stg.example/navigate-sso")
                    && !SsoUrl.contains("https://www.wallet.example/cards/google-pay")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=325")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=300")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=107")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=72")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=301")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=306")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=308")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=309")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/foreign-currency-abroad")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/saving/saving-options")
                    && !SsoUrl.contains("https://www.wallet.example/cards/wallet-pay")
                    && !SsoUrl.contains("https://www.wallet.example/wallet-account/personal/universal")
                    && !SsoUrl.contains("https://www.wallet.example/sms-mail-registration/registration-page")
                    && !SsoUrl.contains("https://www.wallet.example/benefits/")
                    && !SsoUrl.contains("https://www.wallet.example/application-navigation?action=76")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=307")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=311")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=312")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=315")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=316")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=317")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=330")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=332")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=333")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/sso-with-wallet")
                    && !SsoUrl.toLowerCase().contains("https://business.wallet.example/pay/wallet-account")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/ecobill/personal/main")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/abroad/lobby")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/currency-pocket")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/foreign-currency-pocket/personal/dashboard")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/saving/saving-plus")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/saving/saving-side-money")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/update-flight")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/activate-card/page/activate-card-form")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/welcome/lobby")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/control-operations/personal/choose-card")
                    && !SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=336")) {
                    // A link that matches none of the fragments above gets the generic screen
                    // 1122, unless it mentions walletpay anywhere, in which case no screen is set.
                    if (!SsoUrl.toLowerCase().contains("walletpay")) {
                        jsonObj.put("screen", 1122);
                    }
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/benefits-orders/history/personal")
                    || SsoUrl.toLowerCase().contains("https://online.oldbrand.example/anonymous/benefits/benefitshistory.aspx")
                ) {
                    // The else-if chain starting here is tried in order, and the first fragment
                    // found by contains wins, so a fragment contained in a longer address, such as
                    // action=72 inside action=720, also claims that link. Fragments in the list
                    // above with no branch here, such as action=316 and ecobill/personal/main,
                    // leave screen unset. Both the old and new benefits history addresses map to
                    // 77.
                    jsonObj.put("screen", 77);
                } else if (SsoUrl.toLowerCase().contains("https://online.wallet.example/anonymous/requestcardpincode.aspx")
                    || SsoUrl.toLowerCase().contains("https://online.oldbrand.example/anonymous/requestcardpincode.aspx")
                ) {
                    jsonObj.put("screen", 888);
                } else if (SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/creditproducts/paymentdeploymentgallery.aspx")
                ) {
                    jsonObj.put("screen", 83);
                } else if (SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/changebillingcycle.aspx")
                ) {
                    // Shares screen 888 with the PIN-code request links above.
                    jsonObj.put("screen", 888);
                } else if (SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/activatecard.aspx")
                ) {
                    jsonObj.put("screen", 889);
                } else if (SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/transactions/pointsconvert.aspx")
                ) {
                    jsonObj.put("screen", 890);
                } else if (SsoUrl.toLowerCase().contains("https://online.wallet.example/registred/transactions/chargesdeals.aspx")
                ) {
                    jsonObj.put("screen", 63);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/he-il/loans/pages/loangallery.aspx")
                        || SsoUrl.toLowerCase().contains("https://www.oldbrand.example/he-il/loans/pages/loangallery.aspx")
                ) {
                    jsonObj.put("screen", 79);
                } else if (SsoUrl.toLowerCase().contains("http://goo.gl/dmsb6v")
                    || SsoUrl.toLowerCase().contains("https://walletapp.onelink.me")
                ) {
                    // The short link and the onelink domain both go to screen 53, the same screen
                    // used for wallet-account/personal/universal below.
                    jsonObj.put("screen", 53);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/easy-count")) {
                    jsonObj.put("screen", 1102);
                } else if (SsoUrl.contains("https://www.wallet.example/navigate-wise")) {
                    // This test, like those for navigate-sso, request-pin-code, loans/calc,
                    // wallet-pay, wallet-account, sms-mail-registration and benefits/, runs on the
                    // link as given rather than lowercased, so it matches only when the link has
                    // these letters in lower case.
                    jsonObj.put("screen", 107);
                } else if (SsoUrl.contains("https://www.wallet.example/navigate-sso")
                    || SsoUrl.contains("https://www.wallet-stg.example/navigate-sso")) {
                    // Production and staging navigate-sso links both open screen 1104.
                    jsonObj.put("screen", 1104);
                } else if (SsoUrl.contains("https://www.wallet.example/request-pin-code/identify")) {
                    jsonObj.put("screen", 336);
                    // extradata is stored as a plain string in a JSON-like form with unquoted
                    // keys. Here it selects the RecoverSecretCode panel of screen 336, which the
                    // activate-card form and action=336 links also use with other panels.
                    jsonObj.put("extradata", "{panelid:RecoverSecretCode}");
                }
                else if (SsoUrl.contains("https://www.wallet.example/loans/calc")) {
                    jsonObj.put("screen", 82);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/google-pay")) {
                    jsonObj.put("screen", 108);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=325")) {
                    jsonObj.put("screen", 325);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=300")) {
                    jsonObj.put("screen", 300);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=107")) {
                    jsonObj.put("screen", 107);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=72")) {
                    jsonObj.put("screen", 72);
                    // With the extractCategoryId steps, a link ending in action=72&categoryid=15
                    // gives {categoryid:15}, and a link without categoryid gives {categoryid:}.
                    jsonObj.put("extradata", "{categoryid:" + extractCategoryId(SsoUrl) + "}");
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=301")) {
                    jsonObj.put("screen", 301);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=306")) {
                    jsonObj.put("screen", 306);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=308")) {
                    jsonObj.put("screen", 308);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=309")) {
                    // action=309 is routed to screen 107, the same screen as action=107 and
                    // navigate-wise.
                    jsonObj.put("screen", 107);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/foreign-currency-abroad")) {
                    jsonObj.put("screen", 302);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/saving/saving-options")) {
                    jsonObj.put("screen", 303);
                } else if (SsoUrl.contains("https://www.wallet.example/cards/wallet-pay")) {
                    jsonObj.put("screen", 73);
                } else if (SsoUrl.contains("https://www.wallet.example/wallet-account/personal/universal")) {
                    jsonObj.put("screen", 53);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/abroad/lobby")) {
                    jsonObj.put("screen", 320);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/update-flight")) {
                    jsonObj.put("screen", 326);
                } else if (SsoUrl.contains("https://www.wallet.example/benefits/")) {
                    // Takes everything after the first benefits/, including any query string; 9 is
                    // the length of benefits/.
                    String burl = SsoUrl.substring(SsoUrl.indexOf("benefits/") + 9);
                    // A further slash means a deeper path: /benefits/travel gives screen 1105 with
                    // burl /benefits/travel, while /benefits/travel/deal gives 1106 with burl
                    // /benefits/travel/deal.
                    if (burl.contains("/")) {
                        jsonObj.put("screen", 1106);
                        jsonObj.put("extradata", "{burl:\"/benefits/" + burl + "\"}");
                    } else {
                        jsonObj.put("screen", 1105);
                        jsonObj.put("extradata", "{burl:\"/benefits/" + burl + "\"}");
                    }
                } else if (SsoUrl.contains("https://www.wallet.example/sms-mail-registration/registration-page")) {
                    jsonObj.put("screen", 75);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=76")) {
                    // Records on the session that an action 76 link is pending before the screen
                    // is set; this is the only branch that changes shared state.
                    AppSession.getInstance().setAction76Pending(true);
                    jsonObj.put("screen", 76);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=307")) {
                    jsonObj.put("screen", 307);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=311")) {
                    jsonObj.put("screen", 311);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=312")) {
                    jsonObj.put("screen", 312);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=315")) {
                    jsonObj.put("screen", 315);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=317")) {
                    jsonObj.put("screen", 317);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=330")) {
                    jsonObj.put("screen", 330);
                } else if (SsoUrl.toLowerCase().contains("https://business.wallet.example/pay/wallet-account")) {
                    jsonObj.put("screen", 314);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/cards/currency-pocket")) {
                    jsonObj.put("screen", 322);
                    // Screen 322 is shared by three links, told apart only by genericsplashid in
                    // extradata: 6 for currency-pocket, 14 for saving-plus and 13 for
                    // saving-side-money.
                    jsonObj.put("extradata", "{genericsplashid:6}");
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/foreign-currency-pocket/personal/dashboard")) {
                    jsonObj.put("screen", 328);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/saving/saving-plus")) {
                    jsonObj.put("screen", 322);
                    jsonObj.put("extradata", "{genericsplashid:14}");
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/saving/saving-side-money")) {
                    jsonObj.put("screen", 322);
                    jsonObj.put("extradata", "{genericsplashid:13}");
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=332")) {
                    jsonObj.put("screen", 318);
                    // Actions 332 and 333 both open screen 318 and differ only by the ssoaction
                    // value, 1420 or 31.
                    jsonObj.put("extradata", "{ssoaction:1420}");
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=333")) {
                    jsonObj.put("screen", 318);
                    jsonObj.put("extradata", "{ssoaction:31}");
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/sso-with-wallet")) {
                    jsonObj.put("screen", 339);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/activate-card/page/activate-card-form")) {
                    jsonObj.put("screen", 336);
                    jsonObj.put("extradata", "{panelid:ActivateCard}");
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/welcome/lobby")) {
                    jsonObj.put("screen", 337);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/control-operations/personal/choose-card")) {
                    jsonObj.put("screen", 338);
                } else if (SsoUrl.toLowerCase().contains("https://www.wallet.example/application-navigation?action=336")) {
                    jsonObj.put("screen", 336);
                    // Reads the data query parameter through Uri; if it is missing,
                    // getQueryParameter returns null and String.format writes {panelid:null}.
                    jsonObj.put("extradata", String.format("{panelid:%s}", Uri.parse(SsoUrl).getQueryParameter("data")));
                }

                // Logged for every universal link, including those that ended with no screen.
                EventTracker.getInstance().logEvent(
                    service.getString(R.string.analytics_category_source),
                    service.getString(R.string.analytics_action_universal_link),
                    "");
            }

            if (SsoUrl.toLowerCase().contains("utm_source")) {
                // Records a screen view made of a fixed start-page address plus the link from its
                // first utm onward, so x?a=1&utm_source=mail gives
                // ApplicationStart.aspx?utm_source=mail.
                String screenName = "https://online.oldbrand.example/ApplicationStart.aspx?"
                    + SsoUrl.substring(SsoUrl.indexOf("utm"));
                EventTracker.getInstance().trackScreen(screenName);
            }

            // Matches only a string value, which the integer screens put above never are; one way
            // to reach it is a screen=100 query parameter on a link that got no screen above. The
            // cut skips the nine letters of extradata plus one character after them, such as the
            // =.
            if ("100".equals(jsonObj.opt("screen"))) {
                jsonObj.put("ssourl", SsoUrl.substring(SsoUrl.indexOf("extradata") + 10));
            }

            // The same string-only comparison as above; the cut text must parse as JSON with a
            // data member, and a parse failure is only printed, leaving the object without ssourl.
            if ("311".equals(jsonObj.opt("screen"))) {
                try {
                    jsonObj.put("ssourl", new JSONObject(SsoUrl.substring(SsoUrl.indexOf("extradata") + 10)).get("data").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if ("311".equals(jsonObj.optString("screen"))) {
                if (SsoUrl.indexOf("data=") != -1) {
                    jsonObj.put("ssourl", SsoUrl.substring(SsoUrl.indexOf("data=") + 5));
                }
            }

            // Goes through JSON text so that Gson can fill SsoObject from the same keys; Gson
            // skips keys that have no matching field.
            return gson.fromJson(jsonObj.toString(), SsoObject.class);
        } catch (Exception e) {
            // Any failure, such as a null link or service, a failed extradata cut or a Gson error,
            // is printed and reported to the caller as null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the text after the first categoryid in the lowercased URL, up to the next &, with
     * every = removed. For example, &categoryid=15&x=1 gives =15&x=1, then =15, then 15. Returns
     * an empty string when categoryid is absent.
     */
    private static String extractCategoryId(String url) {
        String categoryId = "";
        url = url.toLowerCase();

        if (url.contains("categoryid")) {
            categoryId = url.substring(url.indexOf("categoryid") + "categoryid".length());
            if (categoryId.contains("&")) {
                categoryId = categoryId.substring(0, categoryId.indexOf("&"));
            }

            categoryId = categoryId.replace("=", "");
        }

        return categoryId;
    }
}
