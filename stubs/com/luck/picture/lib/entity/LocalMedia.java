// Stand-in for PictureSelector's LocalMedia (the served versions have no getPositionRecord()): one chosen
// picture with its path, its compressed path and the slot (position record) it was chosen for.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    private String path;
    private String compressPath;
    private int positionRecord;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath, int positionRecord) {
        this.path = path;
        this.compressPath = compressPath;
        this.positionRecord = positionRecord;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        positionRecord = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public int getPositionRecord() {
        return positionRecord;
    }

    public void setPositionRecord(int positionRecord) {
        this.positionRecord = positionRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these three fields are written here, while the library's LocalMedia parcels many more,
     * such as its crop path and MIME type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeInt(positionRecord);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
