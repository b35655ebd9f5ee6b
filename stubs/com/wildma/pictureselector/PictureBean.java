// Stand-in for wildma PictureSelector's PictureBean (JitPack only, a fork with type and position), written from
// the app's calls: the picked picture's path, Uri, crop flag, and the type/slot it was picked for. Callers read
// it from a result Intent's "picture_result" extra.
package com.wildma.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {

    private String path;
    private Uri uri;
    private boolean isCut;
    private String type;
    private int position;

    public PictureBean() {
    }

    public PictureBean(String path, Uri uri, boolean isCut, String type, int position) {
        this.path = path;
        this.uri = uri;
        this.isCut = isCut;
        this.type = type;
        this.position = position;
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        isCut = in.readByte() != 0;
        type = in.readString();
        position = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isCut() {
        return isCut;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeString(type);
        dest.writeInt(position);
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
