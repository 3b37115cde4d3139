/*
 * Computes and shows the MNA screening total from answers saved earlier in SharedPreConfig.
 * initView reads fifteen stored scores and the birthday, and the two getAge methods turn the
 * birthday into an age score. It then adds sixteen values as doubles and shows the integer part. A
 * total under 12 selects the high-risk display and shows the button that continues to
 * NutritionalMainActivity; otherwise the no-risk display is shown and that button is hidden.
 */
package com.norrerel.medicalassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.MainActivity;
import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * MNA评估量表计算结果页面
 */

public class MnaCountResultActivity extends BaseActivity {
	@BindView(R.id.tv_total_point) TextView tvTotalPoint;
	@BindView(R.id.tv_fengxian_txt) TextView tvFengxianTxt;
	@BindView(R.id.tv_mnacountresult_content) TextView tvMnacountresultContent;
	@BindView(R.id.iv_waring) ImageView ivWaring;
	@BindView(R.id.bt_mnacount_count) Button btMnacountCount;
	@BindView(R.id.bt_mnacount_back) Button btMnacountBack;
	@BindView(R.id.ll_title_content) LinearLayout llTitleContent;

	/**
	 * Raw stored answers; every one except birthday must parse as a number for the sum in initView
	 * to succeed.
	 */
	private String birthday;
	private String chronic;
	private String medicinetime;
	private String live;
	private String sleeptime;
	private String activity;
	private String knowledge;
	private String economics;
	private String food;
	private String foodtimes;
	private String foodkind;
	private String oil;
	private String vegetables;
	private String leg;
	private String waist;

	private String mnaScore = "0";
	private Double totalScore = 0d;
	/**
	 * Age score added to the total: "1" when the age is 70 or more, otherwise "0". It stays "0"
	 * when the birthday can't be parsed or lies in the future.
	 */
	private String newage = "0";

	private String patientId = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_mnacount_result);
		ButterKnife.bind(this);

		initView();
	}

	private void initView() {
		setTitleText("微型营养评估量表");

		birthday = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "patientBirthday");
		chronic = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "chronic");
		medicinetime = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "medicinetime");
		live = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "live");
		sleeptime = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "sleeptime");
		activity = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "activity");
		knowledge = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "knowledge");
		economics = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "economics");
		food = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "food");
		foodtimes = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "foodtimes");
		foodkind = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "foodkind");
		oil = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "oil");
		vegetables = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "vegetables");
		leg = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "leg");
		waist = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "waist");
		mnaScore = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "mnascore");

		// Must run before the sum, because it sets newage and the sum includes newage.
		getAge(birthday);

		totalScore = Double.valueOf(mnaScore) + Double.valueOf(chronic) + Double.valueOf(medicinetime)
				+ Double.valueOf(live) + Double.valueOf(sleeptime) + Double.valueOf(activity) + Double.valueOf(knowledge) + Double.valueOf(economics)
				+ Double.valueOf(food) + Double.valueOf(foodtimes) + Double.valueOf(oil) + Double.valueOf(vegetables) + Double.valueOf(leg) + Double.valueOf(waist) + Double.valueOf(foodkind) + Double.valueOf(newage);

		String newtotalScore = String.valueOf(totalScore);
		// Keeps the digits before the decimal point, which truncates the total: 11.5 is shown as
		// "11".
		String result = newtotalScore.substring(0,newtotalScore.indexOf("."));

		tvTotalPoint.setText(result);
		// The comparison uses the untruncated total, so 11.5 (shown as 11) is high risk while 12.0
		// is not.
		if (totalScore < 12){
			ivWaring.setVisibility(View.VISIBLE);
			tvFengxianTxt.setText("高风险");
			tvFengxianTxt.setTextColor(getResources().getColor(R.color.colorFengxian));
			tvMnacountresultContent.setText("有营养不良风险,继续以下评估");
			llTitleContent.setBackgroundColor(getResources().getColor(R.color.colorFengxian));
			btMnacountCount.setVisibility(View.VISIBLE);
			redToolbar();
			titlebackground();
		}else{
			ivWaring.setVisibility(View.GONE);
			tvFengxianTxt.setText("没有风险");
			tvFengxianTxt.setTextColor(getResources().getColor(R.color.blue));
			tvMnacountresultContent.setText("无营养风险");
			llTitleContent.setBackgroundColor(getResources().getColor(R.color.blue));
			btMnacountCount.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.bt_mnacount_count, R.id.bt_mnacount_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_mnacount_count:
				// Passes the stored patient id and newtype "2" to the nutrition screen; this
				// screen stays open behind it.
				patientId = SharedPreConfig.getInstance().getValueByKey(MnaCountResultActivity.this, "patientId");
				Intent intent = new Intent(MnaCountResultActivity.this, NutritionalMainActivity.class);
				intent.putExtra("newtype", "2");
				intent.putExtra("patientId", patientId);
				startActivityWithAnim(intent);
				break;
			case R.id.bt_mnacount_back:
				// Going back opens MainActivity and closes this screen.
				startActivity(MainActivity.class);
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * 计算年龄
	 * @param birthday
	 */
	public void getAge(String birthday)
	{
		// The birthday must be stored as yyyy-MM-dd. A parse failure or a future birthday is
		// caught below and only printed, which leaves newage unchanged.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		try
		{
			Date date = dateFormat.parse(birthday);
			int age = getAge(date);
			// The age itself is only printed; its score is kept in newage, which the Date overload
			// sets.
			System.out.println(age);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Subtracts the birth year from the current year, then takes one off when this year's birthday
	 * is still ahead. For example, if the birthday falls later in the current month, monthNow
	 * equals monthBirth and dayOfMonthNow is smaller, so the age drops by one; a birthday in an
	 * earlier month leaves it unchanged. Throws when birthDay is after the current time.
	 */
	public int getAge(Date birthDay) throws Exception
	{
		Calendar cal = Calendar.getInstance();
		if (cal.getTime().before(birthDay))
		{
			throw new IllegalArgumentException("出生日期不能比今天早");
		}
		int yearNow = cal.get(Calendar.YEAR);
		int monthNow = cal.get(Calendar.MONTH);
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

		cal.setTime(birthDay);

		int yearBirth = cal.get(Calendar.YEAR);
		int monthBirth = cal.get(Calendar.MONTH);
		int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

		int age = yearNow - yearBirth;

		// 今年的生日还没到时减一岁
		if (monthNow <= monthBirth)
		{
			if (monthNow == monthBirth)
			{
				if (dayOfMonthNow < dayOfMonthBirth)
				{
					age--;
				}
			}
			else
			{
				age--;
			}
		}

		if (!TextUtils.isEmpty(String.valueOf(age))) {
			// The age score is stored in the field rather than returned, and initView reads it
			// from newage.
			if (age <=69){
				newage = "0";
			}else{
				newage = "1";
			}
		}

		return age;
	}
}
