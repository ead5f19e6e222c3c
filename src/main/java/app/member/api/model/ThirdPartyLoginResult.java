/*
 * LoginResult subtype that adds an isRegistered flag from the JSON. Its equality, hashing and
 * string form consider only that flag, never the inherited member id, token or userSig.
 */
package app.member.api.model;

import com.google.gson.annotations.SerializedName;

public final class ThirdPartyLoginResult extends LoginResult {
   @SerializedName("isRegistered")
   private boolean registered;

   public final boolean isRegistered() {
      return this.registered;
   }

   /**
    * Because only the flag is compared, two results with different tokens but the same flag are
    * equal.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof ThirdPartyLoginResult) {
            ThirdPartyLoginResult loginResult = (ThirdPartyLoginResult)other;
            if(this.registered == loginResult.registered) {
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
    * Yields 1 when registered and 0 otherwise.
    */
   public int hashCode() {
      boolean registered = this.registered;
      int result = registered ? 1 : 0;
      if(registered) {
         result = 1;
      }

      return result;
   }

   public String toString() {
      return "OtherLoginResponse(isRegistered=" + this.registered + ")";
   }
}
