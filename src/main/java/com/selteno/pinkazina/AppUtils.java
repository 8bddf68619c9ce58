package com.selteno.pinkazina;

/**
 * Helpers shared by the screens.
 */
public final class AppUtils {

    /**
     * Back does nothing, as on the other main screens (Home, Firstact, Retuse), which swallow it.
     */
    public static void handleBackPress() {
    }
}
