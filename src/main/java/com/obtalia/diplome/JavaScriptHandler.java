/*
 * Forwards calls to MainActivity: menuIdentifie is posted to the given Handler so the activity's
 * method runs on that Handler's thread. upLoadFile instead works on the caller's thread, storing
 * its arguments in activity fields and then calling UploadFile.
 */
package com.obtalia.diplome;

import android.os.Handler;

public class JavaScriptHandler {
 MainActivity parentActivity;
 	private Handler handler;
    public  JavaScriptHandler(MainActivity activity, Handler _handler) {
        this.parentActivity =  activity;
        this.handler = _handler;
    }
    public void menuIdentifie() {
        handler.post(new Runnable() {
            public void run() {
            	parentActivity.menuIdentifie();

            }
        });
    }
    public void pageLoadComplete() { 
        handler.post(new Runnable() {
            public void run() {
            }
        });
    }
    public void upLoadFile(String URL, String utilisateur_id_ck, String callBackFunc, String params) 
    {
    	// Every field is set before UploadFile, which takes no arguments.
    	parentActivity.urlString = URL;
    	parentActivity.callBackString = callBackFunc;
        parentActivity.paramsString = params;
        parentActivity.utilisateur_id_ck = utilisateur_id_ck;
        parentActivity.UploadFile();
     }
}
