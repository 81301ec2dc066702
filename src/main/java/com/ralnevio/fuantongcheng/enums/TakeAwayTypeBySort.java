package com.ralnevio.fuantongcheng.enums;

public enum TakeAwayTypeBySort {
	
	NearBy(1,1,"离我最近"),
    Sales(0,0,"销量最好"),
    Sentiment(3,3,"配送最快"), 
    Discuss(2,2,"评论最好");
    
	private int value;
	private int sortCode;
	private String label;
	
	
	private TakeAwayTypeBySort(int value, int sortCode, String label){
		this.value = value;
		this.sortCode = sortCode;
		this.label = label;
	}
	
	/**
	 * Unknown values return null.
	 */
	public static TakeAwayTypeBySort fromValue(int value){
		return value == Sentiment.value ? 
				Sentiment 
				: value == Sales.value ? 
						Sales 
						: value == NearBy.value ?
								NearBy
								: value == Discuss.value ?
										Discuss
										: null;
	}
	
	public static String[] getNames(){
		String[] nameList = new String[TakeAwayTypeBySort.values().length];
		for (int i = 0; i < TakeAwayTypeBySort.values().length; i++) {
			// Slot i gets the constant whose value is i, so names follow value, not declaration
			// order: Sales, NearBy, Discuss, Sentiment. Values must stay 0 to n-1 with no gaps.
			nameList[i] = fromValue(i).getLabel();
		}
		return nameList;
	}

	public int getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}
}
