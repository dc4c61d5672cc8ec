package com.torlador.base;

/**
 * Component tree deps holder for Hilt components.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue", "CheckReturnValue", "NullAway", "JavadocReference"})
public final class TorlaDorApplication_ComponentTreeDeps {
  // Empty class
}
