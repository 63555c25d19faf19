package com.lorrenia.mgps.Util;

import com.lorrenia.mgps.task.UnzipController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzips an archive with java.util.zip. LargeZipUtil takes archives over 2 GiB.
 */
public class ZipUtil {

    /**
     * The folder under target that the archive's top entry unpacks to, or "" when the archive has
     * no entry.
     */
    public static String getUnzipRoot(File zip, String target) throws IOException {
        // try-with-resources closes the archive on every path.
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // Only the first entry decides the root. An archive with no entries gives "".
            return entries.hasMoreElements() ? rootOf(entries.nextElement().getName(), target) : "";
        }
    }

    /**
     * Extracts every entry under target and returns the unzip root. It stops as soon as the
     * controller is no longer running.
     */
    public static String unzip(UnzipController controller, File zip, String target) throws IOException {
        // The root comes from a separate pass, so the archive is opened twice.
        String root = getUnzipRoot(zip, target);
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // Checked before each entry, so a cancel also stops between entries.
            while (controller.isRunning() && entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                try (InputStream in = zipFile.getInputStream(entry)) {
                    extract(controller, entry.getName(), entry.isDirectory(), in, target);
                }
            }
        }
        return root;
    }

    static String rootOf(String entryName, String target) {
        // Example: "game/data/a.bin" under "/x/obb" gives "/x/obb/game". A name without a slash
        // gives the entry itself.
        return new File(target, entryName.split("/")[0]).getPath();
    }

    static void extract(UnzipController controller, String name, boolean directory, InputStream in,
                        String target) throws IOException {
        File out = new File(target, name);
        if (directory) {
            out.mkdirs();
            return;
        }
        // Parents are made first, since a file entry can come without an entry for its folder.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // 64 KiB per read.
            byte[] buffer = new byte[64 * 1024];
            int n;
            // A stop in the middle of a file leaves it partly written.
            while (controller.isRunning() && (n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
    }
}
