/*
 * Declares the Dagger component tree that Hilt uses to inject this app's activities, fragments,
 * views, services, view models and workers. SingletonC is the root; each builder module lists one
 * child subcomponent in `subcomponents`, and the parent that installs that module owns the child.
 * The resulting chain is SingletonC to ActivityRetainedC to ActivityC to FragmentC to
 * ViewWithFragmentC, with ViewC under ActivityC, ViewModelC under ActivityRetainedC and ServiceC
 * under SingletonC. Each parent also implements an entry point that hands out its children's
 * builders, so Hilt's component managers can build the tree one level at a time. Bindings flow
 * only downward: a child sees its ancestors' bindings, never the reverse.
 */
package com.torlador.base;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.torlador.ui.feature.applinks.BaseAppLinkActivity_GeneratedInjector;
import com.torlador.ui.feature.applinks.router.AvalancheRouter_HiltModules;
import com.torlador.ui.feature.applinks.router.ContentRouter_HiltModules;
import com.torlador.ui.feature.applinks.router.DailyReadRouter_HiltModules;
import com.torlador.ui.feature.applinks.router.LocationRouter_HiltModules;
import com.torlador.ui.feature.applinks.router.MapRouter_HiltModules;
import com.torlador.ui.feature.applinks.router.UserRouter_HiltModules;
import com.torlador.ui.feature.article.ArticleDetailActivity_GeneratedInjector;
import com.torlador.ui.feature.article.ArticleDetailViewModel_HiltModules;
import com.torlador.ui.feature.article.ArticleIndexActivity_GeneratedInjector;
import com.torlador.ui.feature.article.ArticleIndexViewModel_HiltModules;
import com.torlador.ui.feature.authentication.CreateAccountEnterEmailActivity_GeneratedInjector;
import com.torlador.ui.feature.authentication.CreateAccountEnterEmailViewModel_HiltModules;
import com.torlador.ui.feature.authentication.ForgotPasswordCreatePasswordActivity_GeneratedInjector;
import com.torlador.ui.feature.authentication.ForgotPasswordCreatePasswordViewModel_HiltModules;
import com.torlador.ui.feature.authentication.LoginEnterEmailActivity_GeneratedInjector;
import com.torlador.ui.feature.authentication.LoginEnterEmailViewModel_HiltModules;
import com.torlador.ui.feature.authentication.LoginEnterPasswordActivity_GeneratedInjector;
import com.torlador.ui.feature.authentication.LoginEnterPasswordViewModel_HiltModules;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedActivity_GeneratedInjector;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedViewModel_HiltModules;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity_GeneratedInjector;
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentViewModel_HiltModules;
import com.torlador.ui.feature.avalanche.AvalancheZoneActivityViewModel_HiltModules;
import com.torlador.ui.feature.avalanche.AvalancheZoneActivity_GeneratedInjector;
import com.torlador.ui.feature.basecamp.BaseCampFragmentViewModel_HiltModules;
import com.torlador.ui.feature.basecamp.BaseCampFragment_GeneratedInjector;
import com.torlador.ui.feature.basecamp.BaseCampMapActivity_GeneratedInjector;
import com.torlador.ui.feature.basecamp.BaseCampMapViewModel_HiltModules;
import com.torlador.ui.feature.basecamp.MyBaseCampViewModel_HiltModules;
import com.torlador.ui.feature.basecamp.MyBasecampActivity_GeneratedInjector;
import com.torlador.ui.feature.dailyread.DailyReadDetailActivity_GeneratedInjector;
import com.torlador.ui.feature.dailyread.DailyReadDetailViewModel_HiltModules;
import com.torlador.ui.feature.explore.ExploreMapFragment_GeneratedInjector;
import com.torlador.ui.feature.explore.ExploreMapViewModel_HiltModules;
import com.torlador.ui.feature.feedback.SubmitFeedbackActivity_GeneratedInjector;
import com.torlador.ui.feature.feedback.SubmitFeedbackViewModel_HiltModules;
import com.torlador.ui.feature.getstarted.ConversionActivity_GeneratedInjector;
import com.torlador.ui.feature.getstarted.GetStartedActivity_GeneratedInjector;
import com.torlador.ui.feature.location.ActiveEntityMapActivity_GeneratedInjector;
import com.torlador.ui.feature.location.ActiveEntityMapViewModel_HiltModules;
import com.torlador.ui.feature.location.MountainDetailActivity_GeneratedInjector;
import com.torlador.ui.feature.location.MountainDetailViewModel_HiltModules;
import com.torlador.ui.feature.location.MountainHistoryActivity_GeneratedInjector;
import com.torlador.ui.feature.location.MountainHistoryViewModel_HiltModules;
import com.torlador.ui.feature.location.MountainSelectionActivity_GeneratedInjector;
import com.torlador.ui.feature.location.MountainSelectionViewModel_HiltModules;
import com.torlador.ui.feature.main.MainActivity_GeneratedInjector;
import com.torlador.ui.feature.map.offline.OfflineMapActivity_GeneratedInjector;
import com.torlador.ui.feature.map.offline.OfflineMapIndexActivity_GeneratedInjector;
import com.torlador.ui.feature.map.offline.OfflineMapIndexViewModel_HiltModules;
import com.torlador.ui.feature.map.offline.OfflineMapViewModel_HiltModules;
import com.torlador.ui.feature.map.options.MapOptionsActivity_GeneratedInjector;
import com.torlador.ui.feature.map.options.baselayer.MapBaseLayerFragment_GeneratedInjector;
import com.torlador.ui.feature.map.options.baselayer.MapBaseLayerViewModel_HiltModules;
import com.torlador.ui.feature.map.options.overlay.MapOverlayFragment_GeneratedInjector;
import com.torlador.ui.feature.map.options.overlay.MapOverlayViewModel_HiltModules;
import com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel_HiltModules;
import com.torlador.ui.feature.nearby.NearbyActivity_GeneratedInjector;
import com.torlador.ui.feature.preferences.InAppPreferencesActivity_GeneratedInjector;
import com.torlador.ui.feature.preferences.unit.UnitPreferenceViewModel_HiltModules;
import com.torlador.ui.feature.profile.ChangeEmailActivity_GeneratedInjector;
import com.torlador.ui.feature.profile.ChangeEmailViewModel_HiltModules;
import com.torlador.ui.feature.profile.ChangePasswordActivity_GeneratedInjector;
import com.torlador.ui.feature.profile.ChangePasswordViewModel_HiltModules;
import com.torlador.ui.feature.profile.DeleteAccountActivity_GeneratedInjector;
import com.torlador.ui.feature.profile.DeleteAccountViewModel_HiltModules;
import com.torlador.ui.feature.profile.ManageEmailActivity_GeneratedInjector;
import com.torlador.ui.feature.profile.ManageEmailViewModel_HiltModules;
import com.torlador.ui.feature.profile.ProfileActivity_GeneratedInjector;
import com.torlador.ui.feature.profile.ProfileViewModel_HiltModules;
import com.torlador.ui.feature.profile.PromoActivity_GeneratedInjector;
import com.torlador.ui.feature.profile.PromoViewModel_HiltModules;
import com.torlador.ui.feature.search.SearchActivityViewModel_HiltModules;
import com.torlador.ui.feature.search.SearchActivity_GeneratedInjector;
import com.torlador.ui.feature.search.SearchIndexFragment_GeneratedInjector;
import com.torlador.ui.feature.search.SearchIndexViewModel_HiltModules;
import com.torlador.ui.feature.settings.SettingsFragment_GeneratedInjector;
import com.torlador.ui.feature.settings.SettingsViewModel_HiltModules;
import com.torlador.ui.feature.subscription.AllAccessActivity_GeneratedInjector;
import com.torlador.ui.feature.subscription.AllAccessBenefitsActivity_GeneratedInjector;
import com.torlador.ui.feature.subscription.AllAccessBenefitsViewModel_HiltModules;
import com.torlador.ui.feature.subscription.AllAccessViewModel_HiltModules;
import com.torlador.ui.feature.subscription.ChangePlanActivity_GeneratedInjector;
import com.torlador.ui.feature.subscription.ChangePlanViewModel_HiltModules;
import com.torlador.ui.feature.subscription.ManageGroupActivity_GeneratedInjector;
import com.torlador.ui.feature.subscription.ManageGroupViewModel_HiltModules;
import com.torlador.ui.feature.subscription.RestorePurchaseActivity_GeneratedInjector;
import com.torlador.ui.feature.subscription.RestorePurchaseViewModel_HiltModules;
import com.torlador.ui.feature.subscription.SubscriptionActivity_GeneratedInjector;
import com.torlador.ui.feature.subscription.SubscriptionViewModel_HiltModules;
import com.torlador.ui.viewModel.TrialViewModel_HiltModules;
import com.torlador.work.worker.BaseLayerWorker_HiltModule;
import com.torlador.work.worker.OverlayWorker_HiltModule;
import com.torlador.work.worker.UserWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace that holds the component classes and builder modules; nothing reads
 * state from it.
 */
