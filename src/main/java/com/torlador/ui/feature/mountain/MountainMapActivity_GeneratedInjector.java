/*
 * Declares the one method a component uses to inject MountainMapActivity.
 */
package com.torlador.ui.feature.mountain;

public interface MountainMapActivity_GeneratedInjector {
  void injectMountainMapActivity(MountainMapActivity mountainMapActivity);
}
