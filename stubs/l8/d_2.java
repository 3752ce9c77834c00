// Stand-in for Material's BottomNavigationView.OnNavigationItemSelectedListener.
package l8;

public interface d_2 extends b9.k_2 {
}
