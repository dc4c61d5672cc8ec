package com.torlador.base;

/**
 * Generated interface for dependency injection of TorlaDorApplication.
 */
public interface TorlaDorApplication_GeneratedInjector {
  /**
   * Fills the application's injected fields, which stay unset until this runs.
   */
  void injectTorlaDorApplication(TorlaDorApplication torlaDorApplication);
}
