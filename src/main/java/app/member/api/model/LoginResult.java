/*
 * Gson-mapped login response carrying member id, token and userSig; token is public, while the
 * other two fields are read through getters.
 */
package app.member.api.model;

import com.google.gson.annotations.SerializedName;

public class LoginResult {
   @SerializedName("memberId")
   private int memberId;
   @SerializedName("token")
   public String token;
   @SerializedName("userSig")
   private String userSig = "";

   public final int getMemberId() {
      return this.memberId;
   }

   public final String getToken() {
      return this.token;
   }

   public final String getUserSig() {
      return this.userSig;
   }
}
