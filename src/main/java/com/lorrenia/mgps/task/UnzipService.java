package com.lorrenia.mgps.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.github.snowdream.android.app.downloader.DownloadTask;
import com.lorrenia.android.app.common.servcie.UnzipServiceHelper;
import com.lorrenia.mgps.va.overmind.OvermindEnv;

import dao.DownloadTaskDao;

/**
 * Starts the unzip of a downloaded task. The Intent carries the DownloadTask under EXTRA_TASK and
 * the eventMode flag under EXTRA_EVENT_MODE. A game that is already being unzipped is not started
 * a second time.
 */
public class UnzipService extends Service {
    public static final String EXTRA_TASK = "task";
    public static final String EXTRA_EVENT_MODE = "eventMode";

    @Override
    public void onCreate() {
        super.onCreate();
        // DownloadTaskDao.init keeps its first instance, while OvermindEnv.init replaces its own
        // on each create.
        DownloadTaskDao.init(this);
        OvermindEnv.init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent, or one without a task, does nothing.
        DownloadTask task = intent == null ? null : (DownloadTask) intent.getSerializableExtra(EXTRA_TASK);
        if (task != null) {
            UnzipTask unzipTask = new UnzipTask(task, this, intent.getBooleanExtra(EXTRA_EVENT_MODE, false));
            // register checks and records under one lock. A rejected unzip is never started.
            if (UnzipServiceHelper.getInstance().register(task.getCrc_link_type_val(), unzipTask)) {
                unzipTask.start();
            }
        }
        // The system does not recreate the service after a kill unless starts are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
