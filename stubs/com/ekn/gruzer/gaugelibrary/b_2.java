// Stand-in: the gauge library's Range under another name.
package com.ekn.gruzer.gaugelibrary;

public class b_2 extends Range {
}
