package app.oss;

import android.content.Context;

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
        // The endpoint is fixed in code. The application context keeps the client from retaining
        // an Activity.
        return new OSSClient(context.getApplicationContext(), "https://oss-cn-hangzhou.aliyuncs.com/",
                credentialsProvider);
    }
}
