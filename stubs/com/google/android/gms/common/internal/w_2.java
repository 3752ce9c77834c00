// Stand-in for Play services' parcelable request data.
package com.google.android.gms.common.internal;

public class w_2 {
}
