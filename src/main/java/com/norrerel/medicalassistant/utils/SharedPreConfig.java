/*
 * Reads and writes string values in private SharedPreferences files through one shared instance,
 * using the file named "SP" when no file name is passed. Every method fetches the preferences
 * again and stores them in the sp field, so that field only reflects the last file used. Writes
 * use commit, which saves synchronously before returning.
 */
package com.norrerel.medicalassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 文件存储   xml格式  的读写操作
 */
public class SharedPreConfig {

    public static SharedPreConfig sharedPreConfig;

    /**SharedPreferences对象*/
    SharedPreferences sp;

    /**
     * The instance is created on the first call and reused by every later call.
     */
    public static SharedPreConfig getInstance(){
        if(sharedPreConfig==null){
            sharedPreConfig = new SharedPreConfig();
        }
        return sharedPreConfig;
    }

    public String getValueByKey(Context context,String key){
        sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        // A missing key returns "", so callers cannot tell an absent key from one stored as empty;
        // the three-argument form takes another default.
        return sp.getString(key, "");
    }

    public String getValueByKey(Context context,String key,String defaultValue){
        sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        return sp.getString(key,defaultValue);
    }

    public String getValueByKeyInFile(Context context,String key,String fileName){
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public void setValueByKey(Context context,String key,String value ){
        sp = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, value);
        ed.commit();
    }

    public void  setValueByKey(Context context,String key,String value,String fileName){
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, value);
        ed.commit();
    }

    /**
     *
     * key ,value 的键值对必须为 一一对应
     *
     * @return true 设置成功
     *             false 设置失败
     */
    public boolean setValueByKey(Context context,String key[],String value[],String fileName ){
        // The two arrays must be the same length. For example, 3 keys with 2 values writes nothing
        // and returns false. With equal lengths all pairs go in one commit, and a repeated key
        // keeps its later value.
        boolean success = false ;
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        int keyL =key.length;
        int valL =value.length;
        if(keyL==valL){
            for(int i =0;i<keyL;i++){
                ed.putString(key[i], value[i]);
            }
            ed.commit();
            success=true ;
        }else{
            success=false;
        }
        return success ;
    }

    public void clear(Context context,String fileName){
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        // Removes every key in the named file, not only those written through this class.
        ed.clear();
        ed.commit();
    }


}
