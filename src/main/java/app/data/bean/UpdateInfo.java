/*
 * Carries update information that Gson reads from JSON and that Android components pass as a
 * Parcelable. All fields are final, and the nested creator rebuilds an instance through the
 * constructor. writeToParcel and the creator's createFromParcel must handle the same fields in the
 * same order. Equals, hashCode and toString cover all eight fields.
 */
package app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * @Description:app.data.bean.UpdateInfo
 */
public final class UpdateInfo implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must stay public and static.
     */
    public static final Creator CREATOR = new UpdateInfoCreator();
    @SerializedName("title")
    private final String title;
    @SerializedName("contents")
    private final List<String> contents;
    @SerializedName("versionNumber")
    private final String versionNumber;
    /**
     * The JSON key is "androidAddress", while the field and its getter use address.
     */
    @SerializedName("androidAddress")
    private final String address;
    @SerializedName("forceUpdate")
    private final int forceUpdate;
    @SerializedName("h5ForceUpdate")
    private final String h5ForceUpdate;
    @SerializedName("h5Address")
    private final String h5Address;
    @SerializedName("fileSize")
    private final String fileSize;

    public final String getH5Address() {
        return this.h5Address;
    }

    public final String getH5ForceUpdate() {
        return this.h5ForceUpdate;
    }

    public final String getVersionNumber() {
        return this.versionNumber;
    }

    public UpdateInfo(String title, List<String> contents, String versionNumber, String address, int forceUpdate, String h5ForceUpdate, String h5Address, String fileSize) {
        this.title = title;
        this.contents = contents;
        this.versionNumber = versionNumber;
        this.address = address;
        this.forceUpdate = forceUpdate;
        this.h5ForceUpdate = h5ForceUpdate;
        this.h5Address = h5Address;
        this.fileSize = fileSize;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {

        if (this != obj) {
            if (obj instanceof UpdateInfo) {
                UpdateInfo other = (UpdateInfo) obj;
                // Intrinsics.areEqual compares the nullable strings and the list: it is true for
                // two nulls and otherwise delegates to equals, so the lists must hold equal
                // elements in the same order.
                if (!Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.contents, other.contents) || !Intrinsics.areEqual(this.versionNumber, other.versionNumber) || !Intrinsics.areEqual(this.address, other.address) || this.forceUpdate != other.forceUpdate || !Intrinsics.areEqual(this.h5ForceUpdate, other.h5ForceUpdate) || !Intrinsics.areEqual(this.h5Address, other.h5Address) || !Intrinsics.areEqual(this.fileSize, other.fileSize)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        int contentsHash = (titleHash + (contents != null ? contents.hashCode() : 0)) * 31;
        int versionNumberHash = (contentsHash + (versionNumber != null ? versionNumber.hashCode() : 0)) * 31;
        // Folds address and then forceUpdate into the running hash in one expression, keeping the
        // same 31-multiplier chain as the other fields. For example, if every other field is null
        // and forceUpdate is 1, this value is 31 and the method returns 29791.
        int forceUpdateHash = (((versionNumberHash + (address != null ? address.hashCode() : 0)) * 31) + this.forceUpdate) * 31;
        int h5ForceUpdateHash = (forceUpdateHash + (h5ForceUpdate != null ? h5ForceUpdate.hashCode() : 0)) * 31;
        int h5AddressHash = (h5ForceUpdateHash + (h5Address != null ? h5Address.hashCode() : 0)) * 31;
        return h5AddressHash + (fileSize != null ? fileSize.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpdateInfo(title=" + this.title + ", contents=" + this.contents + ", versionNumber=" + this.versionNumber + ", address=" + this.address + ", forceUpdate=" + this.forceUpdate + ", h5ForceUpdate=" + this.h5ForceUpdate + ", h5Address=" + this.h5Address + ", fileSize=" + this.fileSize + ")";
    }

    public final String getAddress() {
        return this.address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here is the read order in createFromParcel; inserting or reordering a
        // field on only one side shifts every later value into the wrong field.
        parcel.writeString(this.title);
        parcel.writeStringList(this.contents);
        parcel.writeString(this.versionNumber);
        parcel.writeString(this.address);
        parcel.writeInt(this.forceUpdate);
        parcel.writeString(this.h5ForceUpdate);
        parcel.writeString(this.h5Address);
        parcel.writeString(this.fileSize);
    }

    public final List<String> getContents() {
        return this.contents;
    }

    public final String getFileSize() {
        return this.fileSize;
    }

    public final int getForceUpdate() {
        return this.forceUpdate;
    }

    public static final class UpdateInfoCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the constructor's
            // parameter order, which matches the order in writeToParcel.
            return new UpdateInfo(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed UpdateInfo array with every slot null, as Parcelable array handling
            // expects.
            return new UpdateInfo[size];
        }
    }
}
