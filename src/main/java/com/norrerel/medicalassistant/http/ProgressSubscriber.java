/*
 * Base RxJava 1 Subscriber for API calls that pairs each request with a SimpleLoadDialog and
 * funnels every outcome into two abstract hooks. Nothing in the class calls showProgressDialog, so
 * a caller must. onNext and onCompleted dismiss the dialog, and onError maps the throwable to a
 * code and message for _onError before dismissing it. The dialog receives this subscriber as its
 * ProgressCancelListener, so cancelling the dialog unsubscribes the request.
 */
package com.norrerel.medicalassistant.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.norrerel.medicalassistant.view.SimpleLoadDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SimpleLoadDialog dialogHandler;
    private Context mContext;
    private boolean isShowDialog=true; //是否显示进度条

    public ProgressSubscriber(Context context){
        dismissProgressDialog();
        this.mContext=context;
        this.isShowDialog=true;
        dialogHandler=new SimpleLoadDialog(context,this,false);
    }

    public ProgressSubscriber(Context context,boolean isShowDialog){
        this.mContext=context;
        this.isShowDialog=isShowDialog;
        dialogHandler=new SimpleLoadDialog(context,this,false);

    }
    /**
     * isCancel is passed to SimpleLoadDialog; the other two constructors always pass false.
     */
    public  ProgressSubscriber(Context context,boolean isShowDialog,boolean isCancel){
        this.mContext=context;
        this.isShowDialog=isShowDialog;
        dialogHandler=new SimpleLoadDialog(context,this,isCancel);
    }
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    protected abstract void _onError(String code,String message);

    public void showProgressDialog() {
        if(dialogHandler!=null && isShowDialog){
            dialogHandler.show();
        }
    }

    //这个方法必须重写  获取后台传来的 T 信息 在这个方法中解析
    protected abstract void _onNext(T t);
    @Override
    public void onNext(T t) {
        Log.i("onNextTTTT","TTTTTTT====");
        dismissProgressDialog();
        _onNext(t);
    }


    private void dismissProgressDialog() {
        if(dialogHandler!=null){
            dialogHandler.dismiss();
        }
    }
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Checked first, so when no network is active even an ApiException or a timeout is
        // reported as code -1 with the no-network message.
        if (!isNetworkConnected()){
            _onError("-1","当前网络不可用");
        }else if (e instanceof ApiException){
            ApiException exception = (ApiException) e;
            _onError(exception.getCode(),exception.getMessage());
        }else if (e instanceof HttpException){
            _onError("-1",e.getLocalizedMessage());
        }else if(e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof ConnectException){
            _onError("-1", "连接超时");
        }else{
            _onError("-1",e.getLocalizedMessage());
        }
        // Dismissed only after _onError returns, whereas onNext dismisses before calling _onNext.
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        // Guard so that a cancel arriving after the subscription has already ended does nothing.
        if(!this.isUnsubscribed() ){
            this.unsubscribe();
        }
    }

    /**
     * Returns false whenever mContext is null or there is no active network.
     */
    public boolean isNetworkConnected() {
        if (mContext != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

}
