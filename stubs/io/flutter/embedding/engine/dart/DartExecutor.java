// Stand-in for Flutter's Dart executor: it runs no Dart.
package io.flutter.embedding.engine.dart;

public class DartExecutor {
    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {}
}
