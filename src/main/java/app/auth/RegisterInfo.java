/*
 * Empty marker interface; the Register classes implement it without adding methods.
 */
package app.auth;

public interface RegisterInfo {
}