public final class TorlaDorApplication_HiltComponents {
  /**
   * The private constructor stops instantiation, because every member is a nested type.
   */
  private TorlaDorApplication_HiltComponents() {
  }

  /**
   * Installing this module in SingletonC makes ServiceC a child of the singleton component, so
   * services can use app-wide bindings but not activity ones.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets Hilt's service component manager ask for the framework type ServiceComponentBuilder and
     * receive ServiceC's own builder; without this alias, asking for the framework builder type
     * would find no binding.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root and so the
   * parent of both ActivityC and ViewModelC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedComponentBuilder to ActivityRetainedC.Builder. SingletonC exposes
     * this builder through its ActivityRetainedComponentBuilderEntryPoint, so the alias is what
     * links the root to the retained level.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so every ActivityC is built beneath a
   * retained component and can reach what that component holds, such as its view-model lifecycle
   * bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC hands this builder out through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, so each activity obtains its
     * component from its retained component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC, not its
   * child. View-model bindings therefore cannot depend on anything bound only at activity level,
   * such as the Activity instance.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory uses the ViewModelComponentBuilder bound here to create one ViewModelC
     * per view model it constructs.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC the component for views whose context is a plain
   * activity, without a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ActivityC exposes this builder through ViewComponentManager.ViewComponentBuilderEntryPoint,
     * so an injected view reaches it from its hosting activity's component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, which nests FragmentC under the hosting activity, so fragments can use
   * activity bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager reaches this builder through the FragmentComponentBuilderEntryPoint
     * that ActivityC implements, so it can only be built once the activity's own component exists.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC the child of the fragment, not of the
   * activity.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC exposes this builder through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint; a view inflated inside a
     * fragment uses this path, while other views use ViewC's path.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Activity-level component. Each `_GeneratedInjector` interface it extends adds an inject method
   * for one activity, so an activity is only injectable if its injector interface appears in this
   * list. The two activity modules supply activity-scoped framework bindings and the default
   * view-model factory. The Fragment and View builder modules attach the two child levels below,
   * and the entry points let Hilt pull the view-model factory and those child builders out of an
   * instance.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseAppLinkActivity_GeneratedInjector,
      ArticleDetailActivity_GeneratedInjector, ArticleIndexActivity_GeneratedInjector,
      CreateAccountEnterEmailActivity_GeneratedInjector,
      ForgotPasswordCreatePasswordActivity_GeneratedInjector,
      LoginEnterEmailActivity_GeneratedInjector, LoginEnterPasswordActivity_GeneratedInjector,
      DeepLinkReceivedActivity_GeneratedInjector, DeepLinkSentActivity_GeneratedInjector,
      AvalancheZoneActivity_GeneratedInjector, BaseCampMapActivity_GeneratedInjector,
      MyBasecampActivity_GeneratedInjector, DailyReadDetailActivity_GeneratedInjector,
      SubmitFeedbackActivity_GeneratedInjector, ConversionActivity_GeneratedInjector,
      GetStartedActivity_GeneratedInjector, ActiveEntityMapActivity_GeneratedInjector,
      MountainDetailActivity_GeneratedInjector, MountainHistoryActivity_GeneratedInjector,
      MountainSelectionActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      OfflineMapActivity_GeneratedInjector, OfflineMapIndexActivity_GeneratedInjector,
      MapOptionsActivity_GeneratedInjector, NearbyActivity_GeneratedInjector,
      InAppPreferencesActivity_GeneratedInjector, ChangeEmailActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector, DeleteAccountActivity_GeneratedInjector,
      ManageEmailActivity_GeneratedInjector, ProfileActivity_GeneratedInjector,
      PromoActivity_GeneratedInjector, SearchActivity_GeneratedInjector,
      AllAccessActivity_GeneratedInjector, AllAccessBenefitsActivity_GeneratedInjector,
      ChangePlanActivity_GeneratedInjector, ManageGroupActivity_GeneratedInjector,
      RestorePurchaseActivity_GeneratedInjector, SubscriptionActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // The builder's methods come from ActivityComponentBuilder, which takes the Activity instance
    // before build(), so that instance becomes a binding visible to the activity and every level
    // below it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Leaf component for views hosted in a fragment. It installs no modules of its own, so its
   * bindings come from FragmentC and the levels above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits its methods from ViewWithFragmentComponentBuilder, which receives the View instance
     * before building.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component: the six fragment injector interfaces give it inject methods for
   * those fragments. FragmentEntryPoint lets a fragment's default view-model factory be fetched
   * from it. The builder module and its entry point open the ViewWithFragmentC level beneath it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BaseCampFragment_GeneratedInjector,
      ExploreMapFragment_GeneratedInjector, MapBaseLayerFragment_GeneratedInjector,
      MapOverlayFragment_GeneratedInjector, SearchIndexFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Inherits from FragmentComponentBuilder, which seeds the Fragment instance so fragment-level
     * bindings can depend on it.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views attached directly to an activity. It declares no modules, so it only
   * exposes bindings inherited from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits from ViewComponentBuilder, which receives the View instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model component. Each BindsModule listed here contributes its class's binding to the
   * map that HiltViewModelFactory reads, and HiltWrapper_HiltViewModelFactory_ViewModelModule
   * supplies the bindings that map needs. The router classes from the applinks package appear here
   * in the same way as the view models. Every BindsModule here has a matching KeyModule in
   * ActivityRetainedC, so when a class is added or removed, both lists must change together.
   */
  @Subcomponent(
      modules = {
          ActiveEntityMapViewModel_HiltModules.BindsModule.class,
          AllAccessBenefitsViewModel_HiltModules.BindsModule.class,
          AllAccessViewModel_HiltModules.BindsModule.class,
          ArticleDetailViewModel_HiltModules.BindsModule.class,
          ArticleIndexViewModel_HiltModules.BindsModule.class,
          AvalancheRouter_HiltModules.BindsModule.class,
          AvalancheZoneActivityViewModel_HiltModules.BindsModule.class,
          BaseCampFragmentViewModel_HiltModules.BindsModule.class,
          BaseCampMapViewModel_HiltModules.BindsModule.class,
          ChangeEmailViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangePlanViewModel_HiltModules.BindsModule.class,
          ContentRouter_HiltModules.BindsModule.class,
          CreateAccountEnterEmailViewModel_HiltModules.BindsModule.class,
          DailyReadDetailViewModel_HiltModules.BindsModule.class,
          DailyReadRouter_HiltModules.BindsModule.class,
          DeepLinkReceivedViewModel_HiltModules.BindsModule.class,
          DeepLinkSentViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          ExploreMapViewModel_HiltModules.BindsModule.class,
          ForgotPasswordCreatePasswordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LocationRouter_HiltModules.BindsModule.class,
          LoginEnterEmailViewModel_HiltModules.BindsModule.class,
          LoginEnterPasswordViewModel_HiltModules.BindsModule.class,
          ManageEmailViewModel_HiltModules.BindsModule.class,
          ManageGroupViewModel_HiltModules.BindsModule.class,
          MapBaseLayerViewModel_HiltModules.BindsModule.class,
          MapNetworkViewModel_HiltModules.BindsModule.class,
          MapOverlayViewModel_HiltModules.BindsModule.class,
          MapRouter_HiltModules.BindsModule.class,
          MountainDetailViewModel_HiltModules.BindsModule.class,
          MountainHistoryViewModel_HiltModules.BindsModule.class,
          MountainSelectionViewModel_HiltModules.BindsModule.class,
          MyBaseCampViewModel_HiltModules.BindsModule.class,
          OfflineMapIndexViewModel_HiltModules.BindsModule.class,
          OfflineMapViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PromoViewModel_HiltModules.BindsModule.class,
          RestorePurchaseViewModel_HiltModules.BindsModule.class,
          SearchActivityViewModel_HiltModules.BindsModule.class,
          SearchIndexViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SubmitFeedbackViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          TrialViewModel_HiltModules.BindsModule.class,
          UnitPreferenceViewModel_HiltModules.BindsModule.class,
          UserRouter_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Inherits from ViewModelComponentBuilder, which takes the view model's SavedStateHandle,
    // among other inputs, so a SavedStateHandle can be injected into view models built in this
    // component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for Android services. It has no modules of its own, so a service gets only app-wide
   * bindings plus whatever ServiceComponentBuilder seeds.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Inherits from ServiceComponentBuilder, which takes the Service instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Retained component that sits between the app and each activity. The KeyModule entries
   * contribute the set of class keys that HiltViewModelFactory checks before it looks a class up
   * in ViewModelC's map. The lifecycle module supplies the retained lifecycle binding, which is
   * exposed through ActivityRetainedLifecycleEntryPoint. ActivityCBuilderModule and
   * ViewModelCBuilderModule are listed between the key modules, but their position does not
   * matter: Dagger treats the modules array as a set, so both children are attached regardless of
   * order.
   */
  @Subcomponent(
      modules = {
          ActiveEntityMapViewModel_HiltModules.KeyModule.class,
          AllAccessBenefitsViewModel_HiltModules.KeyModule.class,
          AllAccessViewModel_HiltModules.KeyModule.class,
          ArticleDetailViewModel_HiltModules.KeyModule.class,
          ArticleIndexViewModel_HiltModules.KeyModule.class,
          AvalancheRouter_HiltModules.KeyModule.class,
          AvalancheZoneActivityViewModel_HiltModules.KeyModule.class,
          BaseCampFragmentViewModel_HiltModules.KeyModule.class,
          BaseCampMapViewModel_HiltModules.KeyModule.class,
          ChangeEmailViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangePlanViewModel_HiltModules.KeyModule.class,
          ContentRouter_HiltModules.KeyModule.class,
          CreateAccountEnterEmailViewModel_HiltModules.KeyModule.class,
          DailyReadDetailViewModel_HiltModules.KeyModule.class,
          DailyReadRouter_HiltModules.KeyModule.class,
          DeepLinkReceivedViewModel_HiltModules.KeyModule.class,
          DeepLinkSentViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          ExploreMapViewModel_HiltModules.KeyModule.class,
          ForgotPasswordCreatePasswordViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LocationRouter_HiltModules.KeyModule.class,
          LoginEnterEmailViewModel_HiltModules.KeyModule.class,
          LoginEnterPasswordViewModel_HiltModules.KeyModule.class,
          ManageEmailViewModel_HiltModules.KeyModule.class,
          ManageGroupViewModel_HiltModules.KeyModule.class,
          MapBaseLayerViewModel_HiltModules.KeyModule.class,
          MapNetworkViewModel_HiltModules.KeyModule.class,
          MapOverlayViewModel_HiltModules.KeyModule.class,
          MapRouter_HiltModules.KeyModule.class,
          MountainDetailViewModel_HiltModules.KeyModule.class,
          MountainHistoryViewModel_HiltModules.KeyModule.class,
          MountainSelectionViewModel_HiltModules.KeyModule.class,
          MyBaseCampViewModel_HiltModules.KeyModule.class,
          OfflineMapIndexViewModel_HiltModules.KeyModule.class,
          OfflineMapViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PromoViewModel_HiltModules.KeyModule.class,
          RestorePurchaseViewModel_HiltModules.KeyModule.class,
          SearchActivityViewModel_HiltModules.KeyModule.class,
          SearchIndexViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SubmitFeedbackViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          TrialViewModel_HiltModules.KeyModule.class,
          UnitPreferenceViewModel_HiltModules.KeyModule.class,
          UserRouter_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Inherits from ActivityRetainedComponentBuilder. SingletonC hands this builder out, so a
    // retained component always hangs off the single app component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          BaseLayerWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          OverlayWorker_HiltModule.class,
          UserWorker_HiltModule.class
      }
  )
  public abstract static class SingletonC implements TorlaDorApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
