/*
 * Gson-mapped result of the code-for-token exchange, holding access token, expiry, refresh token,
 * openid and scope. Only the access token and openid have getters, while all five fields take part
 * in equality, hashing and toString.
 */
package app.member.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccessToken {
   @SerializedName("access_token")
   private String accessToken;
   @SerializedName("expires_in")
   private int expiresIn;
   @SerializedName("openid")
   private String openid;
   @SerializedName("refresh_token")
   private String refreshToken;
   @SerializedName("scope")
   private String scope;

   public final String getAccessToken() {
      return this.accessToken;
   }

   public final String getOpenid() {
      return this.openid;
   }

   /**
    * Equal only when accessToken, expiresIn, refreshToken, openid and scope all match, with the
    * strings compared null-safe.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof AccessToken) {
            AccessToken token = (AccessToken)other;
            if(Intrinsics.areEqual(this.accessToken, token.accessToken) && this.expiresIn == token.expiresIn && Intrinsics.areEqual(this.refreshToken, token.refreshToken) && Intrinsics.areEqual(this.openid, token.openid) && Intrinsics.areEqual(this.scope, token.scope)) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Folds the hashes in the order accessToken, expiresIn, refreshToken, openid, scope,
    * multiplying by 31 at each step, with null strings adding 0 and int overflow wrapping
    * silently. With all strings null and expiresIn 7200, the result is 7200*31*31*31 =
    * 214,495,200.
    */
   public int hashCode() {
      String value = this.accessToken;
      int scopeHash = 0;
      int accessTokenHash;
      if(value != null) {
         accessTokenHash = value.hashCode();
      } else {
         accessTokenHash = 0;
      }

      value = this.refreshToken;
      int refreshTokenHash;
      if(value != null) {
         refreshTokenHash = value.hashCode();
      } else {
         refreshTokenHash = 0;
      }

      value = this.openid;
      int openidHash;
      if(value != null) {
         openidHash = value.hashCode();
      } else {
         openidHash = 0;
      }

      value = this.scope;
      if(value != null) {
         scopeHash = value.hashCode();
      }

      return (((accessTokenHash * 31 + this.expiresIn) * 31 + refreshTokenHash) * 31 + openidHash) * 31 + scopeHash;
   }

   public String toString() {
      return "AccessToken(accessToken=" + this.accessToken + ", expiresIn=" + this.expiresIn + ", refreshToken=" + this.refreshToken + ", openid=" + this.openid + ", scope=" + this.scope + ")";
   }
}
