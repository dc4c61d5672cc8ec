/*
 * Declares the one binding variable id, _all, numbered zero for lookups.
 */
package com.torlador.ui;

public class BR {
  public static final int _all = 0;
}
