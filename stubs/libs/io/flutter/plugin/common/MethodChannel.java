// Stand-in for the Flutter embedding (io.flutter.*), which no public Maven registry serves (it
// comes from the Flutter SDK). The Flutter module cannot run here; only the members the app calls.
// Only the reply side of a method call is used by the app (ResultWrapper, the fragment's handlers).
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
