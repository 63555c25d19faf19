/*
 * Drives UnzipService under Robolectric with real zip archives written to the cache folder, and
 * checks where each archive unpacks and what the service reports. start puts a task and an
 * event-mode flag into the intent. startAndWait then joins the unzip thread that
 * UnzipServiceHelper holds under the task's crc_link_type_val, so the assertions run after
 * extraction ends. Results are read from the changed task object, the DownloadTaskDao table,
 * events from the default EventBus, the broadcasts the application's shadow records, and the log
 * lines the statistics stubs write to ShadowLog.
 */
package com.lorrenia.mgps.task;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;

import com.github.snowdream.android.app.downloader.DownloadTask;
import com.lorrenia.android.app.common.servcie.UnzipServiceHelper;
import com.lorrenia.mgps.Util.StoragePaths;
import com.lorrenia.mgps.event.DownloadStatusEvent;
import com.lorrenia.mgps.event.UnzipStatusEvent;
import com.lorrenia.mgps.va.overmind.OvermindEnv;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import dao.DownloadTaskDao;

/**
 * Robolectric supplies the Application, the service lifecycle, the record of broadcasts and the
 * log capture that the helpers below read.
 */
@RunWith(RobolectricTestRunner.class)
public class UnzipServiceTest {
    /**
     * Action of the success broadcast in non-event mode; its apkpath extra holds the unpack
     * folder.
     */
    private static final String UNZIPPED = "com.lorrenia.apkinstalldataobb.action.broadcast";
    /**
     * Action expected only for the task whose reported size cannot fit.
     */
    private static final String NO_SPACE = "com.lorrenia.android.app.mgsim.broadcast.action_insufficient_storage";
    private static final byte[] OBB = "obb".getBytes(UTF_8);
    /**
     * 32 × 1024 × 1024 = 33,554,432 zero bytes, used where a test needs extraction to last: a
     * progress event before the end, or a cancel partway.
     */
    private static final int BIG = 32 * 1024 * 1024;
    /**
     * 104,857,600 fits in an int, so the int product does not overflow before it widens to long.
     */
    private static final long MIB_100 = 100 * 1024 * 1024;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list; the
     * copy-on-write list allows adds on a posting thread while the test thread reads.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // tearDown must unregister, or the default bus would keep delivering to the instances of
        // earlier tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDownloadStatus(DownloadStatusEvent event) {
        // Both event types go into one list in arrival order, so tests can index the first and
        // last event.
        events.add(event);
    }

    @Subscribe
    public void onUnzipStatus(UnzipStatusEvent event) {
        events.add(event);
    }

    /** An archive of the given entries, names and contents in turn, each name carrying extra. */
    private static byte[] zip(Charset names, byte[] extra, Object... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Entries must come in name/content pairs; an odd count fails at entries[i + 1]. Closing
        // the stream writes the central directory before toByteArray reads the bytes.
        try (ZipOutputStream out = new ZipOutputStream(bytes, names)) {
            for (int i = 0; i < entries.length; i += 2) {
                ZipEntry entry = new ZipEntry((String) entries[i]);
                entry.setExtra(extra);
                out.putNextEntry(entry);
                out.write((byte[]) entries[i + 1]);
            }
        }
        return bytes.toByteArray();
    }

    /**
     * Writes the archive to <cache>/<gameId>.zip and fills a task whose size is the file's real
     * length; tests that need another size overwrite it afterwards.
     */
    private DownloadTask task(String gameId, String romType, String fileType, byte[] archive) throws IOException {
        File zip = new File(app.getCacheDir(), gameId + ".zip");
        Files.write(zip.toPath(), archive);
        DownloadTask task = new DownloadTask();
        // The key that getUnzip and isUnzipped are queried with, and that findByGameId looks up in
        // the first test.
        task.setCrc_link_type_val(gameId);
        task.setPath(zip.getPath());
        task.setSize(zip.length());
        task.setRomType(romType);
        task.setFileType(fileType);
        task.setPackageName("com.game." + gameId);
        return task;
    }

    private void start(DownloadTask task, boolean eventMode) {
        Intent intent = new Intent(app, UnzipService.class)
                .putExtra(UnzipService.EXTRA_TASK, task).putExtra(UnzipService.EXTRA_EVENT_MODE, eventMode);
        // create() and startCommand(flags 0, startId 1) run on the test thread. assertSame on the
        // event's task shows the service works on this same object, so tests read its results off
        // the task they passed in.
        Robolectric.buildService(UnzipService.class, intent).create().startCommand(0, 1);
    }

    private DownloadTask startAndWait(DownloadTask task, boolean eventMode) throws InterruptedException {
        start(task, eventMode);
        // null when no thread was registered or it has already finished, since a finished unzip is
        // removed; nothing is then awaited.
        Thread unzip = UnzipServiceHelper.getInstance().getUnzip(task.getCrc_link_type_val());
        if (unzip != null) {
            // The join waits at most 20 seconds and does not fail on a timeout; the assertions
            // that follow do.
            unzip.join(20000);
        }
        return task;
    }

    private Intent broadcast(String action) {
        // First broadcast with that action, or null when none was sent.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> action.equals(intent.getAction())).findFirst().orElse(null);
    }

    private static String log(String tag) {
        // All messages logged under the tag, joined by newlines; an empty string when there are
        // none.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void obbArchiveLandsInThePackagesObbFolder() throws Exception {
        // commit writes synchronously, so the uid is stored before the service runs; it shows up
        // as u42 in the onUnzipStart log.
        app.getSharedPreferences("account", 0).edit().putString("uid", "u42").commit();
        File root = new File(StoragePaths.obbDir, "com.game.obb");
        File old = new File(root, "old.obb");
        old.getParentFile().mkdirs();
        // This leftover must be gone afterwards, so the target folder is emptied before unpacking.
        old.createNewFile();
        DownloadTask task = task("obb", "androidobb", "GAME", zip(UTF_8, null, "com.game.obb/main.obb", OBB));
        DownloadTaskDao.init(app);
        ContentValues record = new ContentValues();
        record.put("game_id", "obb");
        // The row makes findByGameId return a record whose progress, status and path the run must
        // update.
        DownloadTaskDao.getInstance().getWritableDatabase().insert(DownloadTaskDao.TABLE, null, record);

        startAndWait(task, false);

        // The entry com.game.obb/main.obb lands under obbDir, so the package folder is the unpack
        // root.
        assertArrayEquals(OBB, Files.readAllBytes(new File(root, "main.obb").toPath()));
        assertFalse(old.exists());
        assertFalse(new File(task.getPath()).exists());
        assertEquals(root.getPath(), task.getGameZipPath());
        assertEquals(100, task.getProgress());
        assertEquals(11, task.getStatus());
        DownloadTask stored = DownloadTaskDao.getInstance().findByGameId("obb");
        assertEquals(100, stored.getProgress());
        assertEquals(11, stored.getStatus());
        assertEquals(root.getPath(), stored.getGameZipPath());
        DownloadStatusEvent event = (DownloadStatusEvent) events.get(0);
        assertSame(task, event.task);
        assertEquals(11, event.status);
        assertEquals(root.getPath(), broadcast(UNZIPPED).getStringExtra("apkpath"));
        // The stub prints its arguments with Arrays.toString: game id, the uid from preferences
        // and 0.
        assertTrue(log("StatisticManager").contains("onUnzipStart [obb, u42, 0]"));
        assertTrue(UnzipServiceHelper.getInstance().isUnzipped("obb"));
        assertNull(UnzipServiceHelper.getInstance().getUnzip("obb"));
    }

    @Test
    public void eventModePostsUnzipStatusEventsInsteadOfTheBroadcast() throws Exception {
        DownloadTask task = task("event", "androidobb", "GAME", zip(UTF_8, null, "com.game.event/main.obb", new byte[BIG]));
        task.setSize(MIB_100);

        startAndWait(task, true);

        assertNull(broadcast(UNZIPPED));
        // In event mode the last event has status 7, after a first event with status 6 and
        // progress above zero.
        UnzipStatusEvent done = (UnzipStatusEvent) events.get(events.size() - 1);
        assertEquals(7, done.status);
        assertEquals("event", done.gameId);
        UnzipStatusEvent progress = (UnzipStatusEvent) events.get(0);
        assertEquals(6, progress.status);
        assertTrue(progress.progress > 0);
    }

    @Test
    public void romTypeAndFileTypeChooseWhereTheArchiveUnpacks() throws Exception {
        startAndWait(task("data", "androiddata", "GAME", zip(UTF_8, null, "com.game.data/d", OBB)), false);
        assertTrue(new File(StoragePaths.dataDir, "com.game.data/d").exists());
        // androidobbdata unpacks under the shared Android folder, so the archive carries its own
        // obb/ and data/ levels.
        startAndWait(task("both", "androidobbdata", "GAME", zip(UTF_8, null, "obb/o", OBB, "data/d", OBB)), false);
        assertTrue(new File(StoragePaths.androidDir, "obb/o").exists());
        assertTrue(new File(StoragePaths.androidDir, "data/d").exists());
        // A MOD file goes under the OvermindEnv storage root's obb folder instead of obbDir.
        startAndWait(task("mod", "androidobb", "MOD", zip(UTF_8, null, "com.game.mod/m", OBB)), false);
        assertTrue(new File(OvermindEnv.instance.getStorageRoot(), "obb/com.game.mod/m").exists());
        // One event for each of the three GAME runs.
        assertEquals(3, events.size());

        DownloadTask virtual = task("virtual", "androiddata", "VIRTUAL", zip(UTF_8, null, "com.game.virtual/v", OBB));
        DownloadTask apk = task("apk", "androidobb", "APK", zip(UTF_8, null, "com.game.apk/a", OBB));
        for (DownloadTask install : new DownloadTask[]{virtual, apk}) {
            // For VIRTUAL and APK files the entries still unpack, but the preset status 5 stays,
            // the archive is kept and no event is posted.
            install.setStatus(5);
            startAndWait(install, false);
            assertTrue(new File(install.getPath()).exists());
            assertEquals(5, install.getStatus());
        }
        assertTrue(new File(OvermindEnv.instance.getStorageRoot(), "data/com.game.virtual/v").exists());
        assertTrue(new File(StoragePaths.obbDir, "com.game.apk/a").exists());
        assertEquals(3, events.size());
    }

    @Test
    public void archivesOver2GiBGoToLargeZipUtilFirstAndEachUtilFallsBackToTheOther() throws Exception {
        // The Info-ZIP unicode path field names the entry "u" for commons-compress only.
        byte[] name = "com.game.x/plain".getBytes(US_ASCII);
        // The unicode path field carries the CRC-32 of the plain header name; commons-compress
        // ignores the field when it does not match.
        CRC32 crc = new CRC32();
        crc.update(name);
        byte[] unicode = "com.game.x/u".getBytes(UTF_8);
        // Little-endian layout: id 0x7075, data length, version 1, the CRC, then the UTF-8 name.
        // That is 2 + 2 + 1 + 4 = 9 bytes before the name, and the length counts the 5 + name
        // bytes after the 4-byte header.
        byte[] extra = ByteBuffer.allocate(9 + unicode.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) 0x7075).putShort((short) (5 + unicode.length)).put((byte) 1)
                .putInt((int) crc.getValue()).put(unicode).array();
        byte[] archive = zip(US_ASCII, extra, "com.game.x/plain", OBB);
        File large = new File(StoragePaths.obbDir, "com.game.x/u");
        File small = new File(StoragePaths.obbDir, "com.game.x/plain");

        // At its real, small size the archive unpacks under the plain name.
        startAndWait(task("x", "androidobb", "GAME", archive), false);
        assertTrue(small.exists());
        assertFalse(large.exists());
        DownloadTask task = task("x", "androidobb", "GAME", archive);
        // 3L makes the product a long: 3 × 1024³ = 3,221,225,472, above 2 GiB (2,147,483,648); as
        // an int it would overflow.
        task.setSize(3L * 1024 * 1024 * 1024);
        startAndWait(task, false);
        assertTrue(large.exists());
        // The plain file from the run before is gone, so the folder is cleared before each unpack.
        assertFalse(small.exists());

        // A disk number of 1 puts commons-compress off, and ZipUtil reads the archive.
        archive[archive.length - 18] = 1;
        task = task("x", "androidobb", "GAME", archive);
        task.setSize(3L * 1024 * 1024 * 1024);
        startAndWait(task, false);
        assertTrue(small.exists());
        // Entry names that are not UTF-8 put java.util.zip off, and LargeZipUtil reads the archive.
        startAndWait(task("gbk", "androidobb", "GAME", zip(Charset.forName("GBK"), null, "com.game.gbk/存档", OBB)), false);
        // Four successful runs here: x three times and gbk once.
        assertEquals(4, events.size());
        // The GBK name unpacks into exactly one file, whatever it decodes to.
        assertEquals(1, new File(StoragePaths.obbDir, "com.game.gbk").list().length);
    }

    @Test
    public void brokenArchiveReportsTheErrorAndRemovesPartialOutput() throws Exception {
        File partial = new File(StoragePaths.dataDir, "com.game.broken/files/part");
        partial.getParentFile().mkdirs();
        partial.createNewFile();

        // The three bytes are no zip archive, so the unzip fails.
        startAndWait(task("broken", "androiddata", "GAME", OBB), false);

        // Both the leftover and its files folder are removed, leaving the game folder empty.
        assertEquals(0, partial.getParentFile().getParentFile().list().length);
        assertNull(UnzipServiceHelper.getInstance().getUnzip("broken"));
        String log = log("StatisticManager");
        assertTrue(log.contains("onUnzipError [broken"));
        assertTrue(log.contains("reportError [zip error[gameId=broken"));
        assertNull(broadcast(NO_SPACE));
        assertTrue(events.isEmpty());

        DownloadTask full = task("full", "androiddata", "GAME", OBB);
        // Long.MAX_VALUE / 4 is about 2.3 × 10^18 bytes, beyond any free space, and this run alone
        // sends the insufficient-storage broadcast.
        full.setSize(Long.MAX_VALUE / 4);
        startAndWait(full, false);
        assertNotNull(broadcast(NO_SPACE));
    }

    @Test
    public void unzipThatReturnsNoPathEndsWithStatus13() throws Exception {
        // Only the 22-byte end record with its signature and every count zero, which makes a zip
        // with no entries.
        byte[] empty = new byte[22];
        ByteBuffer.wrap(empty).order(ByteOrder.LITTLE_ENDIAN).putInt(0x06054b50);

        DownloadTask task = startAndWait(task("empty", "androiddata", "GAME", empty), false);

        assertEquals(13, task.getStatus());
        assertNull(UnzipServiceHelper.getInstance().getUnzip("empty"));
        assertTrue(events.isEmpty());
        assertNull(broadcast(UNZIPPED));
    }

    @Test
    public void cancelStopsExtractionAndNothingReportsSuccess() throws Exception {
        DownloadTask task = task("cancel", "androidobb", "GAME", zip(UTF_8, null, "com.game.cancel/big", new byte[BIG]));
        task.setSize(MIB_100);
        // from_type starts at 2, so its reset to 0 after the cancel can be seen.
        task.set_from_type(2);
        start(task, false);
        // Read straight after start; the cast below needs the thread registered by the time
        // startCommand returns.
        Thread unzip = UnzipServiceHelper.getInstance().getUnzip("cancel");
        DownloadTask again = new DownloadTask();
        again.setCrc_link_type_val("cancel");
        // A second start for a game that is already unzipping keeps the running thread.
        start(again, false);
        assertSame(unzip, UnzipServiceHelper.getInstance().getUnzip("cancel"));

        ((UnzipController) unzip).cancel();
        unzip.join(20000);

        // Output shorter than the entry shows extraction stopped partway; the archive is kept.
        assertTrue(new File(StoragePaths.obbDir, "com.game.cancel/big").length() < BIG);
        assertTrue(new File(task.getPath()).exists());
        assertEquals(0, task.get_from_type());
        assertTrue(events.isEmpty());
        assertNull(broadcast(UNZIPPED));
        assertFalse(log("StatisticManager").contains("onUnzipSuccess"));
    }

    @Test
    public void recPositionSendsOneVolcanoEvent() throws Exception {
        // Each case pairs a recPosition with the module/actionName/keyTag path expected after
        // wufun/ in the StatFactory stub's spm text.
        String[][] cases = {{"22-4-7", "home/大家都在玩/7"}, {"0-3-1-9", "home/模块3/9"}, {"home-x", "home/x/0"}};
        for (int i = 0; i < cases.length; i++) {
            DownloadTask task = task("v" + i, "androiddata", "GAME", zip(UTF_8, null, "com.game.v/" + i, OBB));
            // volcanoOther is itself a JSON string that holds an empty object.
            task.setExt("{\"recPosition\":\"" + cases[i][0] + "\",\"volcanoOther\":\"{}\"}");
            startAndWait(task, false);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StatFactory");
            // Each successful run adds exactly one StatFactory line.
            assertEquals(i + 1, logs.size());
            // The log line is passed as the failure message, so a mismatch shows the actual text.
            assertTrue(logs.get(i).msg, logs.get(i).msg.contains("appId=v" + i + " spm=wufun/" + cases[i][1] + " "));
        }
        DownloadTask task = task("v-text", "androiddata", "GAME", zip(UTF_8, null, "com.game.v/t", OBB));
        // An ext that is not JSON still ends at status 11 and adds no StatFactory line.
        task.setExt("not json");
        startAndWait(task, false);
        assertEquals(11, task.getStatus());
        assertEquals(3, ShadowLog.getLogsForTag("StatFactory").size());
    }
}
