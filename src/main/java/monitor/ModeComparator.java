package monitor;

import java.io.File;
import java.util.Comparator;

import okio.Path;
import okio.internal.ZipEntry;

/**
 * Comparator whose ordering depends on its mode.
 * <p>
 * Modes 0 to 6 compare files by their last modified time, modes 7 and 8 compare
 * strings, and any other mode compares {@link ZipEntry} objects by their canonical path.
 *
 * See {@link java.util.Comparator} for more information.
 */
public final class ModeComparator implements Comparator {

    /** This comparator's sorting mode. */
    public final int mode;

    /**
     * Constructor.
     *
     * @param mode This comparator's sorting mode
     */
    public ModeComparator(int mode) {
        this.mode = mode;
    }

    /**
     * Compares two files by their last modified time.
     *
     * @param file1 The first file to be compared
     * @param file2 The second file to be compared
     * @return -1 if the first file is older, 0 if both are equally old, 1 otherwise.
     */
    public final int compareLastModified(File file1, File file2) {
        switch(mode) {
            case 0:
                // The sign of the long difference is tested instead of being cast to int, so large
                // time gaps cannot overflow. Modes 0 to 4 behave the same, and a null file throws
                // NullPointerException.
                return (file1.lastModified() - file2.lastModified()) > 0 ? 1
                    : (file1.lastModified() - file2.lastModified()) == 0 ? 0 : -1;
            case 1:
                return (file1.lastModified() - file2.lastModified()) > 0 ? 1
                    : (file1.lastModified() - file2.lastModified()) == 0 ? 0 : -1;
            case 2:
                return (file1.lastModified() - file2.lastModified()) > 0 ? 1
                    : (file1.lastModified() - file2.lastModified()) == 0 ? 0 : -1;
            case 3:
                return (file1.lastModified() - file2.lastModified()) > 0 ? 1
                    : (file1.lastModified() - file2.lastModified()) == 0 ? 0 : -1;
            case 4:
                return (file1.lastModified() - file2.lastModified()) > 0 ? 1
                    : (file1.lastModified() - file2.lastModified()) == 0 ? 0 : -1;
            case 5:
                // A null file sorts after the other one.
                return (file1 != null && file2 != null && file1.lastModified() < file2.lastModified())
                        ? -1
                        : (file1 != null && file2 != null && file1.lastModified() == file2.lastModified())
                                ? 0 : 1;
            // Mode 6 and every other mode get the same null-tolerant ordering as mode 5. Two null
            // files return 1.
            default:
                return (file1 != null && file2 != null && file1.lastModified() < file2.lastModified())
                        ? -1
                        : (file1 != null && file2 != null && file1.lastModified() == file2.lastModified())
                                ? 0 : 1;
        }
    }

    /**
     * Compares two strings. In mode 7 the first four characters are skipped.
     *
     * @param string1 The first string to be compared
     * @param string2 The second string to be compared
     * @return A negative value, 0 or a positive value as the first string is less than, equal to or greater than the second.
     */
    public final int compareStrings(String string1, String string2) {
        switch(mode) {
            case 7:
                int minLength = Math.min(string1.length(), string2.length());
                char char1;
                char char2;
                // Positions 0 to 3 are never compared. For example, "abcdX" and "wxyzX" compare as
                // 0, and strings shorter than five characters compare by length alone.
                for(int i = 4; i < minLength; i++) {
                    char1 = string1.charAt(i);
                    char2 = string2.charAt(i);
                    if(char1 != char2) {
                        return char1 < char2 ? -1 : 1;
                    }
                }
                int length1 = string1.length();
                int length2 = string2.length();
                // When the compared characters match, the shorter string sorts first.
                return (length1 == length2) ? 0 : (length1 < length2) ? -1 : 1;
            default:
                // Mode 8 and all others use natural String order, which throws on a null string.
                return string1.compareTo(string2);
        }
    }

    @Override
    public final int compare(Object object1, Object object2) {
        // Callers must pass objects of the type their mode expects. Anything else throws
        // ClassCastException.
        switch(mode) {
            case 0:
                return compareLastModified((File) object1, (File) object2);
            case 1:
                return compareLastModified((File) object1, (File) object2);
            case 2:
                return compareLastModified((File) object1, (File) object2);
            case 3:
                return compareLastModified((File) object1, (File) object2);
            case 4:
                return compareLastModified((File) object1, (File) object2);
            case 5:
                return compareLastModified((File) object1, (File) object2);
            case 6:
                return compareLastModified((File) object1, (File) object2);
            case 7:
                return compareStrings((String) object1, (String) object2);
            case 8:
                return compareStrings((String) object1, (String) object2);
            default:
                Path value1 = ((ZipEntry) object1).getCanonicalPath();
                Path value2 = ((ZipEntry) object2).getCanonicalPath();
                // The same reference, including two nulls, compares as 0. A null value sorts
                // before a non-null one.
                return (value1 == value2) ? 0 : (value1 == null) ? -1 : (value2 == null) ? 1 : value1.compareTo(value2);
        }
    }
}
