package app.di;

import Bc.d_2;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactory implements Bc.b_2 {
  public final MainModule module;

  public final Cd.a_2 presenterProvider;

  public ViewModelFactory(MainModule module, Cd.a_2 presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewModel get() {
    // Nothing is cached; each call fetches a presenter and asks the module for a new view model.
    return provideViewModel(module, presenterProvider);
  }

  public static ViewModelFactory create(MainModule module, Cd.a_2 presenterProvider) {
    return new ViewModelFactory(module, presenterProvider);
  }

  public static ViewModel provideViewModel(MainModule instance, Cd.a_2 presenterProvider) {
    // The provider's value is cast to ConversationPresenter, and any other type fails here at
    // runtime rather than at wiring time.
    return provideViewModelChecked(instance, (ConversationPresenter) presenterProvider.get());
  }

  public static ViewModel provideViewModelChecked(MainModule instance, ConversationPresenter presenter) {
    return d_2.c(
        instance.provideViewModel(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
