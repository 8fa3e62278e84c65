/*
 * Supplies the Boolean from FlowViewModel_HiltModules.KeyModule.provide(), which is always true,
 * through one shared factory instance.
 */
package me.ash.reader.ui.page.home.flow;

import dagger.internal.Provider;

public final class FlowViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the single instance held in InstanceHolder, which is created when that holder
   * class is first initialized.
   */
  public static FlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FlowViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final FlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlowViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
