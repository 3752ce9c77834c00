// Stand-in for the device-names library's DeviceInfo: a manufacturer, b market name, c codename, d model.
package uc;

public class b_2 {
    public String a;
    public String b;
    public String c;
    public String d;

    public b_2() {
    }

    public b_2(String manufacturer, String marketName, String codename, String model) {
        this.a = manufacturer;
        this.b = marketName;
        this.c = codename;
        this.d = model;
    }
}
