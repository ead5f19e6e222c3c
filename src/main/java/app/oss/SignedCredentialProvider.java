/*
 * Signs each OSS request locally: signContent passes the content to OSSUtils.sign together with
 * the access key id and secret written in the code.
 */
package app.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

public final class SignedCredentialProvider extends OSSCustomSignerCredentialProvider
{
    @Override
    public String signContent(String content)
    {
        // 应用阿里云账号的accesskey和keySecret来进行签名。
        return OSSUtils.sign("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", content);
    }
}
