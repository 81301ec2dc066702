/*
 * Shop category entity that can travel either serialized or as a Parcel. Its id, title and picture
 * are read-only through getters.
 */
package com.ralnevio.fuantongcheng.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A shop category, or a business area, of the system info.
 */
public class AppShopCategoryEntity implements Parcelable, Serializable {

	private int id;
	private String title;
	private String picture;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPicture() {
		return picture;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the flags are 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel reads in this same order: id, then title, then picture. Changing one
		// side without the other mixes up the fields.
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(picture);
	}

	public static final Parcelable.Creator<AppShopCategoryEntity> CREATOR = new Parcelable.Creator<AppShopCategoryEntity>() {
		@Override
		public AppShopCategoryEntity createFromParcel(Parcel source) {
			AppShopCategoryEntity entity = new AppShopCategoryEntity();
			entity.id = source.readInt();
			entity.title = source.readString();
			entity.picture = source.readString();
			return entity;
		}

		@Override
		public AppShopCategoryEntity[] newArray(int size) {
			return new AppShopCategoryEntity[size];
		}
	};
}
