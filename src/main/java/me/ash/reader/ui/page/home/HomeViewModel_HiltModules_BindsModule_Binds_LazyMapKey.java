/*
 * Records HomeViewModel's fully qualified class name as a public string key.
 */
package me.ash.reader.ui.page.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.ash.reader.ui.page.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
