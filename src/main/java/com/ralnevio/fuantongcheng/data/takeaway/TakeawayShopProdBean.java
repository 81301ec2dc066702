package com.ralnevio.fuantongcheng.data.takeaway;

import java.io.Serializable;

public class TakeawayShopProdBean implements Serializable {
}
