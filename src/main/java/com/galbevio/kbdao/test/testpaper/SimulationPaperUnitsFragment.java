/*
 * Fragment that only inflates fragment_simulation_paper_units into its container without attaching
 * it, leaving the framework to add the returned view. It holds no state, and its onCreate reads
 * nothing from its arguments.
 */
package com.galbevio.kbdao.test.testpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galbevio.kbdao.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class SimulationPaperUnitsFragment extends Fragment {


    public SimulationPaperUnitsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_simulation_paper_units, container, false);
    }
}
