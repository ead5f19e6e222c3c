/*
 * Shared singleton marker implementing RegisterInfo that carries no data.
 */
package app.auth;

public final class DefaultRegister implements RegisterInfo {
    public static final DefaultRegister INSTANCE = new DefaultRegister();
}
