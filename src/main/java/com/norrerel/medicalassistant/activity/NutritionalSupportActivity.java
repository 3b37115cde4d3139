/*
 * Shows a nutrition-support menu of three tiles: onClick maps each tile's id to one screen and
 * starts it without extras, while initView only sets the title.
 */
package com.norrerel.medicalassistant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;

public class NutritionalSupportActivity extends BaseActivity {

    @BindView(R.id.ll_btscend)
    LinearLayout llBtscend;
    @BindView(R.id.ll_btthird)
    LinearLayout llBtthird;
    @BindView(R.id.ll_btfirst)
    LinearLayout llBtfirst;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_nutritionsupport);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(getString(R.string.title_nutrition_support1));
    }

    @OnClick({R.id.ll_btscend, R.id.ll_btthird, R.id.ll_btfirst})
    public void onClick(View view) {
        // The switch runs only for the three ids listed in the annotation, and any other id would
        // fall through without starting anything.
        switch (view.getId()) {
            case R.id.ll_btscend:
                startActivity(NutrSupportUnitActivity.class);
                break;
            case R.id.ll_btthird:
                startActivity(NutrSupportBedActivity.class);
                break;
            // ll_btfirst opens the treatment screen even though it is listed last in the
            // annotation, because the order there does not matter.
            case R.id.ll_btfirst:
                startActivity(NutrSupportTreatmentActivity.class);
                break;

        }
    }
}
