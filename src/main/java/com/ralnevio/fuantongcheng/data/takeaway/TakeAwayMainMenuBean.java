/*
 * Holds a menu entry with type, id, picture and title. It can travel between Android components as
 * a Parcelable, or be read from a JSON array through parser.
 */
package com.ralnevio.fuantongcheng.data.takeaway;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnevio.fuantongcheng.data.BaseBean;
import com.ralnevio.fuantongcheng.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class TakeAwayMainMenuBean extends BaseBean implements Parcelable, Serializable {

	public int type;//类型
	public int id;
	public String picture;//图片
	public String title;//标题  text

	
	public TakeAwayMainMenuBean () {
		
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in the order type, id, title, picture. The Parcel constructor must
		// read them in this same order, or title and picture come back swapped.
		dest.writeInt(type);
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(picture);
	}

	protected TakeAwayMainMenuBean(Parcel in) {
		type = in.readInt();
		id = in.readInt();
		title = in.readString();
		picture = in.readString();
	}

	/**
	 * Required by Parcelable; createFromParcel rebuilds an entry through the protected
	 * constructor, and newArray sizes typed arrays.
	 */
	public static final Parcelable.Creator<TakeAwayMainMenuBean> CREATOR = new Parcelable.Creator<TakeAwayMainMenuBean>() {
		@Override
		public TakeAwayMainMenuBean createFromParcel(Parcel source) {
			return new TakeAwayMainMenuBean(source);
		}

		@Override
		public TakeAwayMainMenuBean[] newArray(int size) {
			return new TakeAwayMainMenuBean[size];
		}
	};

	@SuppressWarnings("unchecked")
	@Override
	public <T> T parser(T t) {
		// Empty input gives null; otherwise the result is a List of entries cast to T.
		if (t == null || t.equals("[]") || t.equals("")) {
			return null;
		}
        return (T) GsonUtil.fromJson(t.toString(), new TypeToken<List<TakeAwayMainMenuBean>>(){}.getType());
	}

}
