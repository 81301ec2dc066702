package com.ralnevio.fuantongcheng.enums;

/**
 * Values run 1 to 18 with no constant for 5, plus 1001 to 1004. Each value must stay unique,
 * because fromValue returns the first matching constant in its chain.
 */
public enum TemplateType {

    Ad(15, "Ad"),
    ShortCut(14, "ShortCut"),
    OS(4, "OS"),
    CityNews(6, "CityNews" ),
    ShopRecommend(1, "ShopRecommend" ),
    PanicBuy(3,"PanicBuy"),
    OneShopping(7,"OneShopping"),
    Used(8,"Used"),
    House(9,"House"),
    BBS(10,"BBS"),
    GroupBuy(11,"GroupBuy"),
    JFBuy(12,"JFBuy"),
    RedPacket(13,"RedPacket"),
    ProductList(2,"ProductList"),
    Recruit(18,"Recruit"),
    Coupon(17,"Coupon"),
    Limittime(16,"Limittime"),
    ProductListHeader(1001,"ProductListHeader"),
	BBS_POST(1002,"BBS_POST"),
	BBS_HD(1003,"BBS_HD"),
    BBS_HEADER(1004,"BBS_HEADER");

	private int value;
	private String label;

	private TemplateType(int value, String label){
		this.value = value;
		this.label = label;
	}

	/**
	 * A new constant must also be added to this chain, or its value maps to null, just like 5 or
	 * any unknown number.
	 */
	public static TemplateType fromValue(int value){
		return value == Ad.value ? Ad
				: value == ShortCut.value ? ShortCut
				: value == OS.value ? OS
				: value == CityNews.value ? CityNews
				: value == ShopRecommend.value ? ShopRecommend
				: value == PanicBuy.value ? PanicBuy
				: value == OneShopping.value ? OneShopping
                : value == Used.value ? Used
                :  value == House.value ? House
                : value == BBS.value ? BBS
                : value == GroupBuy.value ? GroupBuy
                : value == JFBuy.value ? JFBuy
                : value == RedPacket.value ? RedPacket
                : value == ProductList.value ? ProductList
			    : value == Recruit.value ? Recruit
				: value == Coupon.value ? Coupon
				: value == Limittime.value ? Limittime
				: value == ProductListHeader.value ? ProductListHeader
				: value == BBS_HD.value ? BBS_HD
				: value == BBS_POST.value ? BBS_POST
				: value == BBS_HEADER.value ? BBS_HEADER
				: null;
	}

	public int getValue() {
		return value;
	}
}
