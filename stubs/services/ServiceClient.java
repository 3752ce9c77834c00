// Stand-in for Play services' GmsClient: the connected service.
package services;

public class ServiceClient {
    public final ServiceStub service;

    public ServiceClient(ServiceStub service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
