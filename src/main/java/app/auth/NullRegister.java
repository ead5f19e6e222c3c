/*
 * Another data-free RegisterInfo singleton, reached through its INSTANCE field.
 */
package app.auth;

public final class NullRegister implements RegisterInfo {
    public static final NullRegister INSTANCE = new NullRegister();
}
