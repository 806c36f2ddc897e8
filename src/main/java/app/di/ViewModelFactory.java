/*
 * Supplies a ViewModel by fetching a ConversationPresenter from its provider and passing it to
 * MainModule.provideViewModel, rejecting a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactory implements Factory {
  public final MainModule module;

  public final Provider presenterProvider;

  public ViewModelFactory(MainModule module, Provider presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, presenterProvider);
  }

  public static ViewModelFactory create(MainModule module, Provider presenterProvider) {
    return new ViewModelFactory(module, presenterProvider);
  }

  public static ViewModel provideViewModel(MainModule instance, Provider presenterProvider) {
    // Each call runs presenterProvider.get() afresh; a provider yielding anything but a
    // ConversationPresenter fails here with ClassCastException.
    return provideViewModelChecked(instance, (ConversationPresenter) presenterProvider.get());
  }

  public static ViewModel provideViewModelChecked(MainModule instance, ConversationPresenter presenter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
