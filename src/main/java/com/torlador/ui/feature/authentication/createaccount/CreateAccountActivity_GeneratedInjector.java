/*
 * Declares the method through which the activity-level Dagger component fills a
 * CreateAccountActivity's injected fields. Installing it in ActivityComponent makes that component
 * implement it.
 */
package com.torlador.ui.feature.authentication.createaccount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateAccountActivity_GeneratedInjector {
  void injectCreateAccountActivity(CreateAccountActivity createAccountActivity);
}
