/*
 * Shows one feed of Dynamic items, whose kind (MINE, CLASS, SCHOOL or FAMILY) comes from the
 * "type" argument, in a recycler view fed by paging controllers. MINE uses its own controller and
 * callback, while the other kinds share one controller and this fragment's onSuccess; both keep
 * mDataList in the same order as the adapter and page from mRefreshId. Item clicks open pictures,
 * open a comment window, or record a praise locally. Praises are batched in maps and uploaded on
 * pause or by a once-per-second timer. EventBus events trigger a reload or add a comment preview.
 */
package com.quavora.family.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.gson.Gson;
import com.quavora.family.R;
import com.quavora.family.adapter.DynamicListAdapter;
import com.quavora.family.base.BaseAbstractRecyclerViewFragment;
import com.quavora.family.bean.Dynamic;
import com.quavora.family.bean.DynamicComment;
import com.quavora.family.bean.DynamicGetList;
import com.quavora.family.bean.DynamicGetMineList;
import com.quavora.family.bean.PraiseDynamicAdd;
import com.quavora.family.bean.PraiseDynamicAdds;
import com.quavora.family.bean.PraiseJson;
import com.quavora.family.controller.DynamicGetListController;
import com.quavora.family.controller.DynamicGetMineListController;
import com.quavora.family.controller.PraiseDynamicAddController;
import com.quavora.family.controller.PraiseDynamicAddsController;
import com.quavora.family.listener.ApiCallBack;
import com.quavora.family.listener.OnRecyclerViewClickItemListener;
import com.quavora.family.param.DynamicCommentSuccessParam;
import com.quavora.family.param.DynamicPublishSuccessParam;
import com.quavora.family.ui.PicturesActivity;
import com.quavora.family.util.StringUtils;
import com.quavora.family.util.ToastUtils;
import com.quavora.family.util.Utils;
import com.quavora.family.view.CommentWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DynamicListAllFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<DynamicGetList> {
	/**
	 * Holds the items in adapter order, so click and event positions index both the same way.
	 */
	private ArrayList<Dynamic> mDataList = new ArrayList<>();
	private DynamicGetListController mDynamicListController;
	private DynamicGetMineListController mMineDynamicController;
	private String mType;
	public static final String CLASS = "CLASS";
	public static final String MINE = "MINE";
	public static final String SCHOOL = "SCHOOL";
	public static final String FAMILY = "FAMILY";
	/**
	 * Zero means the next successful page is a first page; otherwise it holds the first item's id
	 * from that page and is sent with each load-more request.
	 */
	private int mRefreshId;
	private Bundle mBundle;
	private CommentWindow mCommentWindow;
	private PraiseDynamicAddController mPraiseDynamicAddController;
	private PraiseDynamicAddsController mPraiseDynamicAddsController;
	/**
	 * One pending PraiseJson per dynamic id, rebuilt with the latest count on each tap;
	 * uploadPraise reads it and clearMap empties it.
	 */
	private HashMap<String, PraiseJson> outMap = new HashMap<>();
	/**
	 * Tap count per dynamic id since the last upload.
	 */
	private HashMap<String, Integer> inMap = new HashMap<>();
	/**
	 * Scratch list filled from outMap in uploadPraise and emptied by clearMap.
	 */
	private ArrayList<PraiseJson> jsonList = new ArrayList<>();
	/**
	 * Total taps across all dynamics since the last upload; the timer only counts ticks while it
	 * is non-zero.
	 */
	private int mPraiseNum;
	/**
	 * Ticks counted while praises are pending; the timer resets it after an upload.
	 */
	private int mTimeEnd;
	/**
	 * Adapter position of the item whose comment window was opened last, read by commentSuccess.
	 */
	private int mPosition;

	/**
	 * Stores the feed kind under "type", which onCreate reads back into mType.
	 */
	public static DynamicListAllFragment newInstance(String t) {
		DynamicListAllFragment fragment = new DynamicListAllFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", t);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so both @Subscriber methods get events
		// for the fragment's whole life.
		EventBus.getDefault().register(this);
		if (getArguments() != null) {
			mType = getArguments().getString("type");
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setUpViewComponent();
		setUpViewListener();
		// The timer runs from here until onDestroyView cancels it.
		mPraiseTimer.start();
	}
	/**
	 * Initialize the View.
	 *
	 */
	private void setUpViewComponent() {
		mRecycleView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.grey_toolbar_color));
		if (mDynamicListController == null) {
			mDynamicListController = new DynamicGetListController();
			mDynamicListController.setApiCallBack(this);
		}
		if (mMineDynamicController == null) {
			mMineDynamicController = new DynamicGetMineListController();
			mMineDynamicController.setApiCallBack(mineDynamic);
		}
		mBaseRecyclerViewAdapter = new DynamicListAdapter(getActivity(), mType);
		mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
		// mType comes from newInstance and is dereferenced without a null check. MINE uses its own
		// controller and callback; the other types pass mType to the shared list request. A view
		// made again starts over, so its first page replaces the kept list.
		mRefreshId = 0;
		if (mType.equals(MINE)) {
			mMineDynamicController.onLoadRefresh();
		} else {
			mDynamicListController.onLoadRefresh(mType);
		}

		if(mPraiseDynamicAddController==null) {
			mPraiseDynamicAddController = new PraiseDynamicAddController();
		}
		// The callbacks are set even when the controllers already exist.
		mPraiseDynamicAddController.setApiCallBack(addPraise);

		if(mPraiseDynamicAddsController==null){
			mPraiseDynamicAddsController=new PraiseDynamicAddsController();
		}
		mPraiseDynamicAddsController.setApiCallBack(addPraises);
	}

	/**
	 * Initialize the control event.
	 *
	 */
	private void setUpViewListener() {
		mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
			@Override
			public void onItemClick(int position, Object... objects) {
				// mDataList and the adapter share one order, so the adapter position picks the
				// clicked Dynamic.
				final Dynamic mDynamic = mDataList.get(position);
				if (mBundle == null) {
					mBundle = new Bundle();
				}
				mBundle.clear();
				// objects[0] tells whether the click came from a multi-image grid; if so,
				// objects[1] is the picture index, otherwise it is the clicked View.
				boolean isDuoImage = (boolean) objects[0];
				if (isDuoImage) {
					mBundle.putParcelableArrayList("data", mDynamic.materials);
					mBundle.putInt("id", (int) objects[1]);
					Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
				} else {
					View view = (View) objects[1];
					switch (view.getId()) {
						case R.id.iv_one_image:
							mBundle.putParcelableArrayList("data", mDynamic.materials);
							Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
							break;
						case R.id.ll_comment:
							mPosition=position;
							comment(mDynamic);
							break;
						case R.id.ll_praise:
							praise(mDynamic,position);
							break;
					}
				}
			}
		});
	}

	//点赞
	private void praise(Dynamic mDynamic,int position) {
		// A praise is recorded only when the stored "token" int differs from the item's userId.
		// Example: tapping dynamic 7 twice and dynamic 9 once gives inMap {7:2, 9:1}, mPraiseNum 3
		// and two outMap entries.
		if(mSharedPreferencesHelper.getInt("token")!=mDynamic.userId){
			mPraiseNum++;
			String key=mDynamic.id+"";
			if(inMap.get(key)==null){
				inMap.put(key,1);
			}else {
				inMap.put(key,inMap.get(key)+1);
			}
			PraiseJson json=new PraiseJson();
			json.dynamicId=mDynamic.id;
			json.beenPraiseUserId=mDynamic.userId;
			json.praiseNumber=inMap.get(key);
			json.praiseUserId=mSharedPreferencesHelper.getInt("token");
			outMap.put(key,json);
			// The count and flag change only locally; the server sees them when uploadPraise runs.
			mDataList.get(position).praiseNumbers++;
			mDataList.get(position).isPraised=true;
			// Reloads every item from mDataList so the changed praise count is drawn.
			mBaseRecyclerViewAdapter.clearItems();
			mBaseRecyclerViewAdapter.addItems(mDataList);
		}

	}

	//添加评论
	private void comment(final Dynamic mDynamic){
		mCommentWindow=new CommentWindow(getActivity(),mDynamic.id,0);
		mCommentWindow.showPopWindow(mRecycleView);

	}

	/**
	 * Refresh the data.
	 *
	 */
	@Override
	public void onDataRefresh() {
		// Resetting to zero makes the next onSuccess treat its page as a first page and replace
		// the list.
		mRefreshId = 0;
		// Load-more stays off while a request is in flight; onSuccess or onFail turns it back on.
		isCanLoadMore(false);
		if (mType.equals(MINE)) {
			mMineDynamicController.onLoadRefresh();
		} else {
			mDynamicListController.onLoadRefresh(mType);
		}
	}

	/**
	 * load more.
	 *
	 */
	@Override
	public void onDataMore() {
		isCanLoadMore(false);
		if (mType.equals(MINE)) {
			mMineDynamicController.onLoadMore(mRefreshId);
		} else {
			mDynamicListController.onLoadMore(mRefreshId, mType);
		}
	}

	/**
	 * request success.
	 *
	 * @param dynamicGetList
	 */
	@Override
	public void onSuccess(DynamicGetList dynamicGetList) {
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		// Load-more stays off unless the response carries hasNext.
		isCanLoadMore(false);
		if (dynamicGetList != null) {
			if (dynamicGetList.dynamicGetListResponse != null) {
				isCanLoadMore(dynamicGetList.dynamicGetListResponse.hasNext);
				if (dynamicGetList.dynamicGetListResponse.dynamics != null
						&& dynamicGetList.dynamicGetListResponse.dynamics.size() > 0) {
					// A first page clears the old items. An empty page skips this block, so after
					// an empty refresh the old items stay shown and mRefreshId stays zero.
					if (mRefreshId == 0) {
						mDataList.clear();
						mBaseRecyclerViewAdapter.clearItems();
						// Example: a first page with ids [50, 49, 48] sets mRefreshId to 50, and
						// each later onLoadMore passes 50.
						mRefreshId = dynamicGetList.dynamicGetListResponse.dynamics.get(0).id;
					}
					mDataList.addAll(dynamicGetList.dynamicGetListResponse.dynamics);
					// New items go after the adapter's current last item, matching their order in
					// mDataList.
					mBaseRecyclerViewAdapter.addItems(dynamicGetList.dynamicGetListResponse.dynamics,
							mBaseRecyclerViewAdapter.getItemCount());
				}
			} else if (dynamicGetList.errorResponse != null
					&& StringUtils.notEmpty(dynamicGetList.errorResponse.subMsg)) {
				ToastUtils.getInstance().showInfo(mRecycleView,
						dynamicGetList.errorResponse.subMsg);
			}

		} else {
			// A null response counts as a load failure, and hasNext stays false.
			ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
		}
	}

	/**
	 * request failure.
	 *
	 * @param error
	 */
	@Override
	public void onFail(String error) {
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		// Load-more comes back only if a first page has already loaded; before that a failure
		// leaves only pull-to-refresh.
		isCanLoadMore(mRefreshId != 0);
		ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
	}

	/**
	 * when the Fragment is destroyed executed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending requests are cancelled after unregistering, so no events or callbacks reach a
		// fragment that is going away.
		EventBus.getDefault().unregister(this);
		if (mDynamicListController != null) {
			mDynamicListController.cancelRequest();
		}
		if (mMineDynamicController != null) {
			mMineDynamicController.cancelRequest();
		}
		if(mPraiseDynamicAddController!=null){
			mPraiseDynamicAddController.cancelRequest();
		}
		if(mPraiseDynamicAddsController!=null){
			mPraiseDynamicAddsController.cancelRequest();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(mPraiseTimer!=null){
			// Stopped with the view, because onTick can reach uploadPraise, which uses the
			// controllers.
			mPraiseTimer.cancel();
		}
	}

	/**
	 * Refresh the data event.
	 *
	 */
	@Subscriber
	void publishDynamic(DynamicPublishSuccessParam param) {
		// Any published dynamic reloads this feed from its first page.
		onDataRefresh();
	}

	//评论是否成功
	@Subscriber
	void commentSuccess(DynamicCommentSuccessParam param){
		// Every feed gets the event; only the one whose comment window is still open sent it.
		if(StringUtils.notEmpty(param.content) && mCommentWindow!=null && mCommentWindow.isShowing()){
			DynamicComment dynamicComment=new DynamicComment();
			dynamicComment.userName=mSharedPreferencesHelper.getString("userName");
			dynamicComment.content=param.content;
			// At most three comment previews are kept on an item, but the comment count and flag
			// are always updated.
			if(mDataList.get(mPosition).dynamicComments.size()<3){
				mDataList.get(mPosition).dynamicComments.add(dynamicComment);
			}
			mDataList.get(mPosition).isComment=true;
			mDataList.get(mPosition).commentNumbers++;
			// Only the commented row is redrawn; mPosition was set when its window opened.
			mBaseRecyclerViewAdapter.notifyItemChanged(mPosition);
		}
	}


	private ApiCallBack<DynamicGetMineList> mineDynamic = new ApiCallBack<DynamicGetMineList>() {
		@Override
		public void onSuccess(DynamicGetMineList dynamicGetMineList) {
			if (mSwipeRefreshLayout != null) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
			// Same paging rules as the outer onSuccess, applied to the mine-list response type.
			isCanLoadMore(false);
			if (dynamicGetMineList != null) {
				if (dynamicGetMineList.dynamicGetMineListResponse != null) {
					isCanLoadMore(dynamicGetMineList.dynamicGetMineListResponse.hasNext);
					if (dynamicGetMineList.dynamicGetMineListResponse.dynamics != null && dynamicGetMineList.dynamicGetMineListResponse.dynamics.size() > 0) {
						if (mRefreshId == 0) {
							mDataList.clear();
							mBaseRecyclerViewAdapter.clearItems();
							mRefreshId = dynamicGetMineList.dynamicGetMineListResponse.dynamics.get(0).id;
						}
						mDataList.addAll(dynamicGetMineList.dynamicGetMineListResponse.dynamics);
						mBaseRecyclerViewAdapter.addItems(dynamicGetMineList.dynamicGetMineListResponse.dynamics, mBaseRecyclerViewAdapter.getItemCount());
					}
				} else if (dynamicGetMineList.errorResponse != null && StringUtils.notEmpty(dynamicGetMineList.errorResponse.subMsg)) {
					ToastUtils.getInstance().showInfo(mRecycleView,dynamicGetMineList.errorResponse.subMsg);
				}
			} else {
				ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
			}
		}

		@Override
		public void onFail(String error) {
			// Shares the outer failure handling, including the mRefreshId check for load-more.
			DynamicListAllFragment.this.onFail(error);
		}
	};


	private ApiCallBack<PraiseDynamicAdd> addPraise=new ApiCallBack<PraiseDynamicAdd>() {
		@Override
		public void onSuccess(PraiseDynamicAdd praiseDynamicAdd) {
			if(praiseDynamicAdd!=null){
				// A toast appears only for a server error with a message and while the view
				// exists; success needs no UI change because the count was already raised locally.
				if(praiseDynamicAdd.praiseDynamicAddResponse==null && praiseDynamicAdd.errorResponse!=null && StringUtils.notEmpty(praiseDynamicAdd.errorResponse.subMsg) && mRecycleView!=null){
					ToastUtils.getInstance().showInfo(mRecycleView,praiseDynamicAdd.errorResponse.subMsg);
				}
			}else {
				if (mRecycleView!= null) {
					ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
				}
			}
		}

		@Override
		public void onFail(String error) {
			if (mRecycleView!= null) {
				ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
			}
		}
	};


	private ApiCallBack<PraiseDynamicAdds> addPraises=new ApiCallBack<PraiseDynamicAdds>() {
		@Override
		public void onSuccess(PraiseDynamicAdds praiseDynamicAdds) {
			if(praiseDynamicAdds!=null){
				if(praiseDynamicAdds.praiseDynamicAddsResponse==null && praiseDynamicAdds.errorResponse!=null && StringUtils.notEmpty(praiseDynamicAdds.errorResponse.subMsg) && mRecycleView!=null){
					ToastUtils.getInstance().showInfo(mRecycleView,praiseDynamicAdds.errorResponse.subMsg);
				}
			}else {
				if (mRecycleView!= null) {
					ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
				}
			}
		}

		@Override
		public void onFail(String error) {
			if (mRecycleView!= null) {
				ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
			}
		}
	};

	//离开界面时判断是否需保存赞
	@Override
	public void onPause() {
		super.onPause();
		uploadPraise();
	}

	private void uploadPraise(){
		// Collects the pending praises, one per dynamic id.
		Iterator<Map.Entry<String, PraiseJson>> iter = outMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, PraiseJson> entry = iter.next();
			String key = entry.getKey();
			PraiseJson praiseJson = entry.getValue();
			jsonList.add(praiseJson);
		}
		// With no pending praise nothing is sent. With one, the single-praise request gets
		// mPraiseNum, which then equals that dynamic's tap count because only one id is pending.
		if(jsonList.size()==1){
			if(mPraiseDynamicAddController!=null) {
				// The entry is read before clearMap empties jsonList.
				mPraiseDynamicAddController.setParams(jsonList.get(0).dynamicId, mPraiseNum, jsonList.get(0).beenPraiseUserId);
				mPraiseNum=0;
				clearMap();
			}
		}else {
			if(jsonList.size()>1){
				// Several dynamics go as one JSON array, so the maps can be cleared before
				// setParams, because the string is already built.
				String resultJson = new Gson().toJson(jsonList);
				if(mPraiseDynamicAddsController!=null){
					mPraiseNum=0;
					clearMap();
					mPraiseDynamicAddsController.setParams(resultJson);
				}
			}
		}
	}

	/**
	 * Clears all three collections together so a later upload starts from no pending praise.
	 */
	private void clearMap(){
		inMap.clear();
		outMap.clear();
		jsonList.clear();
	}

	// Uploads pending praises once they have waited three ticks
	private CountDownTimer mPraiseTimer=new CountDownTimer(600000000, 1000) {
		// Fires about once a second. Example: after a tap, the third tick with mPraiseNum non-zero
		// uploads and resets the counter.
		public void onTick(long millisUntilFinished) {
			if(mPraiseNum!=0) {
				mTimeEnd++;
				if (mTimeEnd == 3) {
					uploadPraise();
					mTimeEnd = 0;
				}
			}
		}
		public void onFinish() {
			// Restarting on finish keeps the ticks going for as long as the timer is not
			// cancelled.
			mPraiseTimer.start();
		}
	};

}
