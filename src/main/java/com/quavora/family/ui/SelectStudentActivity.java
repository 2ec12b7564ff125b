/*
 * Hosts SelectStudentFragment. On back press it posts the fragment's studentInfo to the default
 * EventBus, wrapped in a SelectStudentParam.
 */
package com.quavora.family.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quavora.family.R;
import com.quavora.family.base.BaseAbsActivity;
import com.quavora.family.fragment.SelectStudentFragment;
import com.quavora.family.param.SelectStudentParam;
import com.quavora.family.util.ViewUtils;

import org.simple.eventbus.EventBus;

public class SelectStudentActivity extends BaseAbsActivity {
    /**
     * getFragment sets this field, and onBackPressed dereferences it, so getFragment must have run
     * before back is handled.
     */
    private SelectStudentFragment selectStudentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        ViewUtils.setViewsVisible(true, mIvTopLine);
    }

    @Override
    protected Fragment getFragment() {
        selectStudentFragment=SelectStudentFragment.newInstance();
        return selectStudentFragment;
    }

    @Override
    public void onBackPressed() {
        // When studentInfo is null, nothing is posted. The post happens before
        // super.onBackPressed, so subscribers receive it ahead of the default back handling.
        if (selectStudentFragment.studentInfo!=null){
            SelectStudentParam selectStudentParam=new SelectStudentParam();
            selectStudentParam.studentInfo=selectStudentFragment.studentInfo;
            EventBus.getDefault().post(selectStudentParam);
        }
        super.onBackPressed();
    }
}
