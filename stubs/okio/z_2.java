// Stand-in for okio's Path (an obfuscated internal): a path text, ordered by its text.
package okio;

public final class z_2 implements Comparable<z_2> {
    public final String path;

    public z_2(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(z_2 other) {
        return path.compareTo(other.path);
    }
}
