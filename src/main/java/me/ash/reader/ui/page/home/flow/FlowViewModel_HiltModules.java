/*
 * Groups two holders for FlowViewModel. BindsModule declares it as a ViewModel binding, and
 * KeyModule.provide always returns true.
 */
package me.ash.reader.ui.page.home.flow;

import androidx.lifecycle.ViewModel;

public final class FlowViewModel_HiltModules {
  private FlowViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FlowViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
