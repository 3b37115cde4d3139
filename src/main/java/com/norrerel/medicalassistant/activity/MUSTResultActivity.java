/*
 * Shows the result of a MUST screening from three answers saved earlier in SharedPreConfig. A BMI
 * value and a weight-change value are each mapped to a score from 0 to 2, and a disease score is
 * shown as stored. Each component that scores 0 has its row hidden, and the three displayed scores
 * are summed. The sum picks one of three risk bands, which set the headline text, colours, warning
 * icon and advice text. onCreate must bind the views before init runs, since init writes into
 * them.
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

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

/**
 * MUST评估结果页面
 */

public class MUSTResultActivity extends BaseActivity {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;          //总分
    @BindView(R.id.tv_fengxian_txt)
    TextView tvFengxianTxt;         //风险类别
    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;
    @BindView(R.id.tv_mst_bmi)
    TextView tvMstBmi;              //BMI
    @BindView(R.id.tv_mut_change_weight)
    TextView tvMutChangeWeight;     //体重变化
    @BindView(R.id.tv_mut_jibing)
    TextView tvMutJibing;           //疾病情况
    @BindView(R.id.rl_mst_bmi)
    RelativeLayout rlMstBmi;        //BMI模块
    @BindView(R.id.rl_mut_change_weight)
    RelativeLayout rlMutChangeWeight;   //体重变化
    @BindView(R.id.rl_mut_jibing)
    RelativeLayout rlMutJibing;     //疾病情况
    @BindView(R.id.tv_fengxianjianyi)
    TextView tvFengxianjianyi;      //风险建议
    @BindView(R.id.iv_waring)
    ImageView ivWaring;             //感叹号图标
    @BindView(R.id.bt_must_back)
    Button btMustBack;              //返回按钮

    /**
     * Raw stored values: bmi and changeWeight must parse as decimals and diseaseScore as an
     * integer, or the valueOf calls in init throw.
     */
    private String bmi;             //BMI评分
    private String changeWeight;    //体重变化评分
    private String diseaseScore;    //疾病评分
    /**
     * Sum of the three component scores, set once in init and used to pick the risk band.
     */
    private int selectScore = 0;    //总评分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_must_result);
        // Binding has to come before init, which writes into the bound views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        setTitleText(getString(R.string.title_must_activity));

        bmi = SharedPreConfig.getInstance().getValueByKey(MUSTResultActivity.this, "bmiScore");
        changeWeight = SharedPreConfig.getInstance().getValueByKey(MUSTResultActivity.this, "newchangeweight");
        diseaseScore = SharedPreConfig.getInstance().getValueByKey(MUSTResultActivity.this, "patientState");

        //BMI评分
        if (Double.valueOf(bmi) > 20) {
            // BMI bands: above 20 scores 0, 18.5 to 20 inclusive scores 1, and below 18.5 scores
            // 2; for example, a stored "19.2" scores 1.
            tvMstBmi.setText("0");
        }
        if (Double.valueOf(bmi) >= 18.5 && Double.valueOf(bmi) <= 20) {
            tvMstBmi.setText("1");
        }
        if (Double.valueOf(bmi) < 18.5) {
            tvMstBmi.setText("2");
        }

        //体重变化评分
        if (Double.valueOf(changeWeight) < 5) {
            // Weight-change bands: under 5 scores 0, 5 to 10 inclusive scores 1, and above 10
            // scores 2; for example, a stored "12" scores 2.
            tvMutChangeWeight.setText("0");
        }
        if (Double.valueOf(changeWeight) >= 5 && Double.valueOf(changeWeight) <= 10) {
            tvMutChangeWeight.setText("1");
        }
        if (Double.valueOf(changeWeight) > 10) {
            tvMutChangeWeight.setText("2");
        }
        // The disease score is displayed as stored, with no mapping.
        tvMutJibing.setText(diseaseScore);

        // Rows whose score reads "0" are hidden, so only the components that add to the total stay
        // visible.
        if (tvMstBmi.getText().toString().equals("0")) {
            rlMstBmi.setVisibility(View.GONE);
        }

        if (tvMutChangeWeight.getText().toString().equals("0")) {
            rlMutChangeWeight.setVisibility(View.GONE);
        }

        if (tvMutJibing.getText().toString().equals("0")) {
            rlMutJibing.setVisibility(View.GONE);
        }

        // The total is read back from the three text views rather than the raw values, so it uses
        // the mapped scores: BMI 19.2 (1), weight change 7 (1) and disease 0 give 2, which is the
        // high-risk band.
        selectScore = Integer.valueOf(tvMstBmi.getText().toString()) +
                Integer.valueOf(tvMutChangeWeight.getText().toString()) +
                Integer.valueOf(tvMutJibing.getText().toString());

        // A total of 0 is low risk, shown in blue with no warning icon. A total of 1 is medium
        // risk and 2 or more is high risk; both use the warning colour and also apply redToolbar
        // and titlebackground.
        if (selectScore == 0) {
            tvTotalPoint.setText(String.valueOf(selectScore));
            tvFengxianTxt.setText("低度风险");
            ivWaring.setVisibility(View.GONE);
            tvFengxianTxt.setTextColor(getResources().getColor(R.color.blue));
            tvFengxianjianyi.setText("常规性临床照顾" +
                    "\n重复检查:住院病患每周一次,护理之家住民至少每月一次,社区民众>75天或者每年一次");
            llTitleContent.setBackgroundColor(getResources().getColor(R.color.blue));
        } else if (selectScore == 1) {
            tvTotalPoint.setText(String.valueOf(selectScore));
            ivWaring.setVisibility(View.VISIBLE);
            tvFengxianTxt.setText("中度风险");
            tvFengxianTxt.setTextColor(getResources().getColor(R.color.colorFengxian));
            tvFengxianjianyi.setText("观察\n" +
                    "记录住院或护理之家个案至饮食日志3天。\n" +
                    "若个案情况有改善或有适当的软食摄入在继续观察;\n" +
                    "若未改善依照医院政策进行临床密切观察。\n" +
                    "重复体检:住院病患每周一次,护理期间住民至少每月一次。");
            llTitleContent.setBackgroundColor(getResources().getColor(R.color.colorFengxian));
            redToolbar();
            titlebackground();
        } else if (selectScore >= 2) {
            tvTotalPoint.setText(String.valueOf(selectScore));
            ivWaring.setVisibility(View.VISIBLE);
            tvFengxianTxt.setText("高度风险");
            tvFengxianTxt.setTextColor(getResources().getColor(R.color.colorFengxian));
            tvFengxianjianyi.setText("治疗\n" +
                    "转介营养师、营养治疗小组或启动机构处理流程\n" +
                    "增进或增加整体的营养摄取\n" +
                    "检测和审视治疗计划:除非营养治疗是有害或没有预期性益处,如濒死病患,否者医院每周一次,护理之家和社区每月一次。");
            llTitleContent.setBackgroundColor(getResources().getColor(R.color.colorFengxian));
            redToolbar();
            titlebackground();
        }
    }

    /**
     * Opens NutritionalMainActivity, and finish removes this result screen from the back stack.
     */
    @OnClick(R.id.bt_must_back)
    public void onClick() {
        startActivityWithAnim(new Intent(this, NutritionalMainActivity.class));
        finish();
    }
}
