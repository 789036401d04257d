package com.galbevio.kbdao.work.knowledeg.fragment;

import com.galbevio.kbdao.vm.BaseFragment;

/**
 * Adds nothing to the base: it has no view of its own.
 */
public class DetailTestSituationFragment extends BaseFragment {
}
