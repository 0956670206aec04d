/*
 * Integer ids for the bindable property names _all, category, item and viewModel.
 */
package com.tallaza.breathholdbe;

public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int item = 2;

  public static final int viewModel = 3;
}
