package app.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import org.jetbrains.annotations.NotNull;

public final class OssClientFactory
{
    public static final OssClientFactory INSTANCE = new OssClientFactory();

    /**
     * Each call returns a new provider instance.
     */
    public final OSSCredentialProvider createCredentialProvider()
    {
        return new SignedCredentialProvider();
    }

    public final OSS createClient(@NotNull Context context, @NotNull OSSCredentialProvider credentialsProvider)
    {
        // The endpoint is the code's unless the setting wolegou.oss.endpoint names another; the
        // setting wolegou.oss.proxy (host:port, e.g. the server stand-in) sends the requests
        // through that HTTP proxy. The application context keeps the client from retaining an Activity.
        ClientConfiguration configuration = new ClientConfiguration();
        String proxy = System.getProperty("wolegou.oss.proxy", "");
        if (proxy.contains(":")) {
            configuration.setProxyHost(proxy.substring(0, proxy.lastIndexOf(':')));
            configuration.setProxyPort(Integer.parseInt(proxy.substring(proxy.lastIndexOf(':') + 1)));
        }
        return new OSSClient(context.getApplicationContext(), System.getProperty("wolegou.oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com/"),
                credentialsProvider, configuration);
    }
}
