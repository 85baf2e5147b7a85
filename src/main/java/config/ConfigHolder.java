package config;

/**
 * Holds the shared config instance.
 */
public abstract class ConfigHolder {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final com.umeng.commonsdk.config.b config = new com.umeng.commonsdk.config.b(null);
}
