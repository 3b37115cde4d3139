/*
 * Home screen of the app: after the layout and bound views are set up, it sets the title bar,
 * starts JPush and registers a receiver for message broadcasts, which onDestroy unregisters. Each
 * of the four tiles opens its own screen. The back key uses a two-press exit that sends the app to
 * the launcher. The class also holds an update dialog that starts UpdateService, a location
 * permission request, and four methods that send screening results through HttpUtil and show
 * server errors as toasts.
 */
package com.norrerel.medicalassistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.norrerel.medicalassistant.activity.NutritionEntryActivity;
import com.norrerel.medicalassistant.activity.NutritionManageActivity;
import com.norrerel.medicalassistant.activity.NutritionalMainActivity;
import com.norrerel.medicalassistant.activity.PersonalCenterActivity;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.callback.NewCommonCallBack;
import com.norrerel.medicalassistant.entity.SaveresultInfo;
import com.norrerel.medicalassistant.http.Api;
import com.norrerel.medicalassistant.http.HttpUtil;
import com.norrerel.medicalassistant.http.ProgressSubscriber;
import com.norrerel.medicalassistant.jpush.ExampleUtil;
import com.norrerel.medicalassistant.jpush.LocalBroadcastManager;
import com.norrerel.medicalassistant.utils.DialogFactory;
import com.norrerel.medicalassistant.utils.UpdateService;

import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {
	/**
	 * Request code 256 handed to EasyPermissions, so the result of this location request can be
	 * told apart from other permission results.
	 */
	public static final int LOCATION_PERMISSION = 0x100;
	@BindView(R.id.ll_main_first)
	LinearLayout llMainFirst;
	@BindView(R.id.ll_main_scend)
	LinearLayout llMainScend;
	@BindView(R.id.ll_main_third)
	LinearLayout llMainThird;
	@BindView(R.id.ll_main_four)
	LinearLayout llMainFour;
	/**
	 * Static and volatile because the TimerTask clears it on the Timer's own background thread
	 * while onKeyDown reads it on the UI thread; being static, the flag is shared by every
	 * MainActivity instance.
	 */
	private static volatile Boolean isQuit = false;
	private MessageReceiver mMessageReceiver;
	/**
	 * One Timer per activity; each first back press queues another reset task on its single
	 * background thread.
	 */
	Timer timer = new Timer();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_main);
		// Binding must follow setContent, so the annotated tiles and the onClick handler are
		// looked up in the inflated layout.
		ButterKnife.bind(this);
		initView();
	}

	/**
	 * Runs once from onCreate; registering the receiver here ensures mMessageReceiver is set
	 * before onDestroy passes it to unregisterReceiver.
	 */
	private void initView() {
		hideIvBack();
		setTitleText("临床营养助手");
		showLeftIcon();
		showRightIcon();


		//Get registration ID
		JPushInterface.getRegistrationID(MainActivity.this.getApplicationContext());
		 JPushInterface.init(MainActivity.this.getApplicationContext());

			registerMessageReceiver();

	}

	@OnClick({R.id.ll_main_first, R.id.ll_main_scend, R.id.ll_main_third, R.id.ll_main_four})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_main_first:
				Intent intent = new Intent(MainActivity.this, NutritionalMainActivity.class);
				// Only this tile sends an extra, and newtype is a String "1", not an int, so the
				// receiving screen must read it as a String.
				intent.putExtra("newtype","1");
				startActivityWithAnim(intent);
				break;
			case R.id.ll_main_scend:
				startActivityWithAnim(new Intent(MainActivity.this, NutritionManageActivity.class));
				break;
			case R.id.ll_main_third:
				startActivityWithAnim(new Intent(MainActivity.this, NutritionEntryActivity.class));
				break;
			case R.id.ll_main_four:
				startActivityWithAnim(new Intent(MainActivity.this, PersonalCenterActivity.class));
				break;
		}
	}
	/**
	 * 检测更新
	 *
	 */
	private void getUpdate() {
		// 弹出提示框
		DialogFactory.CreateCustomDialog(
				MainActivity.this, "新版本",
				"更新内容：修改bug", "立即升级", "稍候再说", false,
				new NewCommonCallBack() {
					@Override
					public void setResult(String resultcode) {
						String downloadUrl="https://update.example/upload/client.apk";
						// apkName is the text after the last slash: lastIndexOf finds the final
						// '/', so this URL yields "client.apk"; a URL with no slash gives -1 + 1 =
						// 0 and keeps the whole string.
						String apkName = downloadUrl.substring(downloadUrl.lastIndexOf("/")+1,downloadUrl.length());
						// The file name and the download URL reach UpdateService as String extras
						// under Key_App_Name and Key_Down_Url.
						Intent i = new Intent(MainActivity.this,UpdateService.class);
						i.putExtra("Key_App_Name",apkName);
						i.putExtra("Key_Down_Url","https://update.example/upload/client.apk");
						startService(i);

					}
				}).show();
	}

	private void requestLocationPermission() {
		// hasPermissions is true only when both are granted, so the prompt appears if either fine
		// or coarse location is missing; the result comes back with code LOCATION_PERMISSION.
		if (!EasyPermissions.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION",
				"android.permission.ACCESS_COARSE_LOCATION")) {
			EasyPermissions.requestPermissions(this, getString(R.string.need_lbs_permission_hint),
					LOCATION_PERMISSION, "android.permission.ACCESS_FINE_LOCATION",
					"android.permission.ACCESS_COARSE_LOCATION");
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true so a handled back press is consumed and the default back action, which would
		// finish this activity, does not run.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press arms the flag and shows a hint; a second press arriving while the
			// flag is still set leaves the app.
			if (!isQuit) {
				isQuit = true;
				Toast.makeText(getBaseContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
						.show();
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						isQuit = false;
					}
				};
				// The task clears the flag after 2000 ms, so presses at 0 ms and 1500 ms exit,
				// while presses at 0 ms and 2500 ms only show the hint twice.
				timer.schedule(task, 2000);
			} else {
				// Launching the home screen sends the app to the background instead of finishing
				// this activity, so it stays on the back stack.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
			}
		} else {
			// Every other key keeps the default handling and its return value.
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}



