/*
 * Supplies AndroidImageDownloader objects to Dagger. The factory keeps three providers, for the
 * Android context, the IO coroutine dispatcher and the OkHttp client. Each get() call asks every
 * provider for a value and hands all three to newInstance.
 */
package me.ash.reader.infrastructure.storage;

import android.content.Context;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public final class AndroidImageDownloader_Factory implements Provider<AndroidImageDownloader> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public AndroidImageDownloader_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AndroidImageDownloader get() {
    // Asks the providers on every call and builds a new downloader each time, so any reuse of
    // these dependencies depends on the providers alone.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), okHttpClientProvider.get());
  }

  public static AndroidImageDownloader_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AndroidImageDownloader_Factory(contextProvider, ioDispatcherProvider, okHttpClientProvider);
  }

  /**
   * Takes dependencies that are already resolved and skips the providers. get() goes through this
   * method, so both paths build the downloader the same way.
   */
  public static AndroidImageDownloader newInstance(Context context, CoroutineDispatcher ioDispatcher,
      OkHttpClient okHttpClient) {
    return new AndroidImageDownloader(context, ioDispatcher, okHttpClient);
  }
}
