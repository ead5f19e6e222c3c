/*
 * Gson-mapped error body holding errcode and errmsg, used as the result type of the token check.
 * Only the code has a getter, while equality, hashing and toString cover both fields.
 */
package app.member.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WxErrorResponse {
   @SerializedName("errcode")
   private int errCode;
   @SerializedName("errmsg")
   private String errMsg;

   public final int getErrCode() {
      return this.errCode;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof WxErrorResponse) {
            WxErrorResponse response = (WxErrorResponse)other;
            // Messages are compared with Intrinsics.areEqual, so two null messages count as equal.
            if(this.errCode == response.errCode && Intrinsics.areEqual(this.errMsg, response.errMsg)) {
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

   public int hashCode() {
      int code = this.errCode;
      String message = this.errMsg;
      int messageHash = 0;
      if(message != null) {
         messageHash = message.hashCode();
      }

      // A null message hashes as 0; for example, errCode 2 with no message gives 2*31 = 62.
      return code * 31 + messageHash;
   }

   public String toString() {
      return "WXResponse(code=" + this.errCode + ", message=" + this.errMsg + ")";
   }
}
