/*
 * Builds scheme instances from schemeType: even values from 0 to 10 create a StructScheme through
 * the matching constructor overload, and odd values or anything above 10 create an
 * AltStructScheme. The two-argument constructors ignore their second argument and use i only to
 * choose between two fixed values.
 */
package app.protocol;

import com.umeng.analytics.pro.dj;
import com.umeng.analytics.pro.dk;
import app.format.MessageFormatter;

public final class StructSchemeFactory implements dk {
    public int schemeType;

    public StructSchemeFactory(int i) {
        this.schemeType = i;
    }

    @Override
    public final dj b() {
        switch (schemeType) {
            case 0: {
                return new StructScheme();
            }
            case 1: {
                return new AltStructScheme();
            }
            case 2: {
                return new StructScheme((Object) null);
            }
            case 3: {
                return new AltStructScheme((Object) null);
            }
            case 4: {
                return new StructScheme((MessageFormatter) null);
            }
            case 5: {
                return new AltStructScheme((MessageFormatter) null);
            }
            case 6: {
                return new StructScheme((SessionScheme) null);
            }
            case 7: {
                return new AltStructScheme((DefaultScheme) null);
            }
            case 8: {
                return new StructScheme((EnvelopeScheme) null);
            }
            case 9: {
                return new AltStructScheme((ProfileScheme) null);
            }
            case 10: {
                return new StructScheme((ReportScheme) null);
            }
            default: {
                return new AltStructScheme((EventScheme) null);
            }
        }
    }

    /**
     * i is reduced to two outcomes: (1, x) gives 1 and any other i gives 0. The pairs below follow
     * the same pattern with 2/3, 4/5, 6/7, 8/9 and 10/11.
     */
    public StructSchemeFactory(int i, int i1) {
        this(i != 1 ? 0 : 1);
    }

    public StructSchemeFactory(int i, Object obj) {
        this(i != 3 ? 2 : 3);
    }

    public StructSchemeFactory(int i, MessageFormatter formatter) {
        this(i != 5 ? 4 : 5);
    }

    public StructSchemeFactory(int i, EntryScheme entryScheme) {
        this(i != 7 ? 6 : 7);
    }

    public StructSchemeFactory(int i, TransportScheme transportScheme) {
        this(i != 9 ? 8 : 9);
    }

    public StructSchemeFactory(int i, SummaryScheme summaryScheme) {
        this(i != 11 ? 10 : 11);
    }
}
