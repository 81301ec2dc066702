package com.ralnevio.fuantongcheng.enums;

public enum TaskType {
	BBS_POST(0,"论坛帖子"), 
	ORDER(1,"普通订单"), 
	TAKEAWAY_ORDER(2,"外卖订单"),
    USED(3,"二手"),
    HOUSE(4,"租房"),
    ONESHOP(5,"一元购晒单");
    
	
	private int value;
	private String label;
	
	private TaskType(int value, String label){
		this.value = value;
		this.label = label;
	}
	
	/**
	 * Values 0 to 5 each map to one constant, and any other number returns null. The order of
	 * checks does not matter because the values are unique.
	 */
	public static TaskType fromValue(int value){
		return  value == BBS_POST.value ? BBS_POST
				: value == HOUSE.value ? HOUSE:

					value == USED.value ? USED :
							value == ORDER.value ? ORDER 
									:	value == TAKEAWAY_ORDER.value ? TAKEAWAY_ORDER
											: value == ONESHOP.value ? ONESHOP
											:null ;
    }

	public int getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}
}
