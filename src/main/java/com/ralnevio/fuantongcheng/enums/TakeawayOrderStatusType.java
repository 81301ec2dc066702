package com.ralnevio.fuantongcheng.enums;

public enum TakeawayOrderStatusType {
	ToBePay(0,1,"未支付"), 			//数据传的是 1
	ToBeSend(1,2,"已支付"), 		//已支付
	TobeReceiver(2,3,"到场付款"), 	//到场付款
	Sended(3,5,"已配送"),
	Finish(4,6,"已完成"),
	Applying(5,7,"申请中"), 			
	Cancel(6,8,"已退款");
    
    private int value;
    private int statusCode;
    private String label;
    
    private TakeawayOrderStatusType(int value, int code, String label){
    	this.value = value;
    	this.statusCode = code;
    	this.label = label;
    }
    
    /**
     * Matches statusCode, not value. Codes 1–3 and 5–8 map to constants; 4 and any other number
     * return null.
     */
    public static TakeawayOrderStatusType fromStatusCode(int code){
    	return code == ToBePay.statusCode ? ToBePay 
				: code == ToBeSend.statusCode ? ToBeSend
						: code == TobeReceiver.statusCode ? TobeReceiver
								: code == Finish.statusCode ? Finish
										: code == Sended.statusCode ?  Sended
										: code == Applying.statusCode ? Applying
												: code == Cancel.statusCode ? Cancel
								: null;
    }
   
	public String getLabel() {
		return label;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
