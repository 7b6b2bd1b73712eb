// Stand-in for Flutter's engine cache: engines kept by id.
package io.flutter.embedding.engine;

import java.util.HashMap;

public class FlutterEngineCache extends HashMap<String, FlutterEngine> {
    private static final FlutterEngineCache instance = new FlutterEngineCache();

    public static FlutterEngineCache getInstance() {
        return instance;
    }
}
