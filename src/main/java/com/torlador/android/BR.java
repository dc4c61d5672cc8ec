package com.torlador.android;

/**
 * Data binding ids.
 */
@SuppressWarnings("unused")
public class BR {
    /**
     * Id 0 is the reserved id that means every bindable property changed.
     */
    public static final int _all = 0;
}
