package com.elvevo.app.ganeric.sms_retriever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads one-time codes from incoming SMS through the SMS Retriever API, so OTP screens can fill
 * their code field, and gives the app hash that the server puts into those SMS.
 */
public class SmsRetrieverHelper {

    /** Receives the code found in a retrieved SMS. */
    public interface SmsCodeListener {
        void onCodeReceived(String code);
    }

    private static final Pattern CODE_PATTERN = Pattern.compile("\\d{4,8}");
    private static final int HASH_BYTES = 9;
    private static final int HASH_CHARS = 11;

    private static SmsRetrieverHelper instance;

    private SmsCodeListener listener;
    private boolean receiverRegistered = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
                return;
            }
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message == null) {
                return;
            }
            Matcher matcher = CODE_PATTERN.matcher(message);
            // The retriever delivers one SMS per start; the listener then holds until replaced.
            if (matcher.find() && listener != null) {
                listener.onCodeReceived(matcher.group());
            }
        }
    };

    public static synchronized SmsRetrieverHelper getInstance() {
        if (instance == null) {
            instance = new SmsRetrieverHelper();
        }
        return instance;
    }

    /** A null listener stops delivering codes; the retriever itself times out on its own. */
    public void setListener(SmsCodeListener listener) {
        this.listener = listener;
    }

    /** Starts a retrieval (valid for one SMS or five minutes) and listens for its result. */
    public void startListening(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (!receiverRegistered) {
            appContext.registerReceiver(receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null);
            receiverRegistered = true;
        }
        SmsRetriever.getClient(appContext).startSmsRetriever();
    }

    /**
     * The 11-character hash that identifies this app in a retrievable SMS: the start of the
     * Base64 SHA-256 of the package name and signing certificate. Empty when the package has no
     * signature to hash.
     */
    public String getAppHash(Context context) {
        try {
            String packageName = context.getPackageName();
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            String appInfo = packageName + " " + signatures[0].toCharsString();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hash = Arrays.copyOfRange(digest.digest(), 0, HASH_BYTES);
            String base64 = Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64.substring(0, HASH_CHARS);
        } catch (Exception e) {
            return "";
        }
    }
}
