/*
 * Unzips through commons-compress in the same two steps as ZipUtil: the root is found from the
 * archive's first entry, then entries are extracted one by one while the controller keeps running.
 * Both steps reuse ZipUtil's rootOf and extract, so the results match.
 */
package com.lorrenia.mgps.Util;

import com.lorrenia.mgps.task.UnzipController;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * Unzips archives over 2 GiB with commons-compress, which reads Zip64. It gives the same results
 * as ZipUtil.
 */
public class LargeZipUtil {

    public static String getUnzipRoot(File zip, String target) throws IOException {
        // The archive is opened here only to read its first entry, then closed; unzip opens it a
        // second time.
        try (ZipFile zipFile = ZipFile.builder().setFile(zip).get()) {
            Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();
            // Example: first entry "com.game/main.obb" with target "/x/obb" gives
            // "/x/obb/com.game".
            return entries.hasMoreElements() ? ZipUtil.rootOf(entries.nextElement().getName(), target) : "";
        }
    }

    public static String unzip(UnzipController controller, File zip, String target) throws IOException {
        String root = getUnzipRoot(zip, target);
        try (ZipFile zipFile = ZipFile.builder().setFile(zip).get()) {
            Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();
            // Cancelling stops before the next entry, and extract also checks between buffers; the
            // root is still returned.
            while (controller.isRunning() && entries.hasMoreElements()) {
                ZipArchiveEntry entry = entries.nextElement();
                try (InputStream in = zipFile.getInputStream(entry)) {
                    ZipUtil.extract(controller, entry.getName(), entry.isDirectory(), in, target);
                }
            }
        }
        return root;
    }
}
