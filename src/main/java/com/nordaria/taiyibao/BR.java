package com.nordaria.taiyibao;

/** Data-binding variable ids, as the data-binding compiler would generate them (see DataBinderMapperImpl.InnerBrLookup). */
public class BR {
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int content = 2;
  public static final int describe = 3;
  public static final int family = 4;
  public static final int info = 5;
  public static final int isShow = 6;
  public static final int item = 7;
  public static final int show = 8;
  public static final int title = 9;
  public static final int vm = 10;
}
