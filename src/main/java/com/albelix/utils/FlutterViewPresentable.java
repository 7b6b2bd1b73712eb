/*
 * Starts a Flutter engine on the default Dart entrypoint, caches it and opens a method channel
 * named by channelName on it. Incoming channel calls go to the subclass's didReceiveResponse,
 * while sendData calls the other way. So channelName must be set before addChannelListeners, and
 * sendData needs it to have run first.
 */
package com.albelix.utils;

import android.content.Context;

import com.albelix.mfClass.MFBookingsBaseActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/**
 * AbstractClass to present any flutter view
 */
public abstract class FlutterViewPresentable extends MFBookingsBaseActivity {
    public String channelName;
    public String engineId;
    private MethodChannel channel;
    private FlutterEngine engine;

    public void addChannelListeners(Context ctx) {

        engine = new FlutterEngine(ctx);
        // Start executing Dart code to pre-warm the FlutterEngine.
        engine.getDartExecutor().executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
        );

        // The id depends only on the class, e.g. a subclass named Foo gets "FE-Foo", so two live
        // instances of one class share a key.
        this.engineId = "FE-"+this.getClass().getSimpleName();
        // Cache the FlutterEngine to be used by FlutterActivity or FlutterFragment.
        FlutterEngineCache.getInstance().put(this.engineId, engine);

        this.channel = new MethodChannel(engine.getDartExecutor(), channelName);
        this.channel.setMethodCallHandler(
                (call, result) -> {
                    didReceiveResponse(call.method, call.arguments);
                }
        );
    }

     public void sendData(String method,  Object data) {
         channel.invokeMethod(method,data);
     }

    abstract public void didReceiveResponse(String method, Object arguments);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (engine == null) return;
        // The entry is removed only if it still points at this engine, so another instance's
        // engine under the shared id stays cached.
        if (FlutterEngineCache.getInstance().get(engineId) == engine) FlutterEngineCache.getInstance().remove(engineId);
        engine.destroy();
    }

}
