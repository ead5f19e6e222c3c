/*
 * Generic wrapper for a paged JSON reply that holds a list of T and a total count; only the list
 * has a getter.
 */
package app.data.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListResponse<T> {
    @SerializedName("list")
    private List<T> list;
    @SerializedName("total")
    private int total;

    public final List<T> getList() {
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ListResponse) {
                // T is erased at runtime, so the cast uses a wildcard and equality depends only on
                // total and the list contents, whatever T each side was built with.
                ListResponse<?> other = (ListResponse<?>) o;
                if (total == other.total && Intrinsics.areEqual(list, other.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With total 2 and a null list the hash is 2 * 31 + 0 = 62.
        int result = total * 31;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ListResponse(total=" + total + ", list=" + list + ")";
    }

}
