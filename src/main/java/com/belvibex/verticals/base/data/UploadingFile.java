/*
 * Tracks one file being uploaded: its local source as a Uri, path and name, its list position, the
 * server-side riak id and slot, the sent and uploading flags, and an error type when the upload
 * fails. It is a plain mutable holder driven through setters. It travels between Android
 * components as a Parcelable whose write and read sequences must stay identical field for field.
 */
package com.belvibex.verticals.base.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UploadingFile implements Parcelable {

    private int position;
    private String riakId;
    private int serverSlot;
    private String localPath;
    private String fileName;
    private Uri localUri;
    private boolean sent;
    private boolean isUploading;
    /**
     * Null means no error has been recorded.
     */
    private UploadingFileErrorType uploadingFileErrorType;

    /**
     * Stored in parcels by constant name, so renaming a constant breaks reading parcels written
     * with the old name.
     */
    public enum UploadingFileErrorType {FileToBig, GeneralError}

    public UploadingFile() {
    }

    /**
     * Only localUri is set; every other field keeps its default of 0, null or false.
     */
    public UploadingFile(Uri localUri) {
        this.localUri = localUri;
    }

    public UploadingFileErrorType getError() {
        return uploadingFileErrorType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public int getPosition() {
        return position;
    }

    public String getRiakId() {
        return riakId;
    }

    public int getServerSlot() {
        return serverSlot;
    }

    public boolean isSent() {
        return sent;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setError(UploadingFileErrorType uploadingFileErrorType) {
        this.uploadingFileErrorType = uploadingFileErrorType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIsSent(boolean sent) {
        this.sent = sent;
    }

    public void setIsUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRiakId(String riakId) {
        this.riakId = riakId;
    }

    public void setServerSlot(int serverSlot) {
        this.serverSlot = serverSlot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.riakId);
        dest.writeInt(this.serverSlot);
        dest.writeString(this.localPath);
        dest.writeString(this.fileName);
        // The Uri is written as a Parcelable, so the reader passes Uri's class loader to rebuild
        // it.
        dest.writeParcelable(this.localUri, 0);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.sent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUploading ? (byte) 1 : (byte) 0);
        // Always written so the reader stays aligned with the parcel
        dest.writeString(this.uploadingFileErrorType != null ? this.uploadingFileErrorType.name() : null);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; moving one read shifts every
     * later field.
     */
    private UploadingFile(Parcel in) {
        this.position = in.readInt();
        this.riakId = in.readString();
        this.serverSlot = in.readInt();
        this.localPath = in.readString();
        this.fileName = in.readString();
        this.localUri = in.readParcelable(Uri.class.getClassLoader());
        this.sent = in.readByte() != 0;
        this.isUploading = in.readByte() != 0;
        String tmpUploadingFileErrorType = in.readString();
        // A null or empty string maps to no error; any other string must name an enum constant, or
        // valueOf throws IllegalArgumentException.
        this.uploadingFileErrorType = TextUtils.isEmpty(tmpUploadingFileErrorType) ? null : UploadingFileErrorType.valueOf(tmpUploadingFileErrorType);
    }

    public static final Parcelable.Creator<UploadingFile> CREATOR = new Parcelable.Creator<UploadingFile>() {
        @Override
        public UploadingFile createFromParcel(Parcel source) {
            return new UploadingFile(source);
        }

        @Override
        public UploadingFile[] newArray(int size) {
            return new UploadingFile[size];
        }
    };
}
