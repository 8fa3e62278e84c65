/*
 * Records FlowViewModel's fully qualified class name as a public string key.
 */
package me.ash.reader.ui.page.home.flow;

public final class FlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.ash.reader.ui.page.home.flow.FlowViewModel";

  static FlowViewModel keepFieldType;
}
