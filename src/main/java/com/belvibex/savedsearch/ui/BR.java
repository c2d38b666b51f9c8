/*
 * Gives each name a distinct int id: _all is 0, and the others run consecutively from 1 in
 * alphabetical order.
 */
package com.belvibex.savedsearch.ui;

public class BR {
  public static final int _all = 0;

  public static final int ad = 1;

  public static final int adActionsVm = 2;

  public static final int adId = 3;

  public static final int adsVm = 4;

  public static final int handler = 5;

  public static final int item = 6;

  public static final int standsVm = 7;

  public static final int statsFragment = 8;

  public static final int statsVm = 9;

  public static final int view = 10;

  public static final int viewModel = 11;

  public static final int vm = 12;
}
