/*
 * Extracts a downloaded archive for a DownloadTask on a background thread into a folder chosen
 * from the task's rom type and file type, then records statistics, saves the task and announces
 * the result. run() reads the archive root with ZipUtil or LargeZipUtil, and unzips with whichever
 * one succeeded. For archives of at least 100 MiB, a ProgressTicker thread writes estimated
 * progress into the same task while the unzip runs. cancel() clears running, and the success and
 * failure handling after extraction only happens while running is still true. Every exit from
 * run() resets from_type to 0.
 */
package com.lorrenia.mgps.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.github.snowdream.android.app.downloader.DownloadTask;
import com.lorrenia.android.app.common.servcie.UnzipServiceHelper;
import com.lorrenia.android.app.common.utils.APKUtils;
import com.lorrenia.android.app.common.utils.JsonMapper;
import com.lorrenia.mgps.Util.AccountUtil_;
import com.lorrenia.mgps.Util.ExceptionUtil;
import com.lorrenia.mgps.Util.LargeZipUtil;
import com.lorrenia.mgps.Util.LogUtil;
import com.lorrenia.mgps.Util.StoragePaths;
import com.lorrenia.mgps.Util.StringUtil;
import com.lorrenia.mgps.Util.UtilsMy;
import com.lorrenia.mgps.Util.ZipUtil;
import com.lorrenia.mgps.dto.ExtBean;
import com.lorrenia.mgps.enums.Dtype;
import com.lorrenia.mgps.event.DownloadStatusEvent;
import com.lorrenia.mgps.event.UnzipStatusEvent;
import com.lorrenia.mgps.va.overmind.OvermindEnv;
import com.papa.sim.statistic.StatisticHelper;
import com.papa.sim.statistic.StatisticManager;
import com.papa.sim.statistic.Where;
import com.psk.eventmodule.Event;
import com.psk.eventmodule.StatFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import dao.DownloadTaskDao;

/**
 * Passes itself as the UnzipController to the unzip utilities. Its running flag and the ticker
 * reference are read and written by the outer thread, the ticker thread and callers of cancel().
 */
public class UnzipTask extends Thread implements UnzipController {
    private DownloadTask task;
    private Context context;
    /**
     * Volatile because cancel() and the ticker's interrupt handler write it from threads other
     * than the one executing run().
     */
    public volatile boolean running = true;
    /**
     * Chooses between a broadcast and EventBus posts when extraction finishes, and whether the
     * ticker posts progress events.
     */
    public boolean eventMode = false;

    public UnzipTask(DownloadTask task, Context context, boolean eventMode) {
        this.task = task;
        this.context = context;
        this.eventMode = eventMode;
    }

