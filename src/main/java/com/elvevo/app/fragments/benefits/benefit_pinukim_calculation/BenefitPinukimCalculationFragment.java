/*
 * Shows a benefit calculation screen built only from an Interface437Response.SData object passed
 * in the arguments, with no request made. onViewCreated reads that object, then setupViews fills
 * the title, a card carousel in BenefitPinukimCalculationTopView, an optional link, an optional
 * text box and two collapsible question sections. Each part is filled only when its data is
 * non-null. This fragment is the carousel's ActionListener, so an action there opens an InfoPopup,
 * and a tap on the link opens its URL in a browser. createArguments and readArguments share
 * SDATA_KEY, so arguments should be built with createArguments.
 */
package com.elvevo.app.fragments.benefits.benefit_pinukim_calculation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.InfoPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface437Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BenefitPinukimCalculationFragment extends com.raltevo.android.vhbuildertools.Qf.c implements BenefitPinukimCalculationPresenter.BenefitPinukimCalculationView, PinukimTableAdapter.ActionListener, View.OnClickListener {


    private String logTag = getClass().getSimpleName();
    /**
     * The key under which createArguments stores the serialized SData and readArguments reads it
     * back.
     */
    public static String SDATA_KEY = "SDATA";

    BenefitPinukimCalculationTopView topView;
    private PinukimTableAdapter.ActionListener topViewListener;
    private Interface437Response.SData sData;
    private TextView clientLinkView;

    /**
     * Sets the width to ScreenPercent.widthPercent(65.0) and lets the height wrap. It is used only
     * for the second question's title.
     */
    private void setFixedWidth(TextView textView) {
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        int s = ScreenPercent.widthPercent(65.0);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = s;
        textView.setLayoutParams(params);
    }

    /**
     * Does nothing without sData or its quest list. Each question header toggles its body: from
     * GONE it becomes VISIBLE with the arrow turned 180 degrees, and from any other visibility it
     * becomes GONE with the arrow back at 0.
     */
    private void setupQuestions(View view){
        if(sData != null && sData.getQuest() != null){

            RelativeLayout quest1 = view.findViewById(R.id.benefit_pinukim_calculation_quest_1);
            ImageView arrow1 = view.findViewById(R.id.benefit_pinukim_calculation_quest_Arrow1);
            LinearLayout open1= view.findViewById(R.id.benefit_pinukim_calculation_quest_1_lin);
            quest1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (open1.getVisibility() == View.GONE){
                        open1.setVisibility(View.VISIBLE);
                        arrow1.setRotation(180);
                    }else{
                        open1.setVisibility(View.GONE);
                        arrow1.setRotation(0);
                    }
                }
            });

            RelativeLayout quest2 = view.findViewById(R.id.benefit_pinukim_calculation_quest_2);
            ImageView arrow2 = view.findViewById(R.id.benefit_pinukim_calculation_quest_Arrow2);
            LinearLayout open2= view.findViewById(R.id.benefit_pinukim_calculation_quest_2_lin);
            quest2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (open2.getVisibility() == View.GONE){
                        open2.setVisibility(View.VISIBLE);
                        arrow2.setRotation(180);
                    }else{
                        open2.setVisibility(View.GONE);
                        arrow2.setRotation(0);
                    }
                }
            });

             TextView quest_1_text = view.findViewById(R.id.benefit_pinukim_calculation_quest_1_text);
             TextView quest_1_lin_row1 = view.findViewById(R.id.benefit_pinukim_calculation_quest_1_lin_row1);
             RecyclerView quest_1_ACards_recycler = view.findViewById(R.id.benefit_pinukim_calculation_quest_1_ACards_recycler);
            // The third argument turns on reverse layout, which puts adapter position 0 at the
            // bottom. The table is fed a reversed copy, so [A, B, C] becomes [C, B, A] and is
            // drawn A, B, C from top to bottom.
            LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext(), RecyclerView.VERTICAL, true);
            quest_1_ACards_recycler.setLayoutManager(manager);
            quest_1_ACards_recycler.setNestedScrollingEnabled(false);
            // Starts empty and gets its rows, with a null listener, from the 4370 question below.
            // It stays empty if no such question arrives.
            PinukimTableAdapter cardsAdapter = new PinukimTableAdapter(new ArrayList<>(),  com.raltevo.android.vhbuildertools.Oe.RewardsTablePosition.BOTTOM);
            quest_1_ACards_recycler.setAdapter(cardsAdapter);


            TextView quest_2_text = view.findViewById(R.id.benefit_pinukim_calculation_quest_2_text);
            setFixedWidth(quest_2_text);
            TextView quest_2_lin_row1 = view.findViewById(R.id.benefit_pinukim_calculation_quest_2_lin_row1);

            // Type 4370 fills the first question and its card list, 4371 the second question
            for(Interface437Response.Quest quest : sData.getQuest()){

                switch(quest.getType()){
                    case 4370:
                        quest_1_text.setText(quest.getTt());
                        quest_1_lin_row1.setText(quest.getTxt());
                        cardsAdapter.updateData(reversedCopy(quest.getTCalTable()), null);
                        break;
                    case 4371:
                        quest_2_text.setText(quest.getTt());
                        quest_2_lin_row1.setText(quest.getTxt());
                        break;
                }
            }


        }
    }

    /**
     * Copies before reversing so the list held in sData keeps its order. The list must be
     * non-null, since the ArrayList copy constructor throws on null.
     */
    private static <T> ArrayList<T> reversedCopy(List<T> list) {
        ArrayList<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private void readArguments(Bundle argument) {
        // Reads back the value stored by createArguments. A Bundle without SDATA_KEY leaves sData
        // null, and every section guarded on sData is then skipped.
        this.sData = (Interface437Response.SData) argument.getSerializable(SDATA_KEY);
        Log.d(logTag, "updateArguments: sData=" + sData);
    }

    /**
     * Always installs a Bundle, empty if null is passed, so getArguments() in onViewCreated is
     * non-null. An empty Bundle just leaves sData null.
     */
    public static BenefitPinukimCalculationFragment newInstance(Bundle bundle) {
        BenefitPinukimCalculationFragment fragment = new BenefitPinukimCalculationFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Bundle createArguments(Interface437Response.SData sData) {
        Bundle b = new Bundle();
        b.putSerializable(SDATA_KEY, sData);
        return b;
    }

    private void setupViews(View view) {
        setTitleText(getResources().getString(R.string.benefits_pinukim_calculation));
        setToolbarTitleRes(4);
        EventTracker.getInstance().trackScreen(getString(R.string.benefits_pinukim_calculation_screen));

        // The guard tests getCardsInfo(), but the carousel is filled from getCards(). setData
        // copies that list, so getCards() has to be non-null whenever getCardsInfo() is.
        if (sData !=null && sData.getCardsInfo() != null) {
            topViewListener = this;
            topView = view.findViewById(R.id.benefit_pinukim_calculation_section);
            topView.setData(sData.getCards(), topViewListener);
        }
        // The link row is made visible and given a click listener only here, so onClick runs only
        // when getBLink() is non-null.
        if( sData != null && sData.getBLink() != null) {
            view.findViewById(R.id.benefit_pinukim_calculation_bottom_clientLink_Layout).setVisibility(View.VISIBLE);
            clientLinkView = view.findViewById(R.id.benefit_pinukim_calculation_bottom_clientLink);
            clientLinkView.setOnClickListener(this);
            clientLinkView.setText(sData.getBLink().getTxt());
        }

        setupFlyingClab(view);
        setupQuestions(view);


    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_PINUKIM_CALCULATION;
    }

    public void setupFlyingClab(View v){
        if(sData != null && sData.getFlyClabText() != null){
            ((LinearLayout)v.findViewById(R.id.benefit_pinukim_calculation_fly_clab)).setVisibility(View.VISIBLE);
            ((TextView)v.findViewById(R.id.benefit_pinukim_calculation_fly_clab_text)).setText(sData.getFlyClabText());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.benefit_pinukim_calculation, container, false);
    }

    @Override
    public BenefitPinukimCalculationPresenter getPresenter() {
        return (BenefitPinukimCalculationPresenter) getBasePresenter();
    }

    @Override
    public BenefitPinukimCalculationPresenter.BenefitPinukimCalculationView getPresenterView() {
        return this;
    }

    /**
     * Reached only through the carousel, whose listener is set only when sData and getCardsInfo()
     * are non-null.
     */
    @Override
    public void onActionClick() {
        if (sData.getCardsInfo() != null) {
            InfoPopup.show(getFragmentManager(), null, sData.getCardsInfo().getTitleInfo().getTitle(), sData.getCardsInfo().getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before setupViews, since every setup step reads sData.
        readArguments(getArguments());
        setupViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.benefit_pinukim_calculation_bottom_clientLink:
                AppUtils.openBrowserUrl(getContext(), sData.getBLink().getUrl());
                break;
        }
    }
}
