package config;

import com.umeng.commonsdk.config.FieldManager;

/**
 * Holds the shared FieldManager instance.
 */
public abstract class FieldManagerHolder {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final FieldManager fieldManager = new FieldManager(null);
}
