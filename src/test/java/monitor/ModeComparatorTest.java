/*
 * Checks what one comparator does in each mode it is given. Mode 0 orders files by last-modified
 * time, and mode 5 ranks null against a file. Modes 7 and 8 compare strings without and with their
 * first four characters, and mode 9 orders zip entries by okio path.
 */
package monitor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.Path;
import okio.internal.ZipEntry;
import org.junit.Test;

public class ModeComparatorTest {
    @Test
    public void filesSortByAgeAndNullFilesLast() throws Exception {
        File old = Files.createTempFile("old", "").toFile();
        File young = Files.createTempFile("young", "").toFile();
        old.setLastModified(1_000_000L);
        young.setLastModified(9_000_000_000L);
        List<File> files = new ArrayList<>(Arrays.asList(young, old));
        files.sort(new ModeComparator(0));
        assertEquals(Arrays.asList(old, young), files);
        ModeComparator tolerant = new ModeComparator(5);
        // Null gives 1 on either side, and a file compared with itself gives 0.
        assertEquals(1, tolerant.compare(null, old));
        assertEquals(1, tolerant.compare(old, null));
        assertEquals(0, tolerant.compare(old, old));
    }

    @Test
    public void modeSevenSkipsFourCharactersAndModeEightDoesNot() {
        ModeComparator skipping = new ModeComparator(7);
        assertEquals(0, skipping.compare("abcdX", "wxyzX"));
        // After the first four characters this is A against B, hence -1; with zzzz the rest is
        // empty against B, also -1.
        assertEquals(-1, skipping.compare("zzzzA", "aaaaB"));
        assertEquals(-1, skipping.compare("zzzz", "aaaaB"));
        assertEquals(true, new ModeComparator(8).compare("zzzzA", "aaaaB") > 0);
    }

    @Test
    public void entriesSortByOkioPathOrder() {
        // okio compares UTF-8 bytes: U+FF21 sorts before U+1F600, unlike String order.
        ZipEntry a = entry("dir/\uFF21");
        // In UTF-8, U+FF21 starts with byte 0xEF and U+1F600 with 0xF0, so a sorts first; in
        // UTF-16 the surrogate 0xD83D is below 0xFF21, which would put b first.
        ZipEntry b = entry("dir/\uD83D\uDE00");
        List<ZipEntry> entries = new ArrayList<>(Arrays.asList(b, a));
        entries.sort(new ModeComparator(9));
        assertEquals(Arrays.asList(a, b), entries);
        assertEquals(0, new ModeComparator(9).compare(a, entry("dir/\uFF21")));
    }

    private static ZipEntry entry(String path) {
        // Only the path counts for mode 9 here; the other fields are zeros and nulls.
        return new ZipEntry(Path.get(path), false, "", 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null);
    }
}
