package me.jessyan.armscomponent.commonsdk.utils;

import java.util.Locale;

/**
 * Balances as shown: digits grouped by thousands, e.g. 12345 gives "12,345".
 */
public final class NumberFormats {
    private NumberFormats() {
    }

    public static String format(int value) {
        return String.format(Locale.US, "%,d", value);
    }
}
