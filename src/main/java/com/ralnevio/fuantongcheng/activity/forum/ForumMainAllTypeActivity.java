/*
 * Lists the forum categories from the home result held by mAppcation, leaving out any whose id is
 * 0, and on a tap opens ForumMainActivity with the chosen category. The filtered list is built
 * once in initWidget and shared with the click handler, which looks it up by row position.
 * setPutPost attaches a PutPostStateListener to a ClassifyPopupWindow.
 */
package com.ralnevio.fuantongcheng.activity.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.ralnevio.fuantongcheng.R;
import com.ralnevio.fuantongcheng.adapter.forum.ForumCategoryAdapter;
import com.ralnevio.fuantongcheng.base.BaseActivity;
import com.ralnevio.fuantongcheng.core.ui.BindView;
import com.ralnevio.fuantongcheng.data.HomeResultBean;
import com.ralnevio.fuantongcheng.data.home.AppForumCategoryEntity;
import com.ralnevio.fuantongcheng.utils.ActivityUtils;
import com.ralnevio.fuantongcheng.view.popwindow.ClassifyPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ForumMainAllTypeActivity extends BaseActivity {

	@BindView(id = R.id.all_type_main_lv)
	private ListView allTypeLv;

	/**
	 * Holds the rows in the same order as the adapter, so a clicked position maps straight to its
	 * entity.
	 */
	List<AppForumCategoryEntity> categoryList;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_forum_alltype_main);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		ActivityUtils.bindViews(this);
		HomeResultBean data = mAppcation.getHomeResult();
		categoryList = new ArrayList<AppForumCategoryEntity>();
		for (int i = 0; i < data.getmForumCategory().size(); i++) {
			// For example, five categories where one has id 0 give four rows.
			if (data.getmForumCategory().get(i).getId() !=0) {
				categoryList.add(data.getmForumCategory().get(i));
			}
		}
		if (categoryList != null) {
			ForumCategoryAdapter adapter = new ForumCategoryAdapter(allTypeLv,
					categoryList);
			allTypeLv.setAdapter(adapter);

		}
		allTypeLv.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(ForumMainAllTypeActivity.this,ForumMainActivity.class);
				// The category is passed under the key "appForumCategory".
				intent.putExtra("appForumCategory", categoryList.get(position));
				startActivity(intent);
				// Finishing this screen means pressing back in ForumMainActivity does not return
				// to this picker.
				finish();
			}
			
		});
		
	}
	
	
	/**
	 * The listener is given this activity, the popup and selectIndex.
	 */
	final void setPutPost(ClassifyPopupWindow classifyPopupWindow,
			int selectIndex) {
		classifyPopupWindow.setStateListener(new PutPostStateListener(this, classifyPopupWindow, selectIndex));
	}
	
}
