/*
 * Immutable Gson-mapped envelope holding a numeric code, a text message and a generic data
 * payload, with value equality over all three fields.
 */
package app.member.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBody<T> {
   @SerializedName("code")
   private final int code;
   @SerializedName("data")
   private final T data;
   @SerializedName("message")
   private final String message;

   public ResponseBody(int code, String message, T data) {
      super();
      this.code = code;
      this.message = message;
      this.data = data;
   }

   public final int getCode() {
      return this.code;
   }

   public final T getData() {
      return this.data;
   }

   public final String getMessage() {
      return this.message;
   }

   /**
    * Equal only when the other object is a ResponseBody with the same code and null-safe equal
    * message and data; the generic type argument itself is not compared.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof ResponseBody) {
            ResponseBody body = (ResponseBody)other;
            if(this.code == body.code && Intrinsics.areEqual(this.message, body.message) && Intrinsics.areEqual(this.data, body.data)) {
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
    * Computes ((code*31 + messageHash)*31 + dataHash), with null fields counting as 0; for
    * example, code 1 with null message and data gives (1*31)*31 = 961.
    */
   public int hashCode() {
      int hash = this.code;
      String message = this.message;
      int dataHash = 0;
      int messageHash;
      if(message != null) {
         messageHash = message.hashCode();
      } else {
         messageHash = 0;
      }

      hash = (hash * 31 + messageHash) * 31;
      Object data = this.data;
      if(data != null) {
         dataHash = data.hashCode();
      }

      return hash + dataHash;
   }

   public String toString() {
      return "ResponseBody(code=" + this.code + ", message=" + this.message + ", data=" + this.data + ")";
   }
}
