/*
 * Supplies the CompositeDisposable that MainModule provides: get() goes through
 * provideCompositeDisposable to the checked variant, which asks the module anew each time and
 * rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class DisposableFactory implements Factory {
  public final MainModule module;

  public DisposableFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static DisposableFactory create(MainModule module) {
    return new DisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(MainModule instance) {
    return provideCompositeDisposableChecked(instance);
  }

  /**
   * Throws NullPointerException with the given message when the module's provide method returns
   * null.
   */
  public static CompositeDisposable provideCompositeDisposableChecked(MainModule instance) {
        return Preconditions.checkNotNull(
            instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
