// Stand-in for Play services' GmsClient: the connected service.
package services;

public class ServiceClient {
    public ServiceStub service;

    public Object getService() {
        return service;
    }
}
