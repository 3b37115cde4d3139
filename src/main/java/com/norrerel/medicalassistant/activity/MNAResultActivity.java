/*
 * Shows the result of a nutrition questionnaire. It reads six stored answers from SharedPreConfig
 * and turns the stored BMI into a 0 to 3 score. It shows each item score, hides rows that score
 * zero, and sums the six scores. A total under 12 switches the screen to the high-risk look and
 * reveals the button that continues to MNACountActivity; any other total gets the blue no-risk
 * look. The total is written back under "mnascore", and all of this runs once, in initView, after
 * the views are bound in onCreate.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.MainActivity;
import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

public class MNAResultActivity extends BaseActivity {

    /**
     * Bound by MNAResultActivity_ViewBinding, which also routes this button's clicks to onClick;
     * it is visible only when the total is under 12.
     */
    @BindView(R.id.bt_mna_count)
    Button btMnaCount;
    @BindView(R.id.bt_nrs_back)
    Button btNrsBack;
    @BindView(R.id.tv_mna_bmi)
    TextView tvMnaBmi;
    @BindView(R.id.rl_mna_bmi)
    RelativeLayout rlMnaBmi;
    @BindView(R.id.tv_mna_weight_change)
    TextView tvMnaWeightChange;
    @BindView(R.id.rl_mna_weight_change)
    RelativeLayout rlMnaWeightChange;
    @BindView(R.id.tv_mna_activity)
    TextView tvMnaActivity;
    @BindView(R.id.rl_mna_activity)
    RelativeLayout rlMnaActivity;
    @BindView(R.id.tv_mna_teeth)
    TextView tvMnaTeeth;
    @BindView(R.id.rl_mna_teeth)
    RelativeLayout rlMnaTeeth;
    @BindView(R.id.tv_mna_shenjing)
    TextView tvMnaShenjing;
    @BindView(R.id.rl_mna_shenjing)
    RelativeLayout rlMnaShenjing;
    @BindView(R.id.tv_mna_food)
    TextView tvMnaFood;
    @BindView(R.id.rl_mna_food)
    RelativeLayout rlMnaFood;
    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;
    @BindView(R.id.iv_waring)
    ImageView ivWaring;
    @BindView(R.id.tv_fengxian_txt)
    TextView tvFengxianTxt;
    @BindView(R.id.tv_mnaresult_content)
    TextView tvMnaresultContent;
    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;

    /**
     * Sum of the six item scores; set in initView, shown in tvTotalPoint and persisted under
     * "mnascore".
     */
    private int selectScore = 0;
    /**
     * Raw strings from SharedPreConfig: bmi is parsed as a decimal, while the other five are shown
     * as they are and parsed as integers, so they must already be item scores.
     */
    private String bmi,weightChange,activityState,teethState,neuropathy,threeMonthFood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view and throws if a bound id is missing. initView uses the bound fields,
        // so it comes last.
        setContent(R.layout.activity_mna_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText("微型营养评估量表");
        // Each read assumes the key was stored earlier. A null value makes a later parse or equals
        // call throw, and a non-numeric string throws NumberFormatException when it is parsed.
        bmi= SharedPreConfig.getInstance().getValueByKey(this,"bmiScore");
        weightChange= SharedPreConfig.getInstance().getValueByKey(this,"weightchange");
        activityState= SharedPreConfig.getInstance().getValueByKey(this,"activitystate");
        teethState= SharedPreConfig.getInstance().getValueByKey(this,"teethState");
        neuropathy= SharedPreConfig.getInstance().getValueByKey(this,"neuropathy");
        threeMonthFood= SharedPreConfig.getInstance().getValueByKey(this,"threeMonthFood");
        // Map the BMI value to its MNA score (0-3)
        if (Double.valueOf(bmi)<19||Double.valueOf(bmi)>28){
            tvMnaBmi.setText("0");
        }
        if (Double.valueOf(bmi)>=19&&Double.valueOf(bmi)<21||Double.valueOf(bmi)>26&&Double.valueOf(bmi)<=28){
            tvMnaBmi.setText("1");
        }
        if (Double.valueOf(bmi)>=21&&Double.valueOf(bmi)<23||Double.valueOf(bmi)>24&&Double.valueOf(bmi)<=26){
            tvMnaBmi.setText("2");
        }
        if (Double.valueOf(bmi)>=23&&Double.valueOf(bmi)<=24){
            tvMnaBmi.setText("3");
        }
        // The other five scores are displayed as stored, without parsing.
        tvMnaWeightChange.setText(weightChange);
        tvMnaActivity.setText(activityState);
        tvMnaTeeth.setText(teethState);
        tvMnaShenjing.setText(neuropathy);
        tvMnaFood.setText(threeMonthFood);
        // The BMI score is read back from the TextView because that is the only place it is kept.
        // Any item scoring zero hides its row, so only items that scored remain listed.
        if (tvMnaBmi.getText().toString().equals("0")){
            rlMnaBmi.setVisibility(View.GONE);
        }
        if(weightChange.equals("0")){
            rlMnaWeightChange.setVisibility(View.GONE);
        }
        if(activityState.equals("0")){
            rlMnaActivity.setVisibility(View.GONE);
        }
        if(teethState.equals("0")){
            rlMnaTeeth.setVisibility(View.GONE);
        }
        if(neuropathy.equals("0")){
            rlMnaShenjing.setVisibility(View.GONE);
        }
        if(threeMonthFood.equals("0")){
            rlMnaFood.setVisibility(View.GONE);
        }
        // Example: a BMI score of 2 plus items 1, 2, 1, 2 and 2 gives 10, which is under 12 and
        // takes the high-risk branch; 3+3+2+2+2+2 gives 14 and takes the other branch.
        selectScore=Integer.valueOf(tvMnaBmi.getText().toString())+Integer.valueOf(weightChange)
                +Integer.valueOf(activityState)+Integer.valueOf(teethState)+Integer.valueOf(neuropathy)
                +Integer.valueOf(threeMonthFood);

        // High risk shows the warning icon, recolours the label and the title strip in the risk
        // colour, shows the continue button and calls BaseActivity's toolbar helpers.
        if (selectScore<12) {
            tvTotalPoint.setText(String.valueOf(selectScore));
            ivWaring.setVisibility(View.VISIBLE);
            tvFengxianTxt.setText("高风险");
            tvFengxianTxt.setTextColor(getResources().getColor(R.color.colorFengxian));
            tvMnaresultContent.setText("有营养不良风险,继续以下评估");
            llTitleContent.setBackgroundColor(getResources().getColor(R.color.colorFengxian));
            btMnaCount.setVisibility(View.VISIBLE);
            redToolbar();titlebackground();
        } else {
            tvTotalPoint.setText(String.valueOf(selectScore));
            ivWaring.setVisibility(View.GONE);
            tvFengxianTxt.setText("没有风险");
            tvFengxianTxt.setTextColor(getResources().getColor(R.color.blue));
            tvMnaresultContent.setText("无营养风险");
            llTitleContent.setBackgroundColor(getResources().getColor(R.color.blue));
            btMnaCount.setVisibility(View.GONE);
        }
        // Persists the total as a string each time the screen is created, after it has been
        // displayed.
        SharedPreConfig.getInstance().setValueByKey(this,"mnascore", String.valueOf(selectScore),"SP");
    }

    /**
     * Both buttons arrive here through debouncing listeners, and the view id picks the
     * destination: the count button opens MNACountActivity, and the back button returns to
     * MainActivity through BaseActivity's animated start.
     */
    @OnClick({R.id.bt_mna_count, R.id.bt_nrs_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_mna_count:
                startActivity(MNACountActivity.class);
                break;
            case R.id.bt_nrs_back:
                startActivityWithAnim(new Intent(this,MainActivity.class));
                break;
        }
    }


}
