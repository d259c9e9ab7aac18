/*
 * Asks at run time for read access to external storage through Dexter, and runs the given task
 * only after the user grants it. A denial shows a warning toast instead. With a null activity the
 * call does nothing, so the task neither runs nor gets reported.
 */
package iq.ixnolio.smartschools.student.utils;

import android.Manifest;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import iq.ixnolio.smartschools.customs.utils.Toasts;

/**
 * Utils for chatting
 */
public class ChatUtils {

    /**
     * Request read permission
     * and run task if approved
     */
    public static void requestPermission(final Activity activity, final Runnable task){

        // Dexter needs an activity to attach its permission prompt to, so without one no request
        // is made.
        if(activity != null){
            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new BasePermissionListener(){
                        @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                            super.onPermissionGranted(response);
                            // The task is optional; with a null task a grant simply completes with
                            // no further work.
                            if(task != null) task.run();
                        }

                        @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                            super.onPermissionDenied(response);
                            Toasts.INSTANCE.warn(activity,"يحتاج التطبيق صلاحية الذاكرة لارسال ملفات",false);
                        }
                    }).check();
        }
    }
}
