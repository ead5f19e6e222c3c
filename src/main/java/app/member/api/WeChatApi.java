/*
 * Retrofit declarations for three OAuth endpoints: exchanging an authorization code for an
 * AccessToken, fetching a WXUserInfo, and checking a token into a WxErrorResponse, each returned
 * as an RxJava Observable. The last two take the access token and openid that the first returns.
 * DefaultImpls fills default app id, secret and grant type for getAccessToken before delegating to
 * the interface method.
 */
package app.member.api;

import app.data.bean.WXUserInfo;

import app.member.api.model.AccessToken;
import app.member.api.model.WxErrorResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeChatApi {
    @GET("oauth2/access_token")
    public abstract  Observable<AccessToken> getAccessToken(@Query("code") String code, @Query("appid") String appId, @Query("secret") String secret, @Query("grant_type") String grantType);
    

    @GET("userinfo")
    public abstract  Observable<WXUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);
    

    /**
     * The check returns only an error code and message, which callers read through
     * WxErrorResponse.getErrCode.
     */
    @GET("auth")
    public abstract  Observable<WxErrorResponse> checkAccessToken(@Query("access_token") String accessToken, @Query("openid") String openid);
    
    // Default-argument bridge: fills app id, secret and grant type from the mask bits
    public static final class DefaultImpls
    {
        /**
         * The mask value 2 selects the default app id, 4 the default secret and 8 the default
         * grant type, and code is never defaulted; for example, mask 14 replaces all three and
         * keeps only the caller's code. A non-null handler throws instead of calling the API.
         */
        public static  Observable<AccessToken> getAccessToken(WeChatApi api, String code, String appId, String secret, String grantType, int mask, Object handler)
        {
            if (handler != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: accessToken");
            }
            else
            {
                if ((mask & 2) != 0)
                {
                    appId = "YOUR_WECHAT_APP_ID";
                }
                
                if ((mask & 4) != 0)
                {
                    secret = "YOUR_WECHAT_APP_SECRET";
                }
                
                if ((mask & 8) != 0)
                {
                    grantType = "authorization_code";
                }
                
                return api.getAccessToken(code, appId, secret, grantType);
            }
        }
    }
}