    /**
     * Leaves eventMode false, so completion is announced with a broadcast carrying the extracted
     * path.
     */
    public UnzipTask(DownloadTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void cancel() {
        this.running = false;
        if (progressTicker != null) {
            progressTicker.setRunning(false);
        }
        if (task != null) {
            task.set_from_type(0);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        super.run();
        LogUtil.d("unzipfailedxx", "start run");
        File srcFile = new File(task.getPath());
        // Reported as 1 or 0 in every statistics call below.
        boolean isAboutApk = APKUtils.isApkInstallTask(task) || APKUtils.isVirtualInstallTask(task);
        String targetFilePath = null;
        String gameZipPath = null;
        // Stays -1 when the source file is missing, which later skips the zipCost calculation.
        long startTime = -1;

        try {
            try {
                // A missing source leaves gameZipPath null, so if still running the task takes the
                // status-13 failure branch below.
                if (srcFile.exists()) {
                    startTime = System.currentTimeMillis();
                    // A from_type of 1 suppresses both the start and the success statistics.
                    if (task.get_from_type() != 1) {
                        StatisticManager.getInstance(context).onUnzipStart(task.getCrc_link_type_val(), AccountUtil_.getInstance_(context).getUid(), isAboutApk ? 1 : 0);
                    }

                    // MOD files and virtual installs extract under the overmind storage root, and
                    // the others under the shared obb folder. The top-level entries of an existing
                    // package folder are deleted before extraction.
                    if (task.getRomType().equals(Dtype.androidobb.name())) {
                        if (task.getFileType().equals(Dtype.MOD.name()) || APKUtils.isVirtualInstallTask(task)) {
                            targetFilePath = OvermindEnv.instance.getStorageRoot() + "/obb";
                        } else {
                            targetFilePath = StoragePaths.obbDir;
                        }
                        File packageDir = new File(targetFilePath + "/" + task.getPackageName());
                        if (packageDir.exists()) {
                            File[] files = packageDir.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    file.delete();
                                }
                            }
                        }
                    } else if (task.getRomType().equals(Dtype.androiddata.name()) || task.getRomType().equals(Dtype.androidobbdata.name())) {
                        if (task.getRomType().equals(Dtype.androiddata.name())) {
                            if (task.getFileType().equals(Dtype.MOD.name()) || APKUtils.isVirtualInstallTask(task)) {
                                targetFilePath = OvermindEnv.instance.getStorageRoot() + "/data";
                            } else {
                                targetFilePath = StoragePaths.dataDir;
                            }
                        }

                        if (task.getRomType().equals(Dtype.androidobbdata.name())) {
                            if (task.getFileType().equals(Dtype.MOD.name()) || APKUtils.isVirtualInstallTask(task)) {
                                // For combined obb and data archives the target is the root itself
                                // rather than an obb or data subfolder.
                                targetFilePath = OvermindEnv.instance.getStorageRoot();
                            } else {
                                targetFilePath = StoragePaths.androidDir;
                            }
                        }

                    }

                    File targetFilePathFile = new File(targetFilePath);
                    if (!targetFilePathFile.exists())
                        targetFilePathFile.mkdirs();

                    String unzipRoot = null;

                    // A type of 0 means ZipUtil and 1 means LargeZipUtil. The fallback sets type
                    // to match, so the same utility that read the root also does the unzip. If the
                    // fallback throws too, the exception reaches the failure handler.
                    int type = 0;
                    // The threshold is 2 * 1024 * 1024 * 1024L = 2147483648 bytes (2 GiB). The L
                    // keeps the product long, since as an int it would wrap to -2147483648.
                    if (task.getSize() > 2 * 1024 * 1024 * 1024L) {
                        try {
                            unzipRoot = LargeZipUtil.getUnzipRoot(srcFile, targetFilePath);
                            type = 1;
                        } catch (Exception e) {
                            unzipRoot = ZipUtil.getUnzipRoot(srcFile, targetFilePath);
                            type = 0;
                        }
                    } else {
                        try {
                            unzipRoot = ZipUtil.getUnzipRoot(srcFile, targetFilePath);
                        } catch (Exception e) {
                            unzipRoot = LargeZipUtil.getUnzipRoot(srcFile, targetFilePath);
                            type = 1;
                        }
                    }
                    // The threshold is 100 * 1024 * 1024 = 104857600 bytes, so smaller archives
                    // get no estimated progress.
                    if (task.getSize() >= 100 * 1024 * 1024) {

                        progressTicker = new ProgressTicker(new File(StoragePaths.obbDir + File.separator + task.getPackageName()), new File(StoragePaths.dataDir + File.separator + task.getPackageName()), new File(unzipRoot));
                        progressTicker.start();
                    }
                    if (type == 1) {
                        gameZipPath = LargeZipUtil.unzip(this, srcFile, targetFilePath);
                    } else {
                        gameZipPath = ZipUtil.unzip(this, srcFile, targetFilePath);
                    }

                    if (StringUtil.isNotEmpty(gameZipPath)) {
                        task.setGameZipPath(gameZipPath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                StatisticManager.getInstance(context).onUnzipError(task.getCrc_link_type_val(), AccountUtil_.getInstance_(context).getUid(), isAboutApk ? 1 : 0);
                try {
                    StatisticManager.getInstance(context).reportError("zip error[gameId=" + task.getCrc_link_type_val() + ",size=" + srcFile.length() + "]::" + ExceptionUtil.getStackTrace(e));
                } catch (Exception e2) {
                }

                if (progressTicker != null) {
                    progressTicker.setRunning(false);
                }

                if (!UtilsMy.hasEnoughSpace(context, task, false)) {
                    StatisticManager.getInstance(context).reportError("zip...空间不足 gameId=" + task.getCrc_link_type_val());
                    context.sendBroadcast(new Intent("com.lorrenia.android.app.mgsim.broadcast.action_insufficient_storage"));
                } else {
                    try {
                        StatisticManager.getInstance(context).reportError("zip error[gameId=" + task.getCrc_link_type_val() + ",size=" + srcFile.length() + "]::" + ExceptionUtil.getStackTrace(e));
                    } catch (Exception e1) {
                    }
                }
                LogUtil.d("unzipfailedxx", "failed1");

                try {
                    File packageDir = new File(targetFilePath, task.getPackageName());
                    if (packageDir.exists()) {
                        File[] files = packageDir.listFiles();
                        for (File file : files) {
                            UtilsMy.delete(file);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                UnzipServiceHelper.getInstance().onUnzipFailed(task);
                return;
            }

            // Stops the ticker before progress is set to 100, so its estimates no longer overwrite
            // the task.
            if (progressTicker != null) {
                progressTicker.setRunning(false);
            }
            // After a cancel, neither success nor failure handling runs, and only from_type is
            // reset.
            if (running) {
                try {
                    // Success requires a non-empty returned path that exists on disk.
                    if (!(gameZipPath == null || "".equals(gameZipPath) || !new File(gameZipPath).exists())) {
                        if (startTime != -1) {
                            // zipCost is in bytes per millisecond; an unzip within one millisecond
                            // counts as one. startTime stays -1 when the source file was missing.
                            task.setZipCost(srcFile.length() / Math.max(1, System.currentTimeMillis() - startTime));
                        }
                        // 删除zip
                        if (!APKUtils.isApkInstallTask(task) && !APKUtils.isVirtualInstallTask(task)) {
                            UtilsMy.delete(srcFile);
                        }

                        task.setGameZipPath(gameZipPath);

                        if (task.get_from_type() != 1) {

                            // The ext JSON may carry a recommendation position. When it is
                            // non-empty, a conversion event is sent through reportVolcanoEvent.
                            String otherJsonStr = task.getExt();
                            if (StringUtil.isNotEmpty(otherJsonStr)) {
                                ExtBean extBean = JsonMapper.getInstance().fromJson(otherJsonStr, ExtBean.class);
                                if (extBean != null) {
                                    //火山位置信息
                                    String recPosition = extBean.getRecPosition();
                                    if (StringUtil.isNotEmpty(recPosition)) {
                                        reportVolcanoEvent(recPosition, task.getCrc_link_type_val(), extBean.getVolcanoOther(), UtilsMy.hasTips(task.getTipBeans()));
                                    }
                                }
                            }
                            // Tasks whose keyword matches Where.article use the article variant,
                            // which additionally carries ext1.
                            if (task.getKeyword() != null && task.getKeyword().equals(Where.article.name())) {
                                StatisticManager.getInstance(context).onArticleUnzipSuccess(task.getCrc_link_type_val(), task.getKeyword(), task.getDuration(), task.getInterrupt(), AccountUtil_.getInstance_(context).getUid(), task.getExt1(), task.getZipCost(), task.get_from(), task.get_from_type(), task.getExt(), isAboutApk ? 1 : 0);
                            } else {
                                StatisticManager.getInstance(context).onUnzipSuccess(task.getCrc_link_type_val(), task.getKeyword(), task.getDuration(), task.getInterrupt(), AccountUtil_.getInstance_(context).getUid(), task.getZipCost(), task.get_from(), task.get_from_type(), task.getExt(), isAboutApk ? 1 : 0);//统计
                            }
                        }

                        // Progress 100 is stored through updateTask before the status changes.
                        // Status 11 is set only for tasks that are not APK or virtual installs.
                        task.setProgress(100);

                        UtilsMy.updateTask(task);
                        if (!APKUtils.isApkInstallTask(task) && !APKUtils.isVirtualInstallTask(task)) {
                            task.setStatus(11);
                        }


                        try {
                            // Copies the stored row's id, found by game id, so update() targets
                            // that row. If no row is found, the exception is printed and
                            // persistence is skipped while the rest continues.
                            task.setId(DownloadTaskDao.getInstance().findByGameId(task.getCrc_link_type_val()).getId());
                            DownloadTaskDao.getInstance().update(task);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!APKUtils.isApkInstallTask(task) && !APKUtils.isVirtualInstallTask(task)) {
                            EventBus.getDefault().post(new DownloadStatusEvent(task, 11));
                        }
                        // Without eventMode, listeners get the extracted path in the apkpath
                        // extra. With it, an UnzipStatusEvent of 7 is posted instead.
                        if (!eventMode) {
                            Intent intent = new Intent();
                            intent.setAction("com.lorrenia.apkinstalldataobb.action.broadcast");
                            intent.putExtra("apkpath", gameZipPath);
                            context.sendBroadcast(intent);
                        } else {
                            EventBus.getDefault().post(new UnzipStatusEvent(7, task.getCrc_link_type_val()));
                            StatisticHelper.onUnzipFinished(task.getCrc_link_type_val());
                        }
                        UtilsMy.handleTaskConfig(context, task, 5);
                        // Both helper callbacks run before returning, so the failure code below is
                        // reached only when the path check fails.
                        UnzipServiceHelper.getInstance().onUnzipSuccess(task.getCrc_link_type_val());
                        UnzipServiceHelper.getInstance().afterUnzipSuccess(task.getCrc_link_type_val());
                        return;
                    }
                    // Reached when the source was missing or the unzip returned an empty or
                    // nonexistent path. The package folder is emptied just as in the exception
                    // handler.
                    task.setStatus(13);
                    LogUtil.d("unzipfailedxx", "failed2");
                    try {
                        File packageDir = new File(targetFilePath, task.getPackageName());
                        if (packageDir.exists()) {
                            File[] files = packageDir.listFiles();
                            for (File file : files) {
                                UtilsMy.delete(file);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    UnzipServiceHelper.getInstance().onUnzipFailed(task);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including both early returns, so the next run of this task
            // starts with from_type 0.
            task.set_from_type(0);
        }
    }

    /**
     * Stays null for archives under 100 MiB. run() and cancel() check for null before stopping it.
     */
    ProgressTicker progressTicker = null;

    // 解压过程中按时间推进的模拟进度
    class ProgressTicker extends Thread {
        File obbDir;
        File dataDir;
        File unzipRoot;
        /**
         * Separate from the outer running flag. Setting it false ends the loop at its next check,
         * after the current one-second sleep.
         */
        private volatile boolean running = true;

        /**
         * run() reads none of the three folders; progress depends only on the number of elapsed
         * ticks.
         */
        public ProgressTicker(File obbDir, File unzipRoot) {
            this.obbDir = obbDir;
            this.unzipRoot = unzipRoot;
        }

        public ProgressTicker(File obbDir, File dataDir, File unzipRoot) {
            this.obbDir = obbDir;
            this.dataDir = dataDir;
            this.unzipRoot = unzipRoot;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            super.run();
            try {
                Random random = new Random();
                // cur1 falls in 50..59 and cur2 in 80..89. Example with cur1 55 and cur2 85: ticks
                // 0-2 add 55/3 = 18 each, reaching 54. Ticks 3-14 add 30/12 = 2 each, reaching 78.
                // From tick 15 the value stays fixed but is still written each second until
                // stopped.
                int cur1 = random.nextInt(10) + 50;
                int cur2 = random.nextInt(10) + 80;
                int count = 15;
                int progress = 0;
                for (int i = 0; running; i++) {
                    if (i < 3) {
                        progress += cur1 / 3;
                    } else if (i >= 3 && i < count) {
                        progress += (cur2 - cur1) / (count - 3);
                    }
                    task.setProgress(progress);
                    UtilsMy.updateTask(task);
                    if (eventMode) {
                        EventBus.getDefault().post(new UnzipStatusEvent(6, task.getCrc_link_type_val(), task.getProgress()));
                    }
                    // An interrupt during this sleep cancels the whole unzip through the outer
                    // cancel().
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                UnzipTask.this.cancel();
            }
        }
    }

    /**
     * Splits recPosition on "-" into a module, an action name and a key tag for a conversion
     * event. Example: "home-banner-3-999" becomes [home, banner, 3] with has999 true, so module is
     * home, actionName is banner and keyTag is 3.
     */
    private void reportVolcanoEvent(String recPosition, String appId, String jsonStr, boolean banner) {

        String[] str = recPosition.split("-");
        List<String> list = new ArrayList<>(Arrays.asList(str));
        // Removes only the first empty segment, such as the one a leading "-" produces.
        // String.split already drops trailing empty segments.
        list.remove("");
        boolean has999 = false;
        // Only the first "999" is removed. Its presence is passed on as a flag in SpmData.
        if (list.contains("999")) {
            has999 = true;
            list.remove("999");
        }

        String[] strRes = list.toArray(new String[]{});

        String actionName = "";
        String module = "home";
        String keyTag = "0";
        if (strRes.length > 0) {
            // Code "22" needs at least three segments. The second segment picks a fixed label or
            // leaves the label empty, and the third becomes keyTag.
            if (strRes.length > 2 && "22".equals(strRes[0])) {
                if ("4".equals(strRes[1])) {
                    actionName = "大家都在玩";
                } else if ("13".equals(strRes[1])) {
                    actionName = "最新网游";
                } else if ("99".equals(strRes[1])) {
                    actionName = "搜索页";
                }
                keyTag = strRes[2];
            } else if (TextUtils.equals(strRes[0], "home") || TextUtils.equals(strRes[0], "ranking")) {
                module = strRes[0];
                actionName = strRes.length > 1 ? strRes[1] : "";
                keyTag = strRes.length > 2 ? strRes[2] : "0";
            } else if (strRes[0].equals("4")) {
                //大家都在玩
                actionName = "大家都在玩";
                keyTag = strRes.length > 1 ? strRes[1] : "0";
            } else if (strRes[0].equals("7")) {
                //网游推荐
                actionName = "网游推荐";
                keyTag = strRes.length > 1 ? strRes[1] : "0";
            } else if (strRes[0].equals("5")) {
                //最新网游
                actionName = "最新网游";
                keyTag = strRes.length > 1 ? strRes[1] : "0";
            } else if (strRes[0].equals("0")) {
                keyTag = strRes.length > 2 ? strRes[2] : "0";
                actionName = strRes.length > 3 ? "模块" + strRes[1] : "模块";
                keyTag = strRes.length > 3 ? strRes[3] : keyTag;
            } else {
                keyTag = "0";
            }
        } else {
            keyTag = "0";
        }

        // module is only ever home or ranking here, so the event is sent whenever this line is
        // reached.
        if (StringUtil.isNotEmpty(module)) {
            LogUtil.d("volcannoEvent", actionName + "  " + keyTag);
            StatFactory.VolcanoOther dataExtra = new StatFactory.VolcanoOther();
            // A non-empty volcanoOther JSON replaces the default extra data with its parsed form.
            if (StringUtil.isNotEmpty(jsonStr)) {
                dataExtra = JsonMapper.getInstance().fromJson(jsonStr, StatFactory.VolcanoOther.class);
            }
            // The banner flag comes from whether the task has tips, as passed in by run().
            StatFactory.Companion.getInstance(context).sendEvent(new StatFactory.VolcanoEvent(Event.conversion, appId, new StatFactory.SpmData("wufun", module, actionName, keyTag, has999), dataExtra, banner));
        }
    }
}
