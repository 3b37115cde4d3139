/*
 * Builds two kinds of Dialog from layout resources. The first is a confirm dialog with an optional
 * title and message and one or two buttons, and it reports a confirm click through a callback. The
 * second is a loading dialog with an animated image and a tip text. The confirm dialog is shown
 * inside the factory before its content is set. The loading dialog is returned unshown, so the
 * caller has to call show() on it.
 */
package com.norrerel.medicalassistant.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.callback.NewCommonCallBack;

/**
 * 工厂类，用于生成各种对话框
 *
 */
public class DialogFactory {

    /**
     * 创建自定义对话框Dialog
     *
     * @param context
     * @param title
     * @param msg
     * @param ok
     * @param cancel
     * @param isSingle
     * @param callback
     * @return
     */
    public static Dialog CreateCustomDialog(Context context, String title, String msg, String ok, String cancel, boolean isSingle, final NewCommonCallBack callback) {

        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        final Dialog dialog = new Dialog(context, R.style.style_dialog);
        // show() runs before setContentView, so the returned dialog is already on screen and
        // callers should not show it again.
        dialog.show();
        View view = inflater.inflate(R.layout.dialog_custom, null);

        //使得点击对话框外部不消失对话框
        dialog.setCanceledOnTouchOutside(false);

        // The back key still closes the dialog, but that path only dismisses it and never reaches
        // the callback.
        dialog.setCancelable(true);

        //隐藏对话框圆角边框
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The content fills the window width and wraps its height; the transparent background set
        // just above removes the default frame behind it.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置弹出位置在屏幕中间
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;//显示在屏幕中间
        dialogWindow.setAttributes(p);

        TextView tvDialogContent = view.findViewById(R.id.tv_dialog_content);
        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);


        //消息 取消确认按钮。
        if (msg != null && !msg.equals(""))
            tvDialogContent.setText(msg);
        else
            tvDialogContent.setVisibility(View.GONE);

        // A null or empty title hides the title view with GONE so it takes no space; the message
        // above follows the same rule.
        if (title != null && !title.equals("")) {
            tvDialogTitle.setText(title);
        } else {
            tvDialogTitle.setVisibility(View.GONE);
        }

        Button btnDialogCancel = view.findViewById(R.id.btn_dialog_cacel);
        Button btnDialogOk = view.findViewById(R.id.btn_dialog_ok);

        // A null or empty label leaves the text defined in the layout unchanged, for cancel and ok
        // alike.
        if (cancel != null && !cancel.equals("")) {
            btnDialogCancel.setText(cancel);
        }
        // In single mode the cancel button is hidden whatever its label, leaving only ok.
        if (isSingle) {
            btnDialogCancel.setVisibility(View.GONE);
        }
        if (ok != null && !ok.equals("")) {
            btnDialogOk.setText(ok);
        }
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; "1" is the only result ever
                // sent, and cancel sends none.
                dialog.dismiss();
                callback.setResult("1");
            }
        });

        return dialog;
    }

    /**
     * <p/>
     * 自定义dialog
     *
     * @param msg
     * @return
     */
    public static Dialog customDialog(Context context, String msg) {
        // 得到加载view
        View v = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);
        // 加载布局
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        // 显示动画的ImageView
        ImageView progressImage = v.findViewById(R.id.img);
        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation progressAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_anim);

        // 使用ImageView显示动画
        progressImage.startAnimation(progressAnimation);
        tipTextView.setText(msg);// 设置加载信息

        // The dialog is built but not shown, and setCancelable(false) blocks the back key, so the
        // caller must dismiss it once the work ends.
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        // Only the inner dialog_view layout becomes the content, and it fills the window in both
        // directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        return loadingDialog;
    }

}
