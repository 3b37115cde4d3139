/*
 * Application subclass that, at process start, stores itself in two static fields, creates the
 * app's files through FileManager and starts JPush in debug mode. Both static accessors return
 * null until onCreate has run.
 */
package com.norrerel.medicalassistant;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.norrerel.medicalassistant.utils.FileManager;

public class MyApplication extends Application {
    private static MyApplication instance;
    static Context _context;


    @Override
    public void onCreate() {
        super.onCreate();
        // instance must be assigned before createAppFiles, which passes it to FileManager.
        instance = this;
        _context = getApplicationContext();
        createAppFiles();//创建应用文件
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JPushInterface.getRegistrationID(getApplicationContext());

    }

    /**
     * 获取Context
     * @return
     */
    public static synchronized MyApplication context() {
        return (MyApplication) _context;
    }



    /**
     * 创建应用文件
     */
    private void createAppFiles() {
        FileManager.getInstance().createFile(instance);
    }



    /**
     * 获取Application实例
     * @return
     */
    public static MyApplication getInstance() {
        return instance;
    }


}
