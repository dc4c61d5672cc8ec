/*
 * Wires the application's object graph for dependency injection with Dagger Hilt, as one nested
 * set of component classes. Control starts at builder(), which needs an ApplicationContextModule
 * and yields the singleton component. That component hands out builders for retained-activity and
 * service components; the retained component hands out activity builders, and activities hand out
 * fragment, view and view-model builders. Each child keeps references to all of its ancestors, so
 * a provider deep in the tree can reach application-wide state such as the context module. View
 * models and workers are found by class-name string keys in maps assembled here.
 */
package com.torlador.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.torlador.model.domain.article.ArticleRepository;
import com.torlador.model.domain.avalanche.AvalancheZoneRepository;
import com.torlador.model.domain.dailyread.DailyReadPostRepository;
import com.torlador.model.domain.dailyread.DailyReadRepository;
import com.torlador.model.domain.map.MapBaseLayerRepository;
import com.torlador.model.domain.map.TileSourceRepository;
import com.torlador.model.domain.mountain.LocationRepository;
import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.AnalyticsClient;
import com.torlador.network.client.ArticleClient;
import com.torlador.network.client.AuthClient;
import com.torlador.network.client.AvalancheClient;
import com.torlador.network.client.BaseCampClient;
import com.torlador.network.client.DailyReadClient;
import com.torlador.network.client.FeedbackClient;
import com.torlador.network.client.GroupClient;
import com.torlador.network.client.MapClient;
import com.torlador.network.client.MetaClient;
import com.torlador.network.client.MountainClient;
import com.torlador.network.client.SearchClient;
import com.torlador.network.client.UserClient;
import com.torlador.network.client.ValidationClient;
import com.torlador.ui.feature.applinks.BaseAppLinkActivity;
import com.torlador.ui.feature.applinks.router.AvalancheRouter;
import com.torlador.ui.feature.applinks.router.AvalancheRouter_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.applinks.router.ContentRouter;
import com.torlador.ui.feature.applinks.router.ContentRouter_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.applinks.router.DailyReadRouter;
import com.torlador.ui.feature.applinks.router.DailyReadRouter_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.applinks.router.LocationRouter;
import com.torlador.ui.feature.applinks.router.LocationRouter_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.applinks.router.MapRouter;
import com.torlador.ui.feature.applinks.router.MapRouter_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.applinks.router.UserRouter;
import com.torlador.ui.feature.applinks.router.UserRouter_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.article.ArticleDetailActivity;
import com.torlador.ui.feature.article.ArticleDetailViewModel;
import com.torlador.ui.feature.article.ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.article.ArticleIndexActivity;
import com.torlador.ui.feature.article.ArticleIndexViewModel;
import com.torlador.ui.feature.article.ArticleIndexViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.authentication.CreateAccountEnterEmailActivity;
import com.torlador.ui.feature.authentication.CreateAccountEnterEmailViewModel;
import com.torlador.ui.feature.authentication.CreateAccountEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.authentication.ForgotPasswordCreatePasswordActivity;
import com.torlador.ui.feature.authentication.ForgotPasswordCreatePasswordViewModel;
import com.torlador.ui.feature.authentication.ForgotPasswordCreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.authentication.LoginEnterEmailActivity;
import com.torlador.ui.feature.authentication.LoginEnterEmailActivity_MembersInjector;
import com.torlador.ui.feature.authentication.LoginEnterEmailViewModel;
import com.torlador.ui.feature.authentication.LoginEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.authentication.LoginEnterPasswordActivity;
import com.torlador.ui.feature.authentication.LoginEnterPasswordViewModel;
import com.torlador.ui.feature.authentication.LoginEnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedActivity;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedViewModel;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentViewModel;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.avalanche.AvalancheZoneActivity;
import com.torlador.ui.feature.avalanche.AvalancheZoneActivityViewModel;
import com.torlador.ui.feature.avalanche.AvalancheZoneActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.basecamp.BaseCampFragment;
import com.torlador.ui.feature.basecamp.BaseCampFragmentViewModel;
import com.torlador.ui.feature.basecamp.BaseCampFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.basecamp.BaseCampMapActivity;
import com.torlador.ui.feature.basecamp.BaseCampMapViewModel;
import com.torlador.ui.feature.basecamp.BaseCampMapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.basecamp.MyBaseCampViewModel;
import com.torlador.ui.feature.basecamp.MyBaseCampViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.basecamp.MyBasecampActivity;
import com.torlador.ui.feature.dailyread.DailyReadDetailActivity;
import com.torlador.ui.feature.dailyread.DailyReadDetailViewModel;
import com.torlador.ui.feature.dailyread.DailyReadDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.explore.ExploreMapFragment;
import com.torlador.ui.feature.explore.ExploreMapViewModel;
import com.torlador.ui.feature.explore.ExploreMapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.feedback.SubmitFeedbackActivity;
import com.torlador.ui.feature.feedback.SubmitFeedbackViewModel;
import com.torlador.ui.feature.feedback.SubmitFeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.getstarted.ConversionActivity;
import com.torlador.ui.feature.getstarted.GetStartedActivity;
import com.torlador.ui.feature.location.ActiveEntityMapActivity;
import com.torlador.ui.feature.location.ActiveEntityMapViewModel;
import com.torlador.ui.feature.location.ActiveEntityMapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.location.MountainDetailActivity;
import com.torlador.ui.feature.location.MountainDetailViewModel;
import com.torlador.ui.feature.location.MountainDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.location.MountainHistoryActivity;
import com.torlador.ui.feature.location.MountainHistoryViewModel;
import com.torlador.ui.feature.location.MountainHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.location.MountainSelectionActivity;
import com.torlador.ui.feature.location.MountainSelectionViewModel;
import com.torlador.ui.feature.location.MountainSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.main.MainActivity;
import com.torlador.ui.feature.map.offline.OfflineMapActivity;
import com.torlador.ui.feature.map.offline.OfflineMapIndexActivity;
import com.torlador.ui.feature.map.offline.OfflineMapIndexViewModel;
import com.torlador.ui.feature.map.offline.OfflineMapIndexViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.map.offline.OfflineMapViewModel;
import com.torlador.ui.feature.map.offline.OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.map.options.MapOptionsActivity;
import com.torlador.ui.feature.map.options.baselayer.MapBaseLayerFragment;
import com.torlador.ui.feature.map.options.baselayer.MapBaseLayerViewModel;
import com.torlador.ui.feature.map.options.baselayer.MapBaseLayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.map.options.overlay.MapOverlayFragment;
import com.torlador.ui.feature.map.options.overlay.MapOverlayViewModel;
import com.torlador.ui.feature.map.options.overlay.MapOverlayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel;
import com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.nearby.NearbyActivity;
import com.torlador.ui.feature.nearby.NearbyActivity_MembersInjector;
import com.torlador.ui.feature.preferences.InAppPreferencesActivity;
import com.torlador.ui.feature.preferences.unit.UnitPreferenceViewModel;
import com.torlador.ui.feature.preferences.unit.UnitPreferenceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.profile.ChangeEmailActivity;
import com.torlador.ui.feature.profile.ChangeEmailViewModel;
import com.torlador.ui.feature.profile.ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.profile.ChangePasswordActivity;
import com.torlador.ui.feature.profile.ChangePasswordViewModel;
import com.torlador.ui.feature.profile.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.profile.DeleteAccountActivity;
import com.torlador.ui.feature.profile.DeleteAccountViewModel;
import com.torlador.ui.feature.profile.DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.profile.ManageEmailActivity;
import com.torlador.ui.feature.profile.ManageEmailViewModel;
import com.torlador.ui.feature.profile.ManageEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.profile.ProfileActivity;
import com.torlador.ui.feature.profile.ProfileViewModel;
import com.torlador.ui.feature.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.profile.PromoActivity;
import com.torlador.ui.feature.profile.PromoViewModel;
import com.torlador.ui.feature.profile.PromoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.search.SearchActivity;
import com.torlador.ui.feature.search.SearchActivityViewModel;
import com.torlador.ui.feature.search.SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.search.SearchIndexFragment;
import com.torlador.ui.feature.search.SearchIndexViewModel;
import com.torlador.ui.feature.search.SearchIndexViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.settings.SettingsFragment;
import com.torlador.ui.feature.settings.SettingsViewModel;
import com.torlador.ui.feature.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.subscription.AllAccessActivity;
import com.torlador.ui.feature.subscription.AllAccessBenefitsActivity;
import com.torlador.ui.feature.subscription.AllAccessBenefitsViewModel;
import com.torlador.ui.feature.subscription.AllAccessBenefitsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.subscription.AllAccessViewModel;
import com.torlador.ui.feature.subscription.AllAccessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.subscription.ChangePlanActivity;
import com.torlador.ui.feature.subscription.ChangePlanActivity_MembersInjector;
import com.torlador.ui.feature.subscription.ChangePlanViewModel;
import com.torlador.ui.feature.subscription.ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.subscription.ManageGroupActivity;
import com.torlador.ui.feature.subscription.ManageGroupViewModel;
import com.torlador.ui.feature.subscription.ManageGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.subscription.RestorePurchaseActivity;
import com.torlador.ui.feature.subscription.RestorePurchaseActivity_MembersInjector;
import com.torlador.ui.feature.subscription.RestorePurchaseViewModel;
import com.torlador.ui.feature.subscription.RestorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.feature.subscription.SubscriptionActivity;
import com.torlador.ui.feature.subscription.SubscriptionViewModel;
import com.torlador.ui.feature.subscription.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.ui.viewModel.TrialViewModel;
import com.torlador.ui.viewModel.TrialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torlador.work.worker.BaseLayerWorker;
import com.torlador.work.worker.BaseLayerWorker_AssistedFactory;
import com.torlador.work.worker.OverlayWorker;
import com.torlador.work.worker.OverlayWorker_AssistedFactory;
import com.torlador.work.worker.UserWorker;
import com.torlador.work.worker.UserWorker_AssistedFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings are suppressed because typed providers are cast to raw
 * Provider when placed in the view-model and worker maps, whose value types are wider than the
 * providers' own.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerTorlaDorApplication_HiltComponents_SingletonC {
  // The constructor is private, so builder() is the only way to start the component tree.
  private DaggerTorlaDorApplication_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder; two builders produce two unrelated singleton graphs
  // with their own cached worker factories.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one module the singleton component needs before build() can succeed; setters
  // return this so they can be chained.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() fails while it is still
     * null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module is rejected here at once rather than later in build(), so the failure points
     * at the caller that passed it.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is only null-checked and then dropped: no field stores it and build() never
     * reads it, so calling this changes nothing in the resulting component.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Like the other deprecated setter, this only null-checks its argument; the worker factory is
     * assembled inside SingletonCImpl from its own providers, not from this module object.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule workerFactoryModule) {
      Preconditions.checkNotNull(workerFactoryModule);
      return this;
    }

    /**
     * The builder requirement check throws if applicationContextModule was never set; otherwise
     * the module is handed to a new SingletonCImpl, which keeps it for the rest of the graph's
     * life.
     */
    public TorlaDorApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Needs nothing but the singleton, so build() can be called without any setter; every build()
  // creates a fresh retained component with its own lifecycle provider.
  private static final class ActivityRetainedCBuilder implements TorlaDorApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public TorlaDorApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Builds the component for a view inside a fragment; the four ancestor components come from the
  // FragmentCImpl that creates this builder, and only the view is supplied by the caller.
  private static final class ViewWithFragmentCBuilder implements TorlaDorApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called; build() refuses to proceed without it.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TorlaDorApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails if view(...) was not called, then passes the whole ancestor chain on so the new
      // component can reach singleton, retained, activity and fragment state.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds the component for a view attached directly to an activity, without a fragment parent;
  // it is created by ActivityCImpl.viewComponentBuilder() with the activity chain already filled
  // in.
  private static final class ViewCBuilder implements TorlaDorApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TorlaDorApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view is required by the check above but ViewCImpl keeps only the ancestor references.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Created by ActivityRetainedCImpl, so every activity component built here shares the same
  // retained component and, through it, the same singleton.
  private static final class ActivityCBuilder implements TorlaDorApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TorlaDorApplication_HiltComponents.ActivityC build() {
      // An activity must have been supplied; the new ActivityCImpl receives the retained component
      // that created this builder, which ties it to that retained lifecycle.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created by an ActivityCImpl, so every fragment component it builds sees that activity's
  // component as its parent.
  private static final class FragmentCBuilder implements TorlaDorApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TorlaDorApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Holds the singleton and retained components but no activity component, so view models built
  // through it cannot reach the activity component itself, only what the retained and singleton
  // components offer.
  private static final class ViewModelCBuilder implements TorlaDorApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is refused here; a real handle is required by build() as well.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Like the handle, the lifecycle is required before build() and may not be null.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TorlaDorApplication_HiltComponents.ViewModelC build() {
      // Both checks must pass, in this order, before a ViewModelCImpl is created; missing either
      // one makes build() fail, so callers set both values first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services sit directly under the singleton component, with no activity or retained component in
  // their chain.
  private static final class ServiceCBuilder implements TorlaDorApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TorlaDorApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service must be set; ServiceCImpl then keeps only the singleton reference.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Has no providers of its own; it only keeps references to its four ancestors, and the view
  // passed to the constructor is not stored.
  private static final class ViewWithFragmentCImpl extends TorlaDorApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Keeps only the ancestor references; the view argument is accepted for the builder contract but
  // not stored.
  private static final class ViewCImpl extends TorlaDorApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component: it supplies the view-model factory inputs, builders for fragment and
  // view children, and member injection for activities that declare injected fields.
  private static final class ActivityCImpl extends TorlaDorApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each call builds a new key set and a new ViewModelCBuilder; the factory uses the key set to
     * decide which classes it may create through a view-model component, then builds one component
     * per view model.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Collects 47 string keys, one per entry in ViewModelCImpl.getHiltViewModelMap(); 47 is only
      // a presize hint. A class whose key is missing here is not created through the Hilt
      // view-model path even if the map has a provider for it.
      return SetBuilder.<String>newSetBuilder(47).add(ActiveEntityMapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AllAccessBenefitsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AllAccessViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ArticleIndexViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AvalancheRouter_HiltModules_KeyModule_ProvideFactory.provide()).add(AvalancheZoneActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BaseCampFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BaseCampMapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ContentRouter_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateAccountEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DailyReadDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DailyReadRouter_HiltModules_KeyModule_ProvideFactory.provide()).add(DeepLinkReceivedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeepLinkSentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExploreMapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ForgotPasswordCreatePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LocationRouter_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginEnterEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginEnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManageGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapBaseLayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapNetworkViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapOverlayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapRouter_HiltModules_KeyModule_ProvideFactory.provide()).add(MountainDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MountainHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MountainSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyBaseCampViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OfflineMapIndexViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PromoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RestorePurchaseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchIndexViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubmitFeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TrialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UnitPreferenceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserRouter_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time; the caller must still supply a SavedStateHandle and
      // ViewModelLifecycle before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the parent, so fragments built from it share this
      // activity's view-model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Same parent chain as fragments, but the views it serves skip the fragment level.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * This activity and the other activities with empty bodies below declare no injected fields
     * that this component fills, so the call returns with nothing set.
     */
    @Override
    public void injectArticleIndexActivity(ArticleIndexActivity articleIndexActivity) {
    }

    /**
     * Delegates to the private helper so the field setting lives in one place; the activity
     * receives its client only when this method is called.
     */
    @Override
    public void injectLoginEnterEmailActivity(LoginEnterEmailActivity loginEnterEmailActivity) {
      injectLoginEnterEmailActivity2(loginEnterEmailActivity);
    }

    @Override
    public void injectCreateAccountEnterEmailActivity(
        CreateAccountEnterEmailActivity createAccountEnterEmailActivity) {
    }

    @Override
    public void injectForgotPasswordCreatePasswordActivity(
        ForgotPasswordCreatePasswordActivity forgotPasswordCreatePasswordActivity) {
    }

    @Override
    public void injectLoginEnterPasswordActivity(
        LoginEnterPasswordActivity loginEnterPasswordActivity) {
    }

    @Override
    public void injectGetStartedActivity(GetStartedActivity getStartedActivity) {
    }

    @Override
    public void injectConversionActivity(ConversionActivity conversionActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Sets a MountainClient on the activity through the helper below.
     */
    @Override
    public void injectNearbyActivity(NearbyActivity nearbyActivity) {
      injectNearbyActivity2(nearbyActivity);
    }

    @Override
    public void injectMountainDetailActivity(MountainDetailActivity mountainDetailActivity) {
    }

    @Override
    public void injectMountainSelectionActivity(
        MountainSelectionActivity mountainSelectionActivity) {
    }

    @Override
    public void injectActiveEntityMapActivity(ActiveEntityMapActivity activeEntityMapActivity) {
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
    }

    @Override
    public void injectPromoActivity(PromoActivity promoActivity) {
    }

    @Override
    public void injectInAppPreferencesActivity(InAppPreferencesActivity inAppPreferencesActivity) {
    }

    @Override
    public void injectChangeEmailActivity(ChangeEmailActivity changeEmailActivity) {
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void injectManageEmailActivity(ManageEmailActivity manageEmailActivity) {
    }

    @Override
    public void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity) {
    }

    @Override
    public void injectArticleDetailActivity(ArticleDetailActivity articleDetailActivity) {
    }

    @Override
    public void injectDailyReadDetailActivity(DailyReadDetailActivity dailyReadDetailActivity) {
    }

    @Override
    public void injectDeepLinkReceivedActivity(DeepLinkReceivedActivity deepLinkReceivedActivity) {
    }

    @Override
    public void injectDeepLinkSentActivity(DeepLinkSentActivity deepLinkSentActivity) {
    }

    @Override
    public void injectMapOptionsActivity(MapOptionsActivity mapOptionsActivity) {
    }

    @Override
    public void injectOfflineMapIndexActivity(OfflineMapIndexActivity offlineMapIndexActivity) {
    }

    @Override
    public void injectOfflineMapActivity(OfflineMapActivity offlineMapActivity) {
    }

    @Override
    public void injectSubmitFeedbackActivity(SubmitFeedbackActivity submitFeedbackActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectMountainHistoryActivity(MountainHistoryActivity mountainHistoryActivity) {
    }

    @Override
    public void injectAvalancheZoneActivity(AvalancheZoneActivity avalancheZoneActivity) {
    }

    @Override
    public void injectBaseCampMapActivity(BaseCampMapActivity baseCampMapActivity) {
    }

    @Override
    public void injectMyBasecampActivity(MyBasecampActivity myBasecampActivity) {
    }

    @Override
    public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
    }

    @Override
    public void injectManageGroupActivity(ManageGroupActivity manageGroupActivity) {
    }

    @Override
    public void injectAllAccessActivity(AllAccessActivity allAccessActivity) {
    }

    /**
     * ChangePlanActivity receives a UserClient here; the view model for the same screen gets its
     * own separate dependencies from the view-model component.
     */
    @Override
    public void injectChangePlanActivity(ChangePlanActivity changePlanActivity) {
      injectChangePlanActivity2(changePlanActivity);
    }

    /**
     * Sets a new UserClient through the helper; it is not the instance any view model holds.
     */
    @Override
    public void injectRestorePurchaseActivity(RestorePurchaseActivity restorePurchaseActivity) {
      injectRestorePurchaseActivity2(restorePurchaseActivity);
    }

    @Override
    public void injectAllAccessBenefitsActivity(AllAccessBenefitsActivity allAccessBenefitsActivity) {
    }

    @Override
    public void injectBaseAppLinkActivity(BaseAppLinkActivity baseAppLinkActivity) {
    }

    /**
     * A fresh ValidationClient is constructed for each injection, so two LoginEnterEmailActivity
     * instances never share one.
     */
    private LoginEnterEmailActivity injectLoginEnterEmailActivity2(
        LoginEnterEmailActivity instance) {
      LoginEnterEmailActivity_MembersInjector.injectValidationClient(instance, new ValidationClient());
      return instance;
    }

    /**
     * Each NearbyActivity gets its own newly constructed MountainClient.
     */
    private NearbyActivity injectNearbyActivity2(NearbyActivity instance) {
      NearbyActivity_MembersInjector.injectMountainClient(instance, new MountainClient());
      return instance;
    }

    /**
     * Constructs a new UserClient per call and sets it through the members injector; returning the
     * instance lets callers chain.
     */
    private ChangePlanActivity injectChangePlanActivity2(ChangePlanActivity instance) {
      ChangePlanActivity_MembersInjector.injectUserClient(instance, new UserClient());
      return instance;
    }

    /**
     * Same pattern as ChangePlanActivity: a fresh UserClient for every RestorePurchaseActivity
     * injected.
     */
    private RestorePurchaseActivity injectRestorePurchaseActivity2(RestorePurchaseActivity instance) {
      RestorePurchaseActivity_MembersInjector.injectUserClient(instance, new UserClient());
      return instance;
    }
  }

  // One instance exists per view model being created: it holds 47 providers, each tagged with an
  // id, and exposes them as a map from class name to provider.
  private static final class ViewModelCImpl extends TorlaDorApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is a SwitchingProvider whose id selects the matching case in
     * SwitchingProvider.get(); none is wrapped in a caching provider, so each get() builds anew.
     */
    private Provider<ActiveEntityMapViewModel> activeEntityMapViewModelProvider;

    private Provider<AllAccessBenefitsViewModel> allAccessBenefitsViewModelProvider;

    private Provider<AllAccessViewModel> allAccessViewModelProvider;

    private Provider<ArticleDetailViewModel> articleDetailViewModelProvider;

    private Provider<ArticleIndexViewModel> articleIndexViewModelProvider;

    private Provider<AvalancheRouter> avalancheRouterProvider;

    private Provider<AvalancheZoneActivityViewModel> avalancheZoneActivityViewModelProvider;

    private Provider<BaseCampFragmentViewModel> baseCampFragmentViewModelProvider;

    private Provider<BaseCampMapViewModel> baseCampMapViewModelProvider;

    private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChangePlanViewModel> changePlanViewModelProvider;

    private Provider<ContentRouter> contentRouterProvider;

    private Provider<CreateAccountEnterEmailViewModel> createAccountEnterEmailViewModelProvider;

    private Provider<DailyReadDetailViewModel> dailyReadDetailViewModelProvider;

    private Provider<DailyReadRouter> dailyReadRouterProvider;

    private Provider<DeepLinkReceivedViewModel> deepLinkReceivedViewModelProvider;

    private Provider<DeepLinkSentViewModel> deepLinkSentViewModelProvider;

    private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    private Provider<ExploreMapViewModel> exploreMapViewModelProvider;

    private Provider<ForgotPasswordCreatePasswordViewModel> forgotPasswordCreatePasswordViewModelProvider;

    private Provider<LocationRouter> locationRouterProvider;

    private Provider<LoginEnterEmailViewModel> loginEnterEmailViewModelProvider;

    private Provider<LoginEnterPasswordViewModel> loginEnterPasswordViewModelProvider;

    private Provider<ManageEmailViewModel> manageEmailViewModelProvider;

    private Provider<ManageGroupViewModel> manageGroupViewModelProvider;

    private Provider<MapBaseLayerViewModel> mapBaseLayerViewModelProvider;

    private Provider<MapNetworkViewModel> mapNetworkViewModelProvider;

    private Provider<MapOverlayViewModel> mapOverlayViewModelProvider;

    private Provider<MapRouter> mapRouterProvider;

    private Provider<MountainDetailViewModel> mountainDetailViewModelProvider;

    private Provider<MountainHistoryViewModel> mountainHistoryViewModelProvider;

    private Provider<MountainSelectionViewModel> mountainSelectionViewModelProvider;

    private Provider<MyBaseCampViewModel> myBaseCampViewModelProvider;

    private Provider<OfflineMapIndexViewModel> offlineMapIndexViewModelProvider;

    private Provider<OfflineMapViewModel> offlineMapViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PromoViewModel> promoViewModelProvider;

    private Provider<RestorePurchaseViewModel> restorePurchaseViewModelProvider;

    private Provider<SearchActivityViewModel> searchActivityViewModelProvider;

    private Provider<SearchIndexViewModel> searchIndexViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SubmitFeedbackViewModel> submitFeedbackViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<TrialViewModel> trialViewModelProvider;

    private Provider<UnitPreferenceViewModel> unitPreferenceViewModelProvider;

    private Provider<UserRouter> userRouterProvider;

    /**
     * Stores the parents first because initialize() passes singletonCImpl and
     * activityRetainedCImpl into every provider it creates.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 through 46 are handed out in the same order as the map keys; changing one id here
     * without changing the matching case would make a key build the wrong class, and an id with no
     * case ends in an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.activeEntityMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.allAccessBenefitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.allAccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.articleDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.articleIndexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.avalancheRouterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.avalancheZoneActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.baseCampFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.baseCampMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.changeEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.changePlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.contentRouterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.createAccountEnterEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.dailyReadDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.dailyReadRouterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.deepLinkReceivedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.deepLinkSentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.exploreMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.forgotPasswordCreatePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.locationRouterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.loginEnterEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.loginEnterPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.manageEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.manageGroupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.mapBaseLayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.mapNetworkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.mapOverlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.mapRouterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.mountainDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.mountainHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.mountainSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.myBaseCampViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.offlineMapIndexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.offlineMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.promoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.restorePurchaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.searchActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.searchIndexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.submitFeedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.trialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.unitPreferenceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.userRouterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
    }

    /**
     * Builds a new map on every call; keys are fully qualified class names and must equal the keys
     * added in ActivityCImpl.getViewModelKeys() for the factory to find a provider.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each entry pairs a class-name string with the provider whose id builds that class, for
      // example the ArticleIndexViewModel key maps to the provider with id 4, whose case
      // constructs an ArticleIndexViewModel.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(47).put("com.torlador.ui.feature.location.ActiveEntityMapViewModel", ((Provider) activeEntityMapViewModelProvider)).put("com.torlador.ui.feature.subscription.AllAccessBenefitsViewModel", ((Provider) allAccessBenefitsViewModelProvider)).put("com.torlador.ui.feature.subscription.AllAccessViewModel", ((Provider) allAccessViewModelProvider)).put("com.torlador.ui.feature.article.ArticleDetailViewModel", ((Provider) articleDetailViewModelProvider)).put("com.torlador.ui.feature.article.ArticleIndexViewModel", ((Provider) articleIndexViewModelProvider)).put("com.torlador.ui.feature.applinks.router.AvalancheRouter", ((Provider) avalancheRouterProvider)).put("com.torlador.ui.feature.avalanche.AvalancheZoneActivityViewModel", ((Provider) avalancheZoneActivityViewModelProvider)).put("com.torlador.ui.feature.basecamp.BaseCampFragmentViewModel", ((Provider) baseCampFragmentViewModelProvider)).put("com.torlador.ui.feature.basecamp.BaseCampMapViewModel", ((Provider) baseCampMapViewModelProvider)).put("com.torlador.ui.feature.profile.ChangeEmailViewModel", ((Provider) changeEmailViewModelProvider)).put("com.torlador.ui.feature.profile.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.torlador.ui.feature.subscription.ChangePlanViewModel", ((Provider) changePlanViewModelProvider)).put("com.torlador.ui.feature.applinks.router.ContentRouter", ((Provider) contentRouterProvider)).put("com.torlador.ui.feature.authentication.CreateAccountEnterEmailViewModel", ((Provider) createAccountEnterEmailViewModelProvider)).put("com.torlador.ui.feature.dailyread.DailyReadDetailViewModel", ((Provider) dailyReadDetailViewModelProvider)).put("com.torlador.ui.feature.applinks.router.DailyReadRouter", ((Provider) dailyReadRouterProvider)).put("com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedViewModel", ((Provider) deepLinkReceivedViewModelProvider)).put("com.torlador.ui.feature.authentication.deeplink.DeepLinkSentViewModel", ((Provider) deepLinkSentViewModelProvider)).put("com.torlador.ui.feature.profile.DeleteAccountViewModel", ((Provider) deleteAccountViewModelProvider)).put("com.torlador.ui.feature.explore.ExploreMapViewModel", ((Provider) exploreMapViewModelProvider)).put("com.torlador.ui.feature.authentication.ForgotPasswordCreatePasswordViewModel", ((Provider) forgotPasswordCreatePasswordViewModelProvider)).put("com.torlador.ui.feature.applinks.router.LocationRouter", ((Provider) locationRouterProvider)).put("com.torlador.ui.feature.authentication.LoginEnterEmailViewModel", ((Provider) loginEnterEmailViewModelProvider)).put("com.torlador.ui.feature.authentication.LoginEnterPasswordViewModel", ((Provider) loginEnterPasswordViewModelProvider)).put("com.torlador.ui.feature.profile.ManageEmailViewModel", ((Provider) manageEmailViewModelProvider)).put("com.torlador.ui.feature.subscription.ManageGroupViewModel", ((Provider) manageGroupViewModelProvider)).put("com.torlador.ui.feature.map.options.baselayer.MapBaseLayerViewModel", ((Provider) mapBaseLayerViewModelProvider)).put("com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel", ((Provider) mapNetworkViewModelProvider)).put("com.torlador.ui.feature.map.options.overlay.MapOverlayViewModel", ((Provider) mapOverlayViewModelProvider)).put("com.torlador.ui.feature.applinks.router.MapRouter", ((Provider) mapRouterProvider)).put("com.torlador.ui.feature.location.MountainDetailViewModel", ((Provider) mountainDetailViewModelProvider)).put("com.torlador.ui.feature.location.MountainHistoryViewModel", ((Provider) mountainHistoryViewModelProvider)).put("com.torlador.ui.feature.location.MountainSelectionViewModel", ((Provider) mountainSelectionViewModelProvider)).put("com.torlador.ui.feature.basecamp.MyBaseCampViewModel", ((Provider) myBaseCampViewModelProvider)).put("com.torlador.ui.feature.map.offline.OfflineMapIndexViewModel", ((Provider) offlineMapIndexViewModelProvider)).put("com.torlador.ui.feature.map.offline.OfflineMapViewModel", ((Provider) offlineMapViewModelProvider)).put("com.torlador.ui.feature.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.torlador.ui.feature.profile.PromoViewModel", ((Provider) promoViewModelProvider)).put("com.torlador.ui.feature.subscription.RestorePurchaseViewModel", ((Provider) restorePurchaseViewModelProvider)).put("com.torlador.ui.feature.search.SearchActivityViewModel", ((Provider) searchActivityViewModelProvider)).put("com.torlador.ui.feature.search.SearchIndexViewModel", ((Provider) searchIndexViewModelProvider)).put("com.torlador.ui.feature.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.torlador.ui.feature.feedback.SubmitFeedbackViewModel", ((Provider) submitFeedbackViewModelProvider)).put("com.torlador.ui.feature.subscription.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).put("com.torlador.ui.viewModel.TrialViewModel", ((Provider) trialViewModelProvider)).put("com.torlador.ui.feature.preferences.unit.UnitPreferenceViewModel", ((Provider) unitPreferenceViewModelProvider)).put("com.torlador.ui.feature.applinks.router.UserRouter", ((Provider) userRouterProvider)).build();
    }

    /**
     * One class serves all 47 providers: instead of a provider class per type, the stored id picks
     * a branch in get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; valid values are 0 through 46, matching the cases in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.torlador.ui.feature.location.ActiveEntityMapViewModel
          // Id 0 needs five collaborators, each built in place; none of them comes from the
          // singleton component.
          return (T) new ActiveEntityMapViewModel(new MountainClient(), new AvalancheClient(), new LocationRepository(), new AvalancheZoneRepository(), new UserRepository());

          case 1: // com.torlador.ui.feature.subscription.AllAccessBenefitsViewModel
          return (T) new AllAccessBenefitsViewModel(new UserRepository());

          case 2: // com.torlador.ui.feature.subscription.AllAccessViewModel
          return (T) new AllAccessViewModel(new UserRepository(), new AnalyticsClient(), new UserClient());

          case 3: // com.torlador.ui.feature.article.ArticleDetailViewModel
          return (T) new ArticleDetailViewModel(new ArticleClient(), new ArticleRepository());

          case 4: // com.torlador.ui.feature.article.ArticleIndexViewModel
          return (T) new ArticleIndexViewModel(new ArticleRepository(), new ArticleClient());

          case 5: // com.torlador.ui.feature.applinks.router.AvalancheRouter
          // The routers are reached through the same key set, map and switch as the view models,
          // so they are created the same way.
          return (T) new AvalancheRouter(new AvalancheClient(), new AvalancheZoneRepository());

          case 6: // com.torlador.ui.feature.avalanche.AvalancheZoneActivityViewModel
          return (T) new AvalancheZoneActivityViewModel(new AvalancheClient(), new AvalancheZoneRepository());

          case 7: // com.torlador.ui.feature.basecamp.BaseCampFragmentViewModel
          return (T) new BaseCampFragmentViewModel(new BaseCampClient());

          case 8: // com.torlador.ui.feature.basecamp.BaseCampMapViewModel
          return (T) new BaseCampMapViewModel(new LocationRepository(), new MountainClient(), new AvalancheClient());

          case 9: // com.torlador.ui.feature.profile.ChangeEmailViewModel
          return (T) new ChangeEmailViewModel(new UserClient(), new ValidationClient());

          case 10: // com.torlador.ui.feature.profile.ChangePasswordViewModel
          return (T) new ChangePasswordViewModel(new AuthClient());

          case 11: // com.torlador.ui.feature.subscription.ChangePlanViewModel
          return (T) new ChangePlanViewModel(new UserRepository(), new AnalyticsClient());

          case 12: // com.torlador.ui.feature.applinks.router.ContentRouter
          return (T) new ContentRouter(new ArticleClient(), new ArticleRepository());

          case 13: // com.torlador.ui.feature.authentication.CreateAccountEnterEmailViewModel
          return (T) new CreateAccountEnterEmailViewModel(new AuthClient(), new MetaClient(), new AnalyticsClient());

          case 14: // com.torlador.ui.feature.dailyread.DailyReadDetailViewModel
          return (T) new DailyReadDetailViewModel(new DailyReadClient(), new DailyReadRepository());

          case 15: // com.torlador.ui.feature.applinks.router.DailyReadRouter
          // DailyReadRouter is the only entry here that takes DailyReadPostRepository.
          return (T) new DailyReadRouter(new DailyReadClient(), new DailyReadRepository(), new DailyReadPostRepository());

          case 16: // com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedViewModel
          return (T) new DeepLinkReceivedViewModel(new AuthClient(), new UserClient(), new GroupClient(), new AnalyticsClient());

          case 17: // com.torlador.ui.feature.authentication.deeplink.DeepLinkSentViewModel
          return (T) new DeepLinkSentViewModel(new AuthClient(), new UserClient());

          case 18: // com.torlador.ui.feature.profile.DeleteAccountViewModel
          return (T) new DeleteAccountViewModel(new UserClient(), new UserRepository());

          case 19: // com.torlador.ui.feature.explore.ExploreMapViewModel
          return (T) new ExploreMapViewModel(new MountainClient(), new AvalancheClient(), new SearchClient());

          case 20: // com.torlador.ui.feature.authentication.ForgotPasswordCreatePasswordViewModel
          return (T) new ForgotPasswordCreatePasswordViewModel(new AuthClient());

          case 21: // com.torlador.ui.feature.applinks.router.LocationRouter
          return (T) new LocationRouter(new MountainClient(), new LocationRepository());

          case 22: // com.torlador.ui.feature.authentication.LoginEnterEmailViewModel
          return (T) new LoginEnterEmailViewModel(new AuthClient());

          case 23: // com.torlador.ui.feature.authentication.LoginEnterPasswordViewModel
          return (T) new LoginEnterPasswordViewModel(new AuthClient());

          case 24: // com.torlador.ui.feature.profile.ManageEmailViewModel
          return (T) new ManageEmailViewModel(new UserClient());

          case 25: // com.torlador.ui.feature.subscription.ManageGroupViewModel
          return (T) new ManageGroupViewModel(new UserRepository(), new GroupClient());

          case 26: // com.torlador.ui.feature.map.options.baselayer.MapBaseLayerViewModel
          return (T) new MapBaseLayerViewModel(new UserRepository());

          case 27: // com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel
          return (T) new MapNetworkViewModel(new MapClient());

          case 28: // com.torlador.ui.feature.map.options.overlay.MapOverlayViewModel
          // Id 28 is the only case that reads singleton state: it takes the application from the
          // module stored in SingletonCImpl, which is why each SwitchingProvider keeps a
          // singletonCImpl reference.
          return (T) new MapOverlayViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), new UserRepository());

          case 29: // com.torlador.ui.feature.applinks.router.MapRouter
          // MapRouter is the only entry here built with MapBaseLayerRepository and
          // TileSourceRepository.
          return (T) new MapRouter(new MapClient(), new MapBaseLayerRepository(), new TileSourceRepository());

          case 30: // com.torlador.ui.feature.location.MountainDetailViewModel
          return (T) new MountainDetailViewModel(new LocationRepository(), new UserRepository(), new MountainClient());

          case 31: // com.torlador.ui.feature.location.MountainHistoryViewModel
          return (T) new MountainHistoryViewModel(new LocationRepository(), new UserRepository(), new MountainClient());

          case 32: // com.torlador.ui.feature.location.MountainSelectionViewModel
          return (T) new MountainSelectionViewModel(new UserRepository(), new MountainClient(), new SearchClient());

          case 33: // com.torlador.ui.feature.basecamp.MyBaseCampViewModel
          return (T) new MyBaseCampViewModel(new UserRepository(), new MountainClient());

          case 34: // com.torlador.ui.feature.map.offline.OfflineMapIndexViewModel
          return (T) new OfflineMapIndexViewModel(new UserRepository());

          case 35: // com.torlador.ui.feature.map.offline.OfflineMapViewModel
          return (T) new OfflineMapViewModel(new MountainClient(), new AvalancheClient());

          case 36: // com.torlador.ui.feature.profile.ProfileViewModel
          return (T) new ProfileViewModel(new UserClient());

          case 37: // com.torlador.ui.feature.profile.PromoViewModel
          return (T) new PromoViewModel(new UserClient());

          case 38: // com.torlador.ui.feature.subscription.RestorePurchaseViewModel
          return (T) new RestorePurchaseViewModel(new UserRepository());

          case 39: // com.torlador.ui.feature.search.SearchActivityViewModel
          return (T) new SearchActivityViewModel(new SearchClient());

          case 40: // com.torlador.ui.feature.search.SearchIndexViewModel
          return (T) new SearchIndexViewModel(new DailyReadClient());

          case 41: // com.torlador.ui.feature.settings.SettingsViewModel
          return (T) new SettingsViewModel(new UserClient(), new UserRepository());

          case 42: // com.torlador.ui.feature.feedback.SubmitFeedbackViewModel
          return (T) new SubmitFeedbackViewModel(new UserRepository(), new FeedbackClient(), new ValidationClient());

          case 43: // com.torlador.ui.feature.subscription.SubscriptionViewModel
          return (T) new SubscriptionViewModel(new UserRepository(), new UserClient(), new GroupClient());

          case 44: // com.torlador.ui.viewModel.TrialViewModel
          return (T) new TrialViewModel(new UserClient(), new MetaClient());

          case 45: // com.torlador.ui.feature.preferences.unit.UnitPreferenceViewModel
          return (T) new UnitPreferenceViewModel(new UserClient());

          case 46: // com.torlador.ui.feature.applinks.router.UserRouter
          return (T) new UserRouter(new UserRepository());

          // Reached only if an id outside 0 to 46 is used; the error carries that id so the
          // mismatch is visible.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-fragment component; it adds no view-model state of its own and forwards factory requests
  // to its activity component.
  private static final class FragmentCImpl extends TorlaDorApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means fragment view models see the same key set as the activity, though each
      // call still builds a fresh factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment parent so views created within this fragment keep the full
      // chain up to the singleton.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * This fragment and the others with empty bodies below have no fields filled by this
     * component, so these calls return without changing the fragment.
     */
    @Override
    public void injectExploreMapFragment(ExploreMapFragment exploreMapFragment) {
    }

    @Override
    public void injectMapBaseLayerFragment(MapBaseLayerFragment mapBaseLayerFragment) {
    }

    @Override
    public void injectMapOverlayFragment(MapOverlayFragment mapOverlayFragment) {
    }

    @Override
    public void injectSearchIndexFragment(SearchIndexFragment searchIndexFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectBaseCampFragment(BaseCampFragment baseCampFragment) {
    }
  }

  // Component that is retained across activity re-creation; it owns the activity-retained
  // lifecycle and creates activity builders and, through them, view-model builders.
  private static final class ActivityRetainedCImpl extends TorlaDorApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize() during construction, so it is never null once the constructor returns.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck wraps the provider so the lifecycle is created once per retained component,
      // under a lock, and the same instance is returned afterwards.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity built from here shares this retained component and therefore the same cached
      // lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle; the first call triggers creation through the switching
      // provider.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the view-model provider, with one valid id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Id 0 obtains the lifecycle from Hilt's lifecycle module; the DoubleCheck around this
          // provider keeps that first result for later calls.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring mistake and fails immediately with the id as the
          // message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the singleton reference; no service declares injected members in this component.
  private static final class ServiceCImpl extends TorlaDorApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root of the graph: it keeps the application context module, caches the three worker factories,
  // injects the application and creates the top-level child builders.
  private static final class SingletonCImpl extends TorlaDorApplication_HiltComponents.SingletonC {
    /**
     * Read directly by the view-model provider with id 28 to get the application instance.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * These three providers are set in initialize() and feed the worker map; each caches the
     * factory it builds.
     */
    private Provider<BaseLayerWorker_AssistedFactory> baseLayerWorker_AssistedFactoryProvider;

    private Provider<OverlayWorker_AssistedFactory> overlayWorker_AssistedFactoryProvider;

    private Provider<UserWorker_AssistedFactory> userWorker_AssistedFactoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a new map on each call with three entries keyed by worker class name; the providers
     * inside are the cached ones, so repeated maps still hand out the same factory objects.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(3).put("com.torlador.work.worker.BaseLayerWorker", ((Provider) baseLayerWorker_AssistedFactoryProvider)).put("com.torlador.work.worker.OverlayWorker", ((Provider) overlayWorker_AssistedFactoryProvider)).put("com.torlador.work.worker.UserWorker", ((Provider) userWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Produces a new HiltWorkerFactory each time it is called, but all of them look up the same
     * cached assisted factories by worker class name.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // SingleCheck caches the first factory it builds and returns it afterwards without taking a
      // lock; the ids 0, 1 and 2 must match the cases in the singleton's SwitchingProvider.
      this.baseLayerWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<BaseLayerWorker_AssistedFactory>(singletonCImpl, 0));
      this.overlayWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OverlayWorker_AssistedFactory>(singletonCImpl, 1));
      this.userWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UserWorker_AssistedFactory>(singletonCImpl, 2));
    }

    @Override
    public void injectTorlaDorApplication(TorlaDorApplication torlaDorApplication) {
      // The application's only injected member is its worker factory, set by the helper below.
      injectTorlaDorApplication2(torlaDorApplication);
    }

    /**
     * An empty set means no module contributes a value for the fragment context setting, so Hilt's
     * default behaviour applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder and so, once built, a new retained component with its own
      // lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder tied only to this singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    private TorlaDorApplication injectTorlaDorApplication2(TorlaDorApplication instance) {
      // The application gets its worker factory only through this call. Until
      // injectTorlaDorApplication has run, the application holds no factory that can build the
      // three workers.
      TorlaDorApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Switching provider for the singleton scope; each id yields an assisted factory that itself
     * builds workers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.torlador.work.worker.BaseLayerWorker_AssistedFactory
          // The factory returned for id 0 keeps no state; each create() call builds a new
          // BaseLayerWorker from the context and parameters WorkManager supplies plus a newly
          // constructed MapClient.
          return (T) new BaseLayerWorker_AssistedFactory() {
            @Override
            public BaseLayerWorker create(Context appContext, WorkerParameters workerParams) {
              return new BaseLayerWorker(appContext, workerParams, new MapClient());
            }
          };

          case 1: // com.torlador.work.worker.OverlayWorker_AssistedFactory
          // Same shape as id 0: each OverlayWorker gets its own new MapClient, so the two worker
          // types never share a client instance.
          return (T) new OverlayWorker_AssistedFactory() {
            @Override
            public OverlayWorker create(Context appContext, WorkerParameters workerParams) {
              return new OverlayWorker(appContext, workerParams, new MapClient());
            }
          };

          case 2: // com.torlador.work.worker.UserWorker_AssistedFactory
          // Each UserWorker is built with a fresh UserClient, unrelated to the UserClient
          // instances given to activities or view models.
          return (T) new UserWorker_AssistedFactory() {
            @Override
            public UserWorker create(Context appContext, WorkerParameters workerParams) {
              return new UserWorker(appContext, workerParams, new UserClient());
            }
          };

          // Only ids 0 to 2 are valid here; any other id fails with an AssertionError naming it.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
