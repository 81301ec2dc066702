package com.ralnevio.fuantongcheng.listener;

/**
 * The host of the takeaway order lists: the orders counted under each of its five tabs.
 */
public interface TakeAwayNumberListener {

	void onTakeAwayNumberListener(int order1, int order2, int order3, int order4, int order5);
}
