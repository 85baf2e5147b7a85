// Stand-in for okio's zip entry (an obfuscated internal): only its path, in a.
package okio.internal;

import okio.z_2;

public final class g {
    public final z_2 a;

    public g(z_2 a) {
        this.a = a;
    }
}
