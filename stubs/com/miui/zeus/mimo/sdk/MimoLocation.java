// Stand-in for the Xiaomi ad SDK's location value; the app never supplies one.
package com.miui.zeus.mimo.sdk;

public class MimoLocation {
}
