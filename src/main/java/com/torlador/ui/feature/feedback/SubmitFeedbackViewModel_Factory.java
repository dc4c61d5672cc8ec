/*
 * Creates SubmitFeedbackViewModel for Dagger. It resolves a user repository, a feedback client and
 * a validation client from stored Providers and passes them, in constructor order, to newInstance.
 */
package com.torlador.ui.feature.feedback;

import com.torlador.model.domain.user.UserRepository;
import com.torlador.network.client.FeedbackClient;
import com.torlador.network.client.ValidationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitFeedbackViewModel_Factory implements Factory<SubmitFeedbackViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeedbackClient> feedbackClientProvider;

  private final Provider<ValidationClient> validationClientProvider;

  public SubmitFeedbackViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackClient> feedbackClientProvider,
      Provider<ValidationClient> validationClientProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.feedbackClientProvider = feedbackClientProvider;
    this.validationClientProvider = validationClientProvider;
  }

  @Override
  public SubmitFeedbackViewModel get() {
    // Each call builds a new view model and queries every provider again, left to right. Whether
    // the three dependencies are shared between calls depends on the scope of their bindings, not
    // on this factory.
    return newInstance(userRepositoryProvider.get(), feedbackClientProvider.get(), validationClientProvider.get());
  }

  public static SubmitFeedbackViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackClient> feedbackClientProvider,
      Provider<ValidationClient> validationClientProvider) {
    return new SubmitFeedbackViewModel_Factory(userRepositoryProvider, feedbackClientProvider, validationClientProvider);
  }

  /**
   * Plain constructor call with no provider lookup, usable when the three dependencies are already
   * in hand. Its parameter order matches the fields and get().
   */
  public static SubmitFeedbackViewModel newInstance(UserRepository userRepository,
      FeedbackClient feedbackClient, ValidationClient validationClient) {
    return new SubmitFeedbackViewModel(userRepository, feedbackClient, validationClient);
  }
}
