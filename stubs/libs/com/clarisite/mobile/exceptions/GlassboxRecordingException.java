// Stand-in for the Glassbox SDK's checked exception
// (com.clarisite.mobile.exceptions.GlassboxRecordingException), which no public registry serves.
package com.clarisite.mobile.exceptions;

public class GlassboxRecordingException extends Exception {
    public GlassboxRecordingException(String message) {
        super(message);
    }
}
