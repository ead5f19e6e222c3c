/*
 * Represents one message record from JSON: numeric id, kind and from codes, a name, a back URL and
 * a nested MessageInfo payload. Only from and info have getters; the other fields serve equals,
 * hashCode and toString.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MessageBean {
    @SerializedName("backUrl")
    private String backUrl;

    @SerializedName("from")
    private int from;

    @SerializedName("id")
    private int id;

    /**
     * info is a nested object and takes part in equality through MessageInfo.equals, so two
     * messages are equal only if their whole payloads match.
     */
    @SerializedName("info")
    private MessageInfo info;

    @SerializedName("kind")
    private int kind;

    @SerializedName("name")
    private String name;

    public final int getFrom() {
        return from;
    }

    public final MessageInfo getInfo() {
        return info;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MessageBean) {
                MessageBean other = (MessageBean) o;
                // Int and String fields are compared before info, so the fourteen-field
                // MessageInfo comparison runs last and only when everything else matches.
                if (id == other.id && Intrinsics.areEqual(name, other.name) && kind == other.kind
                        && from == other.from && Intrinsics.areEqual(backUrl, other.backUrl)
                        && Intrinsics.areEqual(info, other.info)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields enter the hash in the order equals checks them; a null info adds 0, so a message
        // with no payload still hashes.
        int result = id * 31;
        result = (((result + (name != null ? name.hashCode() : 0)) * 31 + kind) * 31 + from) * 31;
        result = (result + (backUrl != null ? backUrl.hashCode() : 0)) * 31;
        return result + (info != null ? info.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MessageBean(id=" + id + ", name=" + name + ", kind=" + kind + ", from=" + from + ", backUrl="
                + backUrl + ", info=" + info + ")";
    }

}
