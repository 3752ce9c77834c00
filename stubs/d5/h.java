// Stand-in: the chart library's XAxis under another name.
package d5;

public class h extends o3.h_2 {
}
