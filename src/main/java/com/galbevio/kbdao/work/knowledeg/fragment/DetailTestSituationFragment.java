package com.galbevio.kbdao.work.knowledeg.fragment;

import com.galbevio.kbdao.base.fragment.BaseFragment;

/**
 * Both overrides are empty. There is no presenter, and speed updates are ignored.
 */
public class DetailTestSituationFragment extends BaseFragment {
    @Override
    protected void createPresenter() {

    }

    @Override
    public void speed(String speed) {

    }
}
