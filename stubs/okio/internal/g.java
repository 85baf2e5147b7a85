// Stand-in for okio's zip entry (an obfuscated internal): only its path, in a.
package okio.internal;

import okio.Path;

public final class g {
    public final Path a;

    public g(Path a) {
        this.a = a;
    }
}
