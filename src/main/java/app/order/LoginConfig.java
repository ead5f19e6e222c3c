package app.order;

// Process-wide login type, starts at 1 (WeChat login)
public final class LoginConfig {
    public static final LoginConfig instance = new LoginConfig();
    /**
     * Static and unsynchronized, so reads and writes from different threads are not coordinated.
     */
    public static int loginType = 1;

    public final int getLoginType() {
        return loginType;
    }

    /**
     * This writes the static field, so the value is shared by every instance and by direct reads
     * of loginType.
     */
    public final void setLoginType(int loginType) {
        LoginConfig.loginType = loginType;
    }
}
