/*
 * Groups two holders for HomeViewModel. BindsModule declares it as a ViewModel binding, and
 * KeyModule.provide always returns true.
 */
package me.ash.reader.ui.page.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
