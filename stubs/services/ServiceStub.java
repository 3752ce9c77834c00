// Stand-in for a Play services AIDL service proxy.
package services;

public class ServiceStub extends com.google.android.gms.internal.base.zaa {
}
