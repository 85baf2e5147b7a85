package common;

import java.util.logging.Logger;

/**
 * An entry with a name and a rank. Entries sort by their rank.
 */
public abstract class RankedItem implements RankedEntries {

    public static final Logger logger = Logger.getLogger(RankedItem.class.getName());

    public final String name;
    public final int rank;

    public RankedItem(String name, int rank) {
        this.name = name;
        this.rank = rank;
    }

    /**
     * Casting means comparing against a non-RankedItem throws ClassCastException. Equal ranks
     * compare as 0 whatever the names.
     */
    @Override
    public final int compareTo(Object o) {
        // Sort by rank in ascending order.
        return Integer.compare(rank, ((RankedItem) o).rank);
    }
}
