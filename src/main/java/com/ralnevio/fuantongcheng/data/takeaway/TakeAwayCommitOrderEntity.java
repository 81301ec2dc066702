/*
 * Pairs one shop with the items bought from it, as assembled for each shop when an order is
 * submitted.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单时组装每个商户被购买商品
 *
 */
public class TakeAwayCommitOrderEntity implements Serializable{

	public TakeAwayOutShopBean shopInfoBean;//商铺对象
	public List<TakeAwaySubEntity> buySubList;//被购买商品列表
	
}
