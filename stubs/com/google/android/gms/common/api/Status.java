// Stand-in for Play services' Status: a status code and message; e is success, X an internal error.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public class Status implements Parcelable {
    public static final Status e = new Status(0, null, null, null);
    public static final Status X = new Status(8, null, null, null);

    public final int code;
    public final String message;

    /**
     * The resolution and connection result are dropped in this stub, unlike Play services, whose
     * Status keeps them for getResolution and getConnectionResult.
     */
    public Status(int code, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.code = code;
        this.message = message;
    }

    /** isSuccess. */
    public boolean i() {
        return code <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), null, null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
