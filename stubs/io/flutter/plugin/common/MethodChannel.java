// Stand-in for Flutter's method channel: its Dart side sends each call straight back.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannel {
    public interface Result {}

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public static class MethodCall {
        public final String method;
        public final Object arguments;

        MethodCall(String method, Object arguments) {
            this.method = method;
            this.arguments = arguments;
        }
    }

    private MethodCallHandler handler;

    /**
     * Both arguments are ignored here, while Flutter's channel keeps the messenger and name to
     * route calls.
     */
    public MethodChannel(DartExecutor messenger, String name) {}

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        // This stub calls the handler set on this same channel directly and at once, with a Result
        // that has no methods, and throws if no handler is set. Flutter instead sends the call to
        // the Dart side asynchronously.
        handler.onMethodCall(new MethodCall(method, arguments), new Result() {});
    }
}
