/*
 * Reads a raw resource fully into a String, decoding it as UTF-8 and closing the stream whether or
 * not reading succeeds.
 */
package com.raltevo.android.vhbuildertools.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class RawResourceReader{

    public static String readRawResource(Context context, int resourceId) throws IOException {
        InputStream inputStream = null;
        final String outputString;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            // Buffer needs at least one char, otherwise read() never reaches the end.
            char[] charBuffer = new char[Math.max(1, Math.min(1024, inputStream.available()))];
            StringBuilder output = new StringBuilder();
            Reader reader = new InputStreamReader(inputStream, "UTF-8");
            // available() only sizes the buffer, capped at 1024 chars: a 300-byte resource gets a
            // 300-char buffer, a 5000-byte one 1024 chars filled over several passes.
            int readFromSource;
            while ((readFromSource = reader.read(charBuffer)) >= 0) {
                output.append(charBuffer, 0, readFromSource);
            }
            outputString = output.toString();
        } finally {
            if (inputStream != null) {
                try {
                    // Close failures are swallowed so they cannot replace an exception thrown
                    // while reading or discard a string already built.
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return outputString;
    }
}
