/*
 * Static setters that each write one injected dependency straight into a MainActivity field and
 * return, with no checks or ordering between them. Because they assign the fields directly, those
 * fields must stay visible to this package.
 */
package app.di;

import com.bluelinelabs.conductor.Router;
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager;

import androidx.lifecycle.ViewModelProvider;

import com.soltetix.textsms.messaging.feature.blocking.BlockingDialog;
import com.soltetix.textsms.messaging.feature.main.MainActivity;

import io.reactivex.disposables.CompositeDisposable;

import helpers.AppAdState;
import helpers.SearchManager;

/**
 * Abstract and never instantiated here; only its static setters are used.
 */
public abstract class MainActivityMembersInjector implements dagger.MembersInjector {
  public static void setBlockingDialog(MainActivity instance, BlockingDialog blockingDialog) {
    instance.blockingDialog = blockingDialog;
  }

  public static void setSearchManager(MainActivity instance, SearchManager searchManager){
    instance.searchManager = searchManager;
  }

  public static void setDisposables(MainActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void setRouter(MainActivity instance, Router router) {
    instance.router = router;
  }

  /**
   * The navigator field is typed to take an AppAdState, so the value is stored under that name as
   * it stands.
   */
  public static void setNavigator(MainActivity instance, AppAdState navigator) {
    instance.navigator = navigator;
  }

  /**
   * The presenterHelper field receives the AdManager.
   */
  public static void setPresenterHelper(MainActivity instance, AdManager adManager) {
    instance.presenterHelper = adManager;
  }

  public static void setViewModelBinder(MainActivity instance, ViewModelBinder viewModelBinder) {
    instance.viewModelBinder = viewModelBinder;
  }

  /**
   * Stores whatever factory is passed, including null, so a later lookup through it would fail
   * rather than this call.
   */
  public static void setViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
