// Stand-in for Play services' ConnectionResult: the outcome of connecting to a service.
package com.google.android.gms.common;

public class ConnectionResult {
}
