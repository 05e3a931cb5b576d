/*
 * Turns a list of content URIs into file path strings on a background thread, then passes the list
 * to a listener on the main thread. A remote config flag decides the method. When the flag is set,
 * FileUtils.copyFiles copies the files. Otherwise each URI is resolved to its existing real path.
 * doInBackground stores the list in mResult, and onPostExecute reads it afterwards, following
 * AsyncTask's ordering.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.orhanobut.logger.Logger;

import app.remoteconfig.RemoteConfigCache;
import app.media.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class CopyFileTask extends AsyncTask<Void, Integer, Integer> {

    private Context mContext;
    private List<String> mResult;
    private final List<Uri> mUris;
    private final ResultListener mResultListener;

    public CopyFileTask(Context context, List<Uri> uriList, ResultListener resultListener) {
        // Uses the application context when it is available and falls back to the given context
        // when it is null.
        if (context.getApplicationContext() != null) {
            Logger.e("Task getApplicationContext");
            mContext = context.getApplicationContext();
        } else {
            mContext = context;
        }

        mUris = uriList;
        mResultListener = resultListener;
    }


    @Override
    protected Integer doInBackground(Void... voids) {
        Logger.e("CopyFileTask doInBackground");
        // Each link in the config chain is null-checked, so a missing config takes the same path
        // as a false flag.
        if (RemoteConfigCache.getRemoteData() != null && RemoteConfigCache.getRemoteData().jsonConfig() != null && RemoteConfigCache.getRemoteData().jsonConfig().uploadFileCopy) {
            mResult = FileUtils.copyFiles(mContext, mUris);
        } else {
            mResult = new ArrayList<>();
            for (Uri uri : mUris) {
                mResult.add(FileUtils.getRealFilePath(mContext, uri));
            }
        }
        // The returned value is constant and onPostExecute ignores it; the paths travel in
        // mResult.
        return 1;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // With no listener, the computed paths are dropped.
        if (mResultListener != null) {
            mResultListener.onResult(mResult);
        }
    }

    public interface ResultListener {
        void onResult(List<String> result);
    }
}
