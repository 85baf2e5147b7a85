/*
 * Checks that ranked items order by rank alone, using a minimal subclass that is always valid and
 * has no entries.
 */
package common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RankedItemTest {
    static final class Entry extends RankedItem {
        Entry(String name, int rank) {
            super(name, rank);
        }

        @Override
        public List getEntries() {
            return Collections.emptyList();
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }

    @Test
    public void entriesSortByRank() {
        Entry low = new Entry("z", 1);
        Entry mid = new Entry("a", 5);
        Entry high = new Entry("m", 9);
        List<Entry> entries = new ArrayList<>(Arrays.asList(high, low, mid));
        // Sorting by name would give mid, high, low, so low, mid, high can come only from the
        // ranks 1, 5 and 9.
        Collections.sort(entries);
        assertEquals(Arrays.asList(low, mid, high), entries);
        // Equal ranks compare as 0 whatever the names.
        assertEquals(0, mid.compareTo(new Entry("other", 5)));
    }
}
