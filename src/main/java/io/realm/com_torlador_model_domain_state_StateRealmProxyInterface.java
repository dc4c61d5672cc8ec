/*
 * Declares get and set accessors for a state's long id, name and code; a mountain links to one
 * state.
 */
package io.realm;

public interface com_torlador_model_domain_state_StateRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
