package common;

import java.util.List;

/**
 * A comparable entry that provides a list of entries and a validity check.
 */
public interface RankedEntries extends Comparable {

    /**
     * The list is raw, so this interface does not fix the element type.
     */
    List getEntries();

    boolean isValid();
}
