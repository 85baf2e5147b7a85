// Stand-in for the Flutter engine: runs no Dart code, only holds the messenger that the channels
// use.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Unlike Flutter's engine, this one is constructed without a Context.
 */
public class FlutterEngine {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
