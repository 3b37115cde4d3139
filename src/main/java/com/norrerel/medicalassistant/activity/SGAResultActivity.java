/*
 * Shows the outcome of an assessment passed in by the launching intent. The "score" extra is shown
 * as the total and parsed as an integer to choose advice text, and the "score_result" extra is
 * shown as the label. A score above 1 also switches the screen to its warning colours and icon.
 * The back button opens MainActivity.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.MainActivity;
import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;

public class SGAResultActivity extends BaseActivity {

    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;
    @BindView(R.id.tv_fengxian_txt)
    TextView tvFengxianTxt;
    @BindView(R.id.tv_risk_advise)
    TextView tvRiskAdvise;
    @BindView(R.id.iv_waring)
    ImageView ivWaring;
    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;


    private String score,scoreResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_sga_result);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        setTitleText("主观综合评价");

        score = getIntent().getStringExtra("score");
        scoreResult=getIntent().getStringExtra("score_result");
        tvTotalPoint.setText(score);
        tvFengxianTxt.setText(scoreResult);

        // The score extra must be a decimal integer string. parseInt throws NumberFormatException
        // on null or any other text, and nothing here catches it.
        tvRiskAdvise.setText(assessmentResult(Integer.parseInt(score)));

    }

    /**
     * 风险评估等级并给出建议
     */
    private String assessmentResult(int score) {
        String result="";
        // Styling and advice are decided separately: this if only changes colours and the icon,
        // and the chain below picks the text. The bands are 1 or less, 2 to 3, 4 to 8, and 9 or
        // more. For example, 5 gets warning styling and the third band's advice, while 1 keeps the
        // default colours and gets the first text.
        if (score>1){
            ivWaring.setVisibility(View.VISIBLE);
            tvFengxianTxt.setTextColor(getResources().getColor(R.color.colorFengxian));
            llTitleContent.setBackgroundColor(getResources().getColor(R.color.colorFengxian));
            redToolbar();
            titlebackground();

        }if (score<=1){
            result="此时不需要干预措施，治疗期间保持常规随诊及评估。";
        }else if (score<=3){
            result="由营养师、护师或医生进行患者或患者家庭教育，并可根据患者存在的症状和实验室检 查的结果，进行药物干预。";
        }else if (score<=8){
            result="由营养师进行干预，并可根据症状的严重程度，与医生、药师及护师联合进行营养干预。";
        }else {
            result="急需进行症状改善和/或同时进行营养干预";
        }

        return result;

    }


    @OnClick(R.id.bt_sgaback_result)
    public void backToMain(View view){
        Intent intent=new Intent(this,MainActivity.class);
        startActivityWithAnim(intent);
    }
}