//for jpush
private void init(){
	JPushInterface.init(getApplicationContext());

}
/**
 * The receiver's filter matches only this exact action string; KEY_MESSAGE and KEY_EXTRAS name the
 * extras that onReceive reads from such an intent.
 */
public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
public static final String KEY_TITLE = "title";
public static final String KEY_MESSAGE = "message";
public static final String KEY_EXTRAS = "extras";
	public static boolean isForeground = false;

public void registerMessageReceiver() {
	mMessageReceiver = new MessageReceiver();
	IntentFilter filter = new IntentFilter();
	filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
	filter.addAction(MESSAGE_RECEIVED_ACTION);
	// Registered with the app's own LocalBroadcastManager, so onDestroy must unregister the same
	// receiver object through that same manager.
	LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
}
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
					String message = intent.getStringExtra(KEY_MESSAGE);
					String extras = intent.getStringExtra(KEY_EXTRAS);
					StringBuilder showMsg = new StringBuilder();
					showMsg.append("message : " + message + "\n");
					if (!ExampleUtil.isEmpty(extras)) {
						showMsg.append("extras : " + extras + "\n");
					}

				}
			} catch (Exception e) {
				
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration made in initView and runs before super.onDestroy while the
		// activity is still valid.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	/**
	 * 上传nrsresult
	 * @param patientId
	 * @param patientName
	 * @param patientGender
	 * @param patientBirthday
	 * @param patientAdmissionDate
	 * @param recordDetail
	 * @param inputhight
	 * @param newweight
	 * @param nextPatientCode
	 * @param recordId
	 * @param totalScore
	 * @param bmiScore
	 * @param diseaseScore
	 * @param ageScore
	 * @param scoreResult
	 */
	private void savenrsresult(String patientId, String patientName, String patientGender, String patientBirthday,
							   String patientAdmissionDate, String recordDetail, String inputhight, String newweight, String nextPatientCode,
							   String recordId, String totalScore, String bmiScore, String diseaseScore, String ageScore, String scoreResult) {
		// Each save method follows one pattern: the ApiService call builds the request from its
		// String arguments in order, and toSubscribe runs it with a ProgressSubscriber on this
		// activity and the activity's lifecycleSubject. Because every argument is a String, a
		// swapped pair still compiles, so keep the order matched to the ApiService signature.
		HttpUtil.getInstance().toSubscribe(Api.getApiService().saveresult(patientId, patientName, patientGender, patientBirthday,
				patientAdmissionDate, recordDetail, inputhight, newweight, nextPatientCode, recordId,
				totalScore, bmiScore, diseaseScore, ageScore, scoreResult), new ProgressSubscriber<SaveresultInfo>(this) {
			@Override
			protected void _onNext(SaveresultInfo saveresultInfo) {
			}

			@Override
			protected void _onError(String code, String message) {
				// MainActivity.this is needed because inside the anonymous subscriber this refers
				// to the subscriber; the toast shows the server's message text, not the code.
				Toast.makeText(MainActivity.this,message,Toast.LENGTH_SHORT).show();
			}
		}, lifecycleSubject);
	}


	/**
	 * 上传mustresult
	 * @param patientId
	 * @param patientName
	 * @param patientGender
	 * @param patientBirthday
	 * @param patientAdmissionDate
	 * @param nextPatientCode
	 * @param inputhight
	 * @param newweight
	 * @param recordId
	 * @param bmiScore
	 * @param weightDropScore
	 * @param diseaseScore
	 */
	private void savemustresult(String patientId, String patientName, String patientGender,
									String patientBirthday, String patientAdmissionDate, String nextPatientCode, String inputhight,
									String newweight, String recordId, String bmiScore, String weightDropScore, String diseaseScore) {

		// mustsaveresult takes twelve Strings with nextPatientCode before height and weight,
		// unlike savenrsresult, where it follows them.
		HttpUtil.getInstance().toSubscribe(Api.getApiService().mustsaveresult(patientId, patientName, patientGender,
				patientBirthday, patientAdmissionDate, nextPatientCode, inputhight,
				newweight, recordId, bmiScore, weightDropScore, diseaseScore), new ProgressSubscriber<SaveresultInfo>(this) {
			@Override
			protected void _onNext(SaveresultInfo saveresultInfo) {
			}

			@Override
			protected void _onError(String code, String message) {
				Toast.makeText(MainActivity.this,message,Toast.LENGTH_SHORT).show();
			}
		}, lifecycleSubject);
	}

	/**
	 * 上传sgaresult
	 * @param patientId
	 * @param patientName
	 * @param patientGender
	 * @param patientBirthday
	 * @param patientAdmissionDate
	 * @param baseScore
	 * @param inputhight
	 * @param newweight
	 * @param nextPatientCode
	 * @param recordId
	 * @param score
	 * @param scoreResult
	 */
	private void sgasaveresult(String patientId, String patientName, String patientGender,
							   String patientBirthday, String patientAdmissionDate, String baseScore, String inputhight, String newweight,
							   String nextPatientCode, String recordId, String score, String scoreResult) {

		// sgasaveresult takes twelve Strings with baseScore right after the admission date and the
		// score and scoreResult last.
		HttpUtil.getInstance().toSubscribe(Api.getApiService().sgasaveresult(patientId, patientName, patientGender, patientBirthday,
				patientAdmissionDate, baseScore, inputhight, newweight, nextPatientCode,
				recordId, score, scoreResult), new ProgressSubscriber<SaveresultInfo>(this) {
			@Override
			protected void _onNext(SaveresultInfo saveresultInfo) {
			}

			@Override
			protected void _onError(String code, String message) {
				Toast.makeText(MainActivity.this,message,Toast.LENGTH_SHORT).show();
			}
		}, lifecycleSubject);
	}

	/**
	 * 上传mna
	 * @param patientId
	 * @param patientName
	 * @param patientGender
	 * @param patientBirthday
	 * @param patientAdmissionDate
	 * @param secondScoreName
	 * @param height
	 * @param weight
	 * @param patientCode
	 * @param recordId
	 * @param score
	 * @param nutritionStatus
	 */
	private void savemnaresult(String patientId, String patientName, String patientGender,
							   String patientBirthday, String patientAdmissionDate, String secondScoreName, String height, String weight,
							   String patientCode, String recordId, String score, String nutritionStatus) {
		// This one calls savefirstpartresult and passes height, weight and patientCode in the
		// slots where the others pass inputhight, newweight and nextPatientCode.
		HttpUtil.getInstance().toSubscribe(Api.getApiService().savefirstpartresult(patientId, patientName, patientGender,
				patientBirthday, patientAdmissionDate, secondScoreName, height, weight,
				patientCode, recordId, score, nutritionStatus), new ProgressSubscriber<SaveresultInfo>(this) {
			@Override
			protected void _onNext(SaveresultInfo saveresultInfo) {
			}

			@Override
			protected void _onError(String code, String message) {
				Toast.makeText(MainActivity.this,message,Toast.LENGTH_SHORT).show();
			}
		}, lifecycleSubject);

	}
}
